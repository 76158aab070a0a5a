package unnamed;

/**
 * Binding of the settings controller handed out by SettingsUpdateAction kinds 26 and 27.
 */
public final class ControllerBinding {
    public final byte kind;
    public ThemeSettings settings;

    public ControllerBinding(byte kind) {
        this.kind = kind;
    }
}
