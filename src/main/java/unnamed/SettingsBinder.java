package unnamed;

import com.elvetor.circular.data.settings.ConfigProvider;

/**
 * Holds the settings controller. Kind 1 is the panel's binder: publish tells System UI, which reads
 * ConfigProvider, that the settings row changed. StateLambda's holder keeps a state (stateFlow,
 * its value a StateValue) and an active flag.
 */
public final class SettingsBinder {
    public final byte kind;
    public ThemeSettings controller;
    public StateHolder stateFlow;
    public boolean active;

    public SettingsBinder(byte kind) {
        this.kind = kind;
    }

    public final void publish() {
        controller.context.getContentResolver().notifyChange(ConfigProvider.settingsUri, null);
    }
}
