package unnamed;

/** How a shape is filled: sets a paint up for an area of the given size (packed float width and height). */
public abstract class Brush {
    public abstract void applyTo(long size, PaintWrapper paint, float alpha);
}
