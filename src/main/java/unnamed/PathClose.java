package unnamed;

public final class PathClose extends PathElement {
    public static final PathClose INSTANCE = new PathClose();

    private PathClose() {}

    @Override
    public final void appendTo(PathWrapper path) {
        path.close();
    }
}
