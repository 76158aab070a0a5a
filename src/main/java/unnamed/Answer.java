package unnamed;

/** The content node an overlay shows. */
public interface Answer {
}
