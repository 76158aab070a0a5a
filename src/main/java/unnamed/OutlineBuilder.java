package unnamed;

/** Builds the outline path of a glass shape, reusing one path between rebuilds. */
public final class OutlineBuilder {
    public final PathWrapper path = new PathWrapper();

    public final PathWrapper build(RoundedRect rect) {
        path.reset();
        PathWrapper.addRoundRect(path, rect);
        return path;
    }
}
