package unnamed;

public final class PathMoveTo extends PathElement {
    public final float x;
    public final float y;

    public PathMoveTo(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final void appendTo(PathWrapper path) {
        path.moveTo(x, y);
    }
}
