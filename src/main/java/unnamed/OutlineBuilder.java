package unnamed;

/** Builds the outline path of a glass shape, reusing one path between rebuilds. */
public final class OutlineBuilder {
    public final Path2 path = new Path2();

    public final Path2 build(RoundedRect rect) {
        path.reset();
        Path2.addRoundRect(path, rect);
        return path;
    }
}
