package unnamed;

/** Supplies a packed color when asked, so that reading it happens during drawing. */
public interface ColorProvider {
    long color();
}
