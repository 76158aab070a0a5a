package unnamed;

/** Something registered with a registry. */
public interface Registration {
}
