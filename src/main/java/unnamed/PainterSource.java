package unnamed;

/** What a painter node paints from. */
public interface PainterSource {
}
