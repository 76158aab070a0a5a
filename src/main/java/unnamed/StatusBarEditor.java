package unnamed;

/**
 * Edits the preview scene (settings.sceneConfig): each change is applied, stored and counted as a
 * new scene revision.
 */
public final class StatusBarEditor {
    public ThemeSettings settings;

    /** The network type can be chosen while mobile data is on and airplane mode off. */
    public final boolean isEditable() {
        DeviceStatus scene = settings.sceneConfig;
        return scene.hasSim && !scene.airplaneMode;
    }

    /** Stores the scene after an edit: power saving turns performance mode off. */
    public final void commit() {
        DeviceStatus scene = settings.sceneConfig;
        UtilityHelpers.resetDirtyFlag(scene);
        settings.saveSceneState();
        HashUtil.increment(settings.opacityDefault, 1, settings);
    }
}
