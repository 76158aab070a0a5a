/*
 * An immutable holder that pairs a LayoutElement source with enabled and visible flags, all set at
 * construction.
 */
package unnamed;

public final class ConfigHolder {
    public final LayoutElement source;
    public final boolean enabled;
    public final boolean visible;

    public ConfigHolder(LayoutElement source, boolean enabled, boolean visible) {
        this.source = source;
        this.enabled = enabled;
        this.visible = visible;
    }
}
