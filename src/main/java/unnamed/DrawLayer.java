package unnamed;

/** Something drawn through a draw context: a draw scope, or an owner's layer that records one. */
public interface DrawLayer {
    DrawContext getCanvas();
}
