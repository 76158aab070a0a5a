package unnamed;

/** One command of vector path data. */
public abstract class PathElement {
    public abstract void appendTo(PathWrapper path);
}
