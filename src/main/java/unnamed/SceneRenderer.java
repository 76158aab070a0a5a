package unnamed;

/**
 * Applies the stored scene to the preview's scene state, once for each revision and scene text.
 */
public final class SceneRenderer {
    public int revision = -1;
    public String sceneId;

    public final void apply(DeviceStatus scene, int revision, String sceneId) {
        if (revision == this.revision && sceneId.equals(this.sceneId)) {
            return;
        }
        this.revision = revision;
        this.sceneId = sceneId;
        BatteryIndicatorUtils.parseSettings(sceneId, scene);
    }
}
