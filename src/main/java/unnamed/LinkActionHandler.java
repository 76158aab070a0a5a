/*
 * Zero-argument action selected by a byte id. run pushes one fixed value into the navigator
 * Evaluator and returns Unit: a SettingsPage for ids 0 to 3, Boolean.FALSE for 4, and a URL string
 * for 5 and above. navigator must be assigned before run is called.
 */
package unnamed;

public final class LinkActionHandler implements NoArgFunction {
    public final byte actionId;
    public Evaluator navigator;

    public LinkActionHandler(byte actionId) {
        this.actionId = actionId;
    }

    @Override
    public final Object run() {
        Unit unit = Unit.instance;
        // The field is read once into a local, so a null navigator fails at the first setValue in
        // every branch.
        Evaluator navigator = this.navigator;
        switch (actionId) {
            case 0:
                navigator.setValue(SettingsPage.ICON_SCALE);
                return unit;
            case 1:
                navigator.setValue(SettingsPage.BATTERY_LAYOUT);
                return unit;
            case 2:
                navigator.setValue(SettingsPage.STATUS_COLORS);
                return unit;
            case 3:
                navigator.setValue(SettingsPage.CONTENT_POSITIONS);
                return unit;
            case 4:
                navigator.setValue(Boolean.FALSE);
                return unit;
            case 5:
                navigator.setValue("https://github.com/libxposed/api");
                return unit;
            case 6:
                navigator.setValue("https://www.apache.org/licenses/LICENSE-2.0");
                return unit;
            case 7:
                navigator.setValue("https://projects.example/installer");
                return unit;
            case 8:
                navigator.setValue("https://github.com/compose-miuix-ui/miuix");
                return unit;
            case 9:
                navigator.setValue("https://github.com/compose-miuix-ui/miuix/tree/4d2e718c18351c171987a9c9226c7e2d60c285d8");
                return unit;
            case 10:
                navigator.setValue("https://github.com/JetBrains/compose-multiplatform-core");
                return unit;
            case 11:
                navigator.setValue("https://developer.android.com/jetpack/androidx/releases/activity");
                return unit;
            // The default branch covers every id above 11 and also negative byte values.
            default:
                navigator.setValue("https://github.com/JetBrains/kotlin");
                return unit;
        }
    }
}
