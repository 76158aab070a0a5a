package unnamed;

/**
 * The style the preview shows, from its icon configuration.
 */
public final class StyleModel {
    public SlotConfig source;
}
