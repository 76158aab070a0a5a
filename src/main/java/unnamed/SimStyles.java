/*
 * Builds a settings section and a list item for choosing the dual-SIM style. showStyleSection
 * keeps three objects across calls: the selected style, the list of offered styles and a settings
 * action. It recreates each one only when its key check reports a change or the stored object is
 * Remembered.empty, then emits two info rows through lambdas that hold those objects. Both
 * functions end by attaching an updater carrying their own arguments to the RecomposeScopeBase,
 * when one is returned.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

public abstract class SimStyles {
    public static final List styleOptions = ArrangeUtil.asList(new String[]{"双层信号", "四点分组", "双卡胶囊", "DUO"});

    public static final void showStyleSection(ThemeSettings theme, Evaluator state, Composer composer, int changedIn) {
        composer.Y(-1085775894);
        // Each argument adds one of two bits to the caller's flags: theme adds 4 or 2, and state
        // adds 32 or 16.
        int changed = changedIn | (composer.h(theme) ? 4 : 2) | (composer.h(state) ? 32 : 16);
        // When this check fails, no rows are built in this call, yet the updater below is still
        // attached.
        if (!composer.P(changed & 1, (changed & 0x13) != 18)) {
            composer.S();
        } else {
            boolean invalidateTheme = composer.d(theme.opacityOverride.getIntValue());
            Object rememberedStyle = composer.M();
            LayoutHelper empty = Remembered.empty;
            // The selected style is reloaded from sizeProvider whenever the opacity override's int
            // value is reported changed.
            if (invalidateTheme || rememberedStyle == empty) {
                rememberedStyle = theme.sizeProvider.loadLayout();
                composer.g0(rememberedStyle);
            }
            Style selectedStyle = (Style) rememberedStyle;
            boolean invalidateDualSim = composer.g(theme.isAmoledEnabled());
            Object styles = composer.M();
            // The offered list is rebuilt when isAmoledEnabled is reported changed. When that flag
            // is true, every Style value is kept in declaration order.
            if (invalidateDualSim || styles == empty) {
                Style[] all = Style.values();
                List list = new ArrayList<>();

                // Only the layered and grouped styles are offered without dual SIM
                for (Style it : all) {
                    if (theme.isAmoledEnabled() || it == Style.LAYERED || it == Style.GROUPED) {
                        list.add(it);
                    }
                }

                styles = list;
                composer.g0(styles);
            }

            List availableStyles = (List) styles;
            Object[] keys = new Object[0];
            // Theme bits equal to 4 mean the caller marked theme as changed, which forces a new
            // SettingsAction bound to it.
            boolean invalidateSettingsAction = (changed & 0xE) == 4 || composer.h(theme);
            Object puntFactory = composer.M();
            if (invalidateSettingsAction || puntFactory == empty) {
                puntFactory = new SettingsAction((byte) 0);
                ((SettingsAction) puntFactory).host = theme;
                // The fence orders the host write before the object is stored, so code that sees
                // the stored action also sees its host.
                VarHandle.storeStoreFence();
                composer.g0(puntFactory);
            }

            NoArgFunction settingsAction = (NoArgFunction) puntFactory;
            StateHolder toggleStyleCycler = (StateHolder) UtilityHelpers.rememberCached(keys, settingsAction, composer, 0);
            SettingsScreenLambda simContent = new SettingsScreenLambda((byte) 1);

            simContent.settings = theme;
            simContent.state = availableStyles;
            simContent.label = selectedStyle;

            VarHandle.storeStoreFence();
            ThemedComponents.infoRow("双卡样式", null, EmptyState.wrap(-846037678, simContent, composer), composer, 390, 2);
            SettingsScreenLambda appearanceContent = new SettingsScreenLambda((byte) 0);

            appearanceContent.state = state;
            appearanceContent.label = toggleStyleCycler;
            appearanceContent.settings = theme;

            VarHandle.storeStoreFence();
            ThemedComponents.infoRow("外观调整", null, EmptyState.wrap(1884107849, appearanceContent, composer), composer, 390, 2);
        }

        RecomposeScopeBase scope = composer.s();
        if (scope != null) {
            ScopeUpdateLambda updater = new ScopeUpdateLambda((byte) 3);

            updater.settings = theme;
            updater.state = state;

            VarHandle.storeStoreFence();
            scope.d = updater;
        }

    }

    public static final void showStyleItem(String title, String subtitle, NoArgFunction onClick, Composer composer, int changed) {
        composer.Y(327164307);
        int flags = changed | (composer.h(onClick) ? 256 : 128);
        if (!composer.P(flags & 1, (flags & 147) != 146)) {
            composer.S();
        } else {
            RoundedShape defaultShape = ThemedComponents.defaultShape;

            // Shifting by 21 and masking with 0x70000000 moves flag bits 7 to 9, where onClick's
            // 128 or 256 sit, up to bits 28 to 30. With 256 this adds 0x20000000 to the fixed
            // 0x180C30.
            SettingsRows.listItem(null, title, null, subtitle, null, UiHelpers.keyOne, defaultShape, onClick, null, false, false, composer, (flags << 21) & 0x70000000 | 0x180C30, 0, 31925);
        }

        RecomposeScopeBase scope = composer.s();
        if (scope != null) {
            SoftKeyboardOrRestartHandler updater = new SoftKeyboardOrRestartHandler((byte) 0);

            updater.title = title;
            updater.label = subtitle;
            updater.listener = onClick;

            VarHandle.storeStoreFence();
            scope.d = updater;
        }

    }
}
