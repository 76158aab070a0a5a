package unnamed;

public final class PathLineTo extends PathElement {
    public final float x;
    public final float y;

    public PathLineTo(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final void appendTo(PathWrapper path) {
        path.lineTo(x, y);
    }
}
