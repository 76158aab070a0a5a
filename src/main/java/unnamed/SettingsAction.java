/*
 * Dispatches on kind to act on its ThemeSettings host, which must be set before invoke. Kind 0
 * returns a mutable state wrapping the technology text read from the host's preferences, 1 opens
 * an info page with fixed title and body text, 2 clears the selected page, and any other kind
 * dismisses the notice with false. Kinds 1 and up return UnitAlias.a.
 */
package unnamed;

import android.content.SharedPreferences;

public final class SettingsAction implements NoArgFunction {
    public final byte kind;
    public ThemeSettings host;

    public SettingsAction(final byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        UnitAlias result = UnitAlias.a;
        ThemeSettings themeSettings = this.host;
        switch (this.kind) {
            case 0:
                SharedPreferences prefs = themeSettings.prefs;
                return LayoutUtils.mutableStateOf(PreferenceHelper.getTechnologyText(BatteryIndicatorUtils.createPrefsHolder(prefs)));
            case 1:
                themeSettings.setSelectedPage(new InfoPage("恢复系统显示", "先在“预览”关闭合并显示。若系统界面异常，在 LSPosed 停用本模块后重启手机；也可使用电脑 ADB 卸载 io.github.example.circular。"));
                return result;
            case 2:
                themeSettings.setSelectedPage(null);
                return result;
            default:
                themeSettings.dismissAiNotice(false);
                return result;
        }
    }
}
