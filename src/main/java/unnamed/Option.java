package unnamed;

/** A value that can be selected. */
public interface Option {
}
