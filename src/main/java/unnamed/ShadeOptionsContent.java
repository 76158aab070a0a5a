/*
 * Composable content lambda whose kind chooses one of two bodies. Kind 0 draws three shade
 * settings rows: two toggles backed by shared preferences and a tinted battery label, each with a
 * remembered SettingsUpdateAction tied to the settings object. Any other kind shows a card with
 * slide-and-fade enter and exit transitions, and its visibility depends on index and a SettingCard
 * held in state. settings, payload and index must be set before invoke; payload is a List for kind
 * 0 and a StateHolder otherwise.
 */
package unnamed;

import android.content.SharedPreferences;

import java.lang.invoke.VarHandle;
import java.util.List;

public final class ShadeOptionsContent implements TripleArgLambda {
    public int index;
    public ThemeSettings settings;
    public Object payload;
    public final byte kind;

    public ShadeOptionsContent(byte kind) {
        this.kind = kind;
    }

    @Override // unnamed.TripleArgLambda
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        EmptyValue empty = ComposerDefaults.empty;
        switch (kind) {
            case 0: {
                ThemeSettings themeSettings = this.settings;
                List list = (List) this.payload;
                int index = this.index;
                VisibilityScope animatedScope = (VisibilityScope) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = (Integer) obj3;
                animatedScope.getClass();
                // When composer.P returns false the whole body is skipped and composer.S is called
                // instead; its second argument is true unless the bits masked by 17 equal 16.
                if (composer.P(iIntValue & 1, (iIntValue & 17) != 16)) {
                    SharedPreferences prefs = themeSettings.prefs;
                    // When the keys are absent, keep_merged_shade reads as false and stacked_shade
                    // reads as true.
                    boolean keepMerged = prefs.getBoolean("keep_merged_shade", false);
                    boolean changedKeepMerged = composer.h(themeSettings);
                    Object keepMergedAction = composer.M();
                    // The action is rebuilt and passed to composer.g0 when composer.h reports true
                    // for themeSettings or the slot from composer.M holds the empty marker;
                    // otherwise the earlier action is reused. All three actions follow this
                    // pattern and differ only in their kind codes: 24, 25 and 21.
                    if (changedKeepMerged || keepMergedAction == empty) {
                        SettingsUpdateAction action = new SettingsUpdateAction((byte) 24);
                        keepMergedAction = action;
                        action.settings = themeSettings;
                        // The fence keeps the write to action.settings ordered before the later
                        // store that publishes the action.
                        VarHandle.storeStoreFence();
                        composer.g0(keepMergedAction);
                    }
                    ThemedComponents.toggleRow("下拉后保持三合一", keepMerged, "下拉时不展开。", false, (Evaluator) keepMergedAction, composer, 390, 8);
                    boolean stacked = prefs.getBoolean("stacked_shade", true);
                    boolean changedStacked = composer.h(themeSettings);
                    Object stackedAction = composer.M();
                    if (changedStacked || stackedAction == empty) {
                        SettingsUpdateAction action = new SettingsUpdateAction((byte) 25);
                        stackedAction = action;
                        action.settings = themeSettings;
                        VarHandle.storeStoreFence();
                        composer.g0(stackedAction);
                    }
                    ThemedComponents.toggleRow("控制中心双排信号", stacked, "控制中心信号排成两排。", false, (Evaluator) stackedAction, composer, 390, 8);
                    // The label tint follows the dark-theme state, which is read again on each
                    // pass.
                    boolean zIsDarkTheme = themeSettings.isDarkTheme();
                    boolean changedLabel = composer.h(themeSettings);
                    Object labelAction = composer.M();
                    if (changedLabel || labelAction == empty) {
                        SettingsUpdateAction action = new SettingsUpdateAction((byte) 21);
                        labelAction = action;
                        action.settings = themeSettings;
                        VarHandle.storeStoreFence();
                        composer.g0(labelAction);
                    }
                    ThemedComponents.tintedLabel("电池电量数字", list, index, zIsDarkTheme, null, false, (Evaluator) labelAction, composer, 54, 48);
                } else {
                    composer.S();
                }
                return unit;
            }
            default: {
                int index = this.index;
                StateHolder stateHolder = (StateHolder) this.payload;
                ThemeSettings themeSettings = this.settings;
                ParentScope parentScope = (ParentScope) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue2 = (Integer) obj3;
                parentScope.getClass();
                // When both bits in mask 6 are clear, 4 is OR-ed in if composer.f returns true for
                // the scope, and 2 otherwise; for example, 0 becomes 4 or 2.
                if ((iIntValue2 & 6) == 0) {
                    iIntValue2 |= composer2.f(parentScope) ? 4 : 2;
                }
                if (composer2.P(iIntValue2 & 1, (iIntValue2 & 19) != 18)) {
                    boolean visible;
                    // Cards at index 0 and 1 are always visible; later cards are visible only when
                    // the held SettingCard exists and its visible flag is true.
                    if (index >= 2) {
                        SettingCard settingCard = (SettingCard) stateHolder.getValue();
                        if (settingCard == null || !settingCard.visible) {
                            visible = false;
                        } else {
                            visible = true;
                        }
                    } else {
                        visible = true;
                    }
                    Easing easing = Easings.standard;
                    DurationSpec slideInSpec = Comparisons.tween(320, easing, 2);
                    Object enterOffset = composer2.M();
                    // The offset lambdas are created once, when the slot is empty, and never
                    // rebuilt, because nothing is compared before reuse.
                    if (enterOffset == empty) {
                        enterOffset = new OffsetLambda((byte) 17);
                        composer2.g0(enterOffset);
                    }
                    Evaluator enterOffsetFunction = (Evaluator) enterOffset;
                    TransitionConfig transitionDefaults = Transitions.defaults;
                    SlideOffsetWrapper enterSlide = new SlideOffsetWrapper((byte) 2);
                    enterSlide.offset = enterOffsetFunction;
                    VarHandle.storeStoreFence();
                    // The enter transition slides in with a tween of 320 and the standard easing,
                    // plus a fade-in built from a tween of 220.
                    EnterTransition enterTransition = new EnterTransition(new EnterExitData(null, new SlideData(enterSlide, slideInSpec), null, null, null, null, 125))
                            .plus(Transitions.fadeIn(Comparisons.tween(220, null, 6), 0.0f, 2));
                    DurationSpec slideOutSpec = Comparisons.tween(280, easing, 2);
                    Object exitOffset = composer2.M();
                    if (exitOffset == empty) {
                        exitOffset = new OffsetLambda((byte) 18);
                        composer2.g0(exitOffset);
                    }
                    Evaluator exitOffsetFunction = (Evaluator) exitOffset;
                    SlideOffsetWrapper exitSlide = new SlideOffsetWrapper((byte) 3);
                    exitSlide.offset = exitOffsetFunction;
                    VarHandle.storeStoreFence();
                    // The exit transition mirrors the enter with shorter tweens: 280 for the slide
                    // and 180 for the fade.
                    ExitTransition exitTransition = new ExitTransition(new EnterExitData(null, new SlideData(exitSlide, slideOutSpec), null, null, null, null, 125))
                            .plus(Transitions.fadeOut(Comparisons.tween(180, null, 6), 0.0f, 2));
                    ShadeRecentsContent content = new ShadeRecentsContent((byte) 1);
                    content.scope = parentScope;
                    content.settings = themeSettings;
                    VarHandle.storeStoreFence();
                    // The visible flag selects between the two transitions; the inner content
                    // receives the parent scope and the settings.
                    ComposeHelpers.runFadeVisibility(visible, null, enterTransition, exitTransition, null, EmptyState.wrap(1129977861, content, composer2), composer2, 196608);
                } else {
                    composer2.S();
                }
                return unit;
            }
        }
    }
}
