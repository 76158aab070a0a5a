package unnamed;

/** Maps a screen position to a position in the node (both packed floats). */
public interface CoordinateMapper {
    long mapPosition(long screenPosition);
}
