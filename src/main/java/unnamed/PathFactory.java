package unnamed;

public final class PathFactory {
    private PathFactory() {}

    public static Path2 create() {
        return new Path2();
    }
}
