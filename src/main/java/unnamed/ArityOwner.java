package unnamed;

/**
 * A function object that tells how many arguments it takes.
 */
public interface ArityOwner {
    int getType();
}
