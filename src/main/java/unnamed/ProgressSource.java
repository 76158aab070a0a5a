package unnamed;

/** The source of the progress that a layout callback's state follows. */
public interface ProgressSource {
}
