package unnamed;

/**
 * The scene editor's row callbacks, one scene field a kind: 11 battery level, 0 charging,
 * 1 power saving, 2 performance mode, 3 Wi-Fi, 4 Wi-Fi level, 5 dual SIM, 6 and 8 the SIM levels,
 * 13 the single SIM's level, 7, 12 and 14 "no service" (stored inverted).
 */
public final class EditorLambdas implements ActionFunction {
    public final byte kind;
    public StatusBarEditor capturedFirst;

    public EditorLambdas(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        DeviceStatus scene = capturedFirst.settings.sceneConfig;
        boolean on = value instanceof Boolean && (Boolean) value;
        int level = value instanceof Number ? ((Number) value).intValue() : 0;
        switch (kind) {
            case 0: scene.charging = on; break;
            case 1: scene.powerSaving = on; break;
            case 2: scene.performanceMode = on; break;
            case 3: scene.wifiEnabled = scene.wifiConnected = on; break;
            case 4: scene.wifiLevel = level; break;
            case 5: scene.dualSim = on; break;
            case 6: scene.otherSimLevel = level; break;
            case 7: scene.otherSimInService = !on; break;
            case 8: case 13: scene.boundSimLevel = level; break;
            case 11: scene.batteryLevel = level; break;
            default: scene.boundSimInService = !on;
        }
        capturedFirst.commit();
        return Unit.INSTANCE;
    }
}
