package unnamed;

import java.util.ArrayList;

/** The animations of a transition (AnimatedValue), in the order they were made. */
public final class AnimationList extends ArrayList {
}
