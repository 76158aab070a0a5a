package unnamed;

/** The text style of a line of a list row. */
public interface StyleSpec {
}
