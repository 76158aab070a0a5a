package unnamed;

public final class PathMoveTo extends PathElement {
    public final float x;
    public final float y;

    public PathMoveTo(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final void appendTo(Path2 path) {
        path.moveTo(x, y);
    }
}
