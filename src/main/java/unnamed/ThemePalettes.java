/*
 * Holds palette style names and named theme colours, plus two UI functions that build a theme item
 * row and the theme settings section. Each function opens a restart group and runs its body only
 * when its change flags allow it. On exit it stores an object holding its arguments as the scope's
 * updateBlock. Content objects get their fields filled before a store-store fence and are then
 * wrapped by EmptyState.wrap under a fixed key.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.List;

public abstract class ThemePalettes {

    public static final List paletteStyles = ArrangeUtil.listOf(new String[]{"柔和色调", "中性色调", "鲜艳", "表现力", "彩虹", "水果沙拉", "单色", "忠实", "内容", "CMF"});

    public static final List themeColors;

    static {
        // Each pair joins a Chinese display name with a packed int colour value.
        ValuePair blue = new ValuePair("蓝色", -13335809);
        ValuePair purple = new ValuePair("紫色", -8363306);
        ValuePair pink = new ValuePair("粉色", -2924655);
        ValuePair orange = new ValuePair("橙色", -1932490);
        ValuePair green = new ValuePair("绿色", -12740248);
        ValuePair cyan = new ValuePair("青色", -14446948);
        ValuePair red = new ValuePair("红色", -4580838);
        ValuePair amber = new ValuePair("琥珀色", -4687849);
        ValuePair yellow = new ValuePair("黄色", -4941275);
        ValuePair lime = new ValuePair("酸橙色", -8217805);
        ValuePair teal = new ValuePair("蓝绿色", -14120836);
        ValuePair lightBlue = new ValuePair("浅蓝色", -13070908);
        ValuePair indigo = new ValuePair("靛蓝色", -11315799);
        ValuePair deepPurple = new ValuePair("深紫色", -8502620);
        ValuePair blueGrey = new ValuePair("蓝灰色", -11051650);
        ValuePair brown = new ValuePair("棕色", -8564150);
        ValuePair grey = new ValuePair("灰色", -10526366);
        ValuePair olive = new ValuePair("橄榄色", -11901139);
        themeColors = ArrangeUtil.listOf(new ValuePair[]{blue, purple, pink, orange, green, cyan, red, amber, yellow, lime, teal, lightBlue, indigo, deepPurple, blueGrey, brown, grey, olive});
    }

    public static final void ThemeItem(final ThemeState state, final Evaluator viewModel, Composer composer, final int changed) {
        composer.startRestartGroup(1557389100);
        // state and viewModel each add their own change bits to the caller's flags: 4 or 2 for
        // state, and 32 or 16 for viewModel.
        int changedInstance = changed | (composer.changed(state) ? 4 : 2) | (composer.changedInstance(viewModel) ? 32 : 16);
        // The body is skipped via skipToGroupEnd only when bits 1 and 4 (the 2 and 16 codes) are
        // set and bit 0 is clear.
        if (composer.shouldExecute(changedInstance & 1, (changedInstance & 19) != 18)) {
            Combinable modifier = NoOpModifier.INSTANCE;
            RoundedShape shape = ThemedComponents.defaultShape;
            // Applies padding 20, then semantics with a variant-14 block; the row content reads
            // state and viewModel from the fields set below.
            Combinable element = SemanticsModifiers.semantics(ArrangeUtil.padding(modifier, 20.0F), false, new SemanticsBlock((byte) 14));
            ThemeItemContent content = new ThemeItemContent((byte) 2);
            content.first = state;
            content.second = viewModel;
            // The fence orders the field stores before the stores that hand the object on.
            VarHandle.storeStoreFence();
            ComposeHelpers.runHorizontalContent(element, null, EmptyState.wrap(-1378439402, content, composer), composer, 3072);
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope gets an updateBlock holding the same two arguments.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            ThemeItemRestart restart = new ThemeItemRestart((byte) 22);
            restart.first = state;
            restart.second = viewModel;
            VarHandle.storeStoreFence();
            scope.updateBlock = restart;
        }
    }

    public static final void ThemeSettings(final ThemeSettings themeSettings, Composer composer, final int changed) {
        composer.startRestartGroup(-516304869);
        // With only one argument, just bits 2 or 4 are added, and mask 3 checks them.
        int changedInstance = changed | (composer.changedInstance(themeSettings) ? 4 : 2);
        if (composer.shouldExecute(changedInstance & 1, (changedInstance & 3) != 2)) {
            ThemeConfig themeState = themeSettings.getThemeMode();
            Object[] inputs = new Object[0];
            // The factory is created once and cached in the composer's slot; later passes reuse
            // it.
            Object initialValue = composer.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            if (initialValue == empty) {
                initialValue = new InitialValueFactory((byte) 24);
                composer.updateRememberedValue(initialValue);
            }
            // A remembered state holder, read below as a Boolean, decides whether the colour
            // picker shows. The inputs array is empty.
            StateHolder stateHolderRememberCached = (StateHolder) UtilityHelpers.rememberCached(inputs, (NoArgFunction) initialValue, composer, 48);
            SettingsSectionContent appearanceContent = new SettingsSectionContent((byte) 0);
            appearanceContent.first = themeState;
            appearanceContent.second = themeSettings;
            VarHandle.storeStoreFence();
            // Two titled rows, each with content that captures the current theme config and
            // themeSettings.
            ThemedComponents.infoRow("应用外观", null, EmptyState.wrap(-1564810877, appearanceContent, composer), composer, 390, 2);
            SettingsSectionContent paletteContent = new SettingsSectionContent((byte) 1);
            paletteContent.first = themeState;
            paletteContent.second = themeSettings;
            VarHandle.storeStoreFence();
            ThemedComponents.infoRow("主题配色", null, EmptyState.wrap(1096657914, paletteContent, composer), composer, 390, 2);
            // The block shows only when customColor is on and dynamicColor is off. It fades and
            // expands in with tweens of 220 and 300, and fades and shrinks out with 180 and 260.
            boolean visible = themeState.customColor && !themeState.dynamicColor;
            EnterTransition enter = Transitions.fadeIn(Comparisons.tween(220, null, 6), 0.0f, 2).plus(Transitions.expandVertically(Comparisons.tween(300, null, 6), 14));
            ExitTransition exit = Transitions.fadeOut(Comparisons.tween(180, null, 6), 0.0f, 2).plus(Transitions.shrinkVertically(Comparisons.tween(260, null, 6), 14));
            VisibilityContent visibilityContent = new VisibilityContent((byte) 0);
            visibilityContent.first = themeState;
            visibilityContent.second = themeSettings;
            visibilityContent.third = stateHolderRememberCached;
            VarHandle.storeStoreFence();
            ComposeHelpers.runFadeVisibility(visible, null, enter, exit, null, EmptyState.wrap(1997492979, visibilityContent, composer), composer, 200064);
            // Replace groups with a different key per branch keep the two layouts apart in the
            // composer.
            if ((Boolean) stateHolderRememberCached.getValue()) {
                composer.startReplaceGroup(2047311329);
                int keyColor = themeState.keyColor;
                boolean stateChanged = composer.changed(stateHolderRememberCached);
                Object dismissValue = composer.rememberedValue();
                // The dismiss action is rebuilt when the state holder changes or nothing is cached
                // yet.
                if (stateChanged || dismissValue == empty) {
                    DismissAction dismissAction = new DismissAction((byte) 18);
                    dismissValue = dismissAction;
                    dismissAction.first = stateHolderRememberCached;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(dismissValue);
                }
                NoArgFunction dispatcher2 = (NoArgFunction) dismissValue;
                // This is 1 when the caller flags themeSettings as changed (masked bits equal 4)
                // or the composer sees a new instance; the setter reference is then rebuilt.
                int settingsChanged = (changedInstance & 14) != 4 && !composer.changedInstance(themeSettings) ? 0 : 1;
                Object setterValue = composer.rememberedValue();
                if (settingsChanged != 0 || setterValue == empty) {
                    setterValue = new MethodReference(1, themeSettings, ThemeSettings.class, "setThemeKeyColor", "setThemeKeyColor(I)V", 0, (byte) 24);
                    composer.updateRememberedValue(setterValue);
                }
                // The picker starts at keyColor; the default -13335809 equals the first
                // themeColors entry. The setter reference targets setThemeKeyColor(I)V on
                // themeSettings.
                ThemedComponents.hsvPicker("主题颜色", keyColor, -13335809, dispatcher2, (Evaluator) (FunctionReferenceBase) setterValue, composer, 390);
                composer.endGroup(false);
            } else {
                // The empty group keeps the replace-group calls balanced when the picker is
                // hidden.
                composer.startReplaceGroup(-957729465);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        // Same restart pattern as ThemeItem, capturing only themeSettings.
        if (scope != null) {
            ThemeSettingsRestart restart = new ThemeSettingsRestart((byte) 6);
            restart.first = themeSettings;
            VarHandle.storeStoreFence();
            scope.updateBlock = restart;
        }
    }
}
