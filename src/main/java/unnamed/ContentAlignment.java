package unnamed;

/** Alignment of drawn content within its bounds. */
public interface ContentAlignment extends Alignment {
}
