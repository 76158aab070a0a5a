package unnamed;

/**
 * The scene editor's switches: kind 28 mobile data, 29 airplane mode.
 */
public final class ToggleLambdas implements ActionFunction {
    public final byte kind;
    public StatusBarEditor capturedFirst;

    public ToggleLambdas(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        DeviceStatus scene = capturedFirst.settings.sceneConfig;
        if (kind == 28) {
            scene.hasSim = (Boolean) value;
        } else {
            scene.airplaneMode = (Boolean) value;
        }
        capturedFirst.commit();
        return Unit.INSTANCE;
    }
}
