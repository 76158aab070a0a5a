package unnamed;

/** Two-dimensional alignment of content within a space. */
public interface Alignment extends Placer {
    Alignment DEFAULT = new SpecKey(-1.0F, -1.0F);
}
