package unnamed;

import java.util.ArrayList;

/** The layers of an owner view waiting to be recorded again. */
public final class LayerList extends ArrayList<TransformLayer> {
}
