package unnamed;

public final class PathFactory {
    private PathFactory() {}

    public static PathWrapper create() {
        return new PathWrapper();
    }
}
