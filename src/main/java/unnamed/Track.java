package unnamed;

/** A slider track: whether it runs along x (else along y). */
public final class Track {
    public boolean horizontal;
}
