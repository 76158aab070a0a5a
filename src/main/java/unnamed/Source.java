package unnamed;

/** Where a moved item came from. */
public interface Source {
}
