package unnamed;

/**
 * A modifier node told its layout's new size (width high, height low 32 bits) after each measure.
 */
public interface LayoutAware {
    void onSizeChanged(long size);
}
