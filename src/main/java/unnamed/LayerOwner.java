package unnamed;

/** The owner of the layers a blur node records its backdrop into. */
public interface LayerOwner {
}
