package unnamed;

import java.util.ArrayList;

/**
 * The animations of a transition (AnimatedValue), in the order they were made. items is the list
 * as read through ItemList, which LayoutMetrics.snapshot hands out.
 */
public final class AnimationList extends ArrayList implements ItemList {
    public final ItemList items = this;
}
