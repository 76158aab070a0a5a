package unnamed;

/** A node whose child modifier can be replaced. */
public interface NodeHost {
    void setChild(Combinable child);
}
