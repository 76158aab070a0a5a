/*
 * Provides static helpers of three kinds. Reflection checks confirm that a loaded build has every
 * class, field, method and enum constant named in the pipe-separated hook-spec tables. Composable
 * functions build animated visibility, a draggable switch, a box layout and a view-backed node on
 * top of a slot-table composer. Small numeric, text, search and name-lookup utilities round out
 * the set. Verification runs registerHookSpecs into verifyHookSpec, which calls
 * findDeclaredMethod, toMethodDescriptor and toDescriptor to compare descriptors built from
 * reflected types with the table strings. Every composable opens a restart group, merges caller
 * change flags with the composer's own checks into a dirty mask, then either emits or skips to the
 * group end. It finishes by storing a restart holder with its arguments, and
 * runEnterExitContentBlock, runEnterExitContent and runFadeVisibility all funnel into
 * runVisibilityWithParams, then runAnimatedVisibilityContent, then resolveTransitionState.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.View;

import java.lang.invoke.VarHandle;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class ComposeHelpers {
    public static final StaticDispatchFunction emptyBuffer = new StaticDispatchFunction((byte) 16);
    /**
     * Each entry has five pipe-separated parts: a group label, a kind that verifyHookSpec checks,
     * the owning class, a member name and a signature. The member is empty for subtype entries and
     * is a comma-separated list of alternatives for method-alias entries. The signature is a JVM
     * descriptor for field and method entries, a parent class name for subtype and field-subtype
     * entries, and empty for enum entries. Several classes appear under more than one group label,
     * so the same member may be verified more than once.
     */
    public static final String[] hookSpecs = {"power|field|com.android.systemui.statusbar.views.MiuiBatteryMeterView|mPowerSave|Z",
            "power|method|com.android.systemui.statusbar.views.MiuiBatteryMeterView|onPowerSaveChanged|(Z)V",
            "anchor|subtype|com.android.systemui.controlcenter.phone.widget.ControlCenterFakeStatusIcons||android.view.ViewGroup",
            "anchor|method|com.android.systemui.controlcenter.phone.widget.ControlCenterFakeStatusIcons|onFinishInflate|()V",
            "anchor|subtype|com.android.systemui.controlcenter.phone.widget.ControlCenterStatusBarIcon||android.view.ViewGroup",
            "anchor|method|com.android.systemui.controlcenter.phone.widget.ControlCenterStatusBarIcon|onFinishInflate|()V",
            "island|method|com.android.systemui.statusbar.views.MiuiBatteryMeterView|updateIslandChanged|(ZZ)V",
            "island|field|com.android.systemui.statusbar.views.MiuiBatteryMeterView|mStoreIsAddBatteryIsland|Z",
            "island|field|com.android.systemui.statusbar.views.MiuiBatteryMeterView|mIsAddBatteryIsland|Z",
            "island|method|com.android.systemui.statusbar.views.MiuiBatteryMeterView|onBatteryStyleChanged|(I)V",
            "island|method|com.android.systemui.statusbar.views.MiuiBatteryMeterView|updateControlCenterExpandState|(Z)V",
            "island|method|com.android.systemui.statusbar.views.MiuiBatteryMeterView|updateIslandShowing|(ZZZ)V",
            "handoff|method|com.android.systemui.statusbar.views.MiuiBatteryMeterView|enableAnimation|()Z",
            "handoffHints|method|com.android.systemui.statusbar.views.MiuiBatteryMeterView|isNeedAnimateIsland|()Z",
            "handoffHints|field-subtype|com.android.systemui.statusbar.views.MiuiBatteryMeterView|onLayoutChangeListener|android.view.View$OnLayoutChangeListener",
            "handoff|method-alias|com.android.systemui.statusbar.views.MiuiStatusIconContainer|enableAnimation$1,enableAnimation|()Z",
            "alignment|method|com.android.systemui.controlcenter.shade.ControlCenterHeaderExpandController|updateLocation|()V",
            "alignment|field|com.android.systemui.controlcenter.shade.ControlCenterHeaderExpandController$controlCenterCallback$1|this$0|Lcom/android/systemui/controlcenter/shade/ControlCenterHeaderExpandController;",
            "alignment|field|com.android.systemui.controlcenter.shade.ControlCenterHeaderExpandController|realSystemIcons|Landroid/view/View;",
            "alignment|field|com.android.systemui.controlcenter.shade.ControlCenterHeaderExpandController|batteryWidthDiff|I",
            "alignmentIsland|field|com.android.systemui.controlcenter.shade.ControlCenterHeaderExpandController|isAddBatteryIsland|Z",
            "alignment|field|com.android.systemui.controlcenter.shade.ControlCenterHeaderExpandController|controlCenterCallback|Lcom/android/systemui/controlcenter/shade/ControlCenterHeaderExpandController$controlCenterCallback$1;",
            "privacy|field|com.android.systemui.statusbar.views.MiuiBatteryMeterView|mHomeBlock|Z",
            "privacy|method|com.android.systemui.statusbar.views.MiuiBatteryMeterView|updateHomeBlock|(Z)V",
            "privacy|method-alias|com.android.systemui.statusbar.views.MiuiBatteryMeterView|updateVisibility$6,updateVisibility$1$1|()V",
            "privacy|enum|com.android.systemui.statusbar.phone.MiuiHomePrivacyController$PrivacyState|START_HOME_TO_DOT|",
            "privacy|enum|com.android.systemui.statusbar.phone.MiuiHomePrivacyController$PrivacyState|COMPLETE_HOME_TO_DOT|",
            "keyguard|subtype|com.android.systemui.statusbar.phone.MiuiKeyguardStatusBarView||android.view.ViewGroup",
            "keyguard|field|com.android.systemui.statusbar.phone.MiuiKeyguardStatusBarView|mToLockScreen|Z",
            "keyguard|method|com.android.systemui.statusbar.phone.MiuiKeyguardStatusBarView|onFinishInflate|()V",
            "keyguardEvents|method|com.android.systemui.statusbar.phone.KeyguardStatusBarView|setVisibility|(I)V",
            "keyguardEvents|method|com.android.systemui.statusbar.phone.MiuiKeyguardStatusBarView|initCallback|(Ljava/lang/String;)V",
            "aod|field|com.android.systemui.statusbar.phone.KeyguardStatusBarViewControllerInject|keyguardStatusBarView|Lcom/android/systemui/statusbar/phone/MiuiKeyguardStatusBarView;",
            "aod|method|com.android.systemui.statusbar.phone.KeyguardStatusBarViewControllerInject|animateFullAod|(ZZ)V",
            "aod|method|com.android.systemui.statusbar.views.MiuiBatteryMeterView|toggleAodMode|(Z)V",
            "aod|method|com.android.systemui.statusbar.views.MiuiBatteryMeterView|setIsAodAnimate|(Z)V",
            "motion|method|com.android.systemui.controlcenter.shade.ControlCenterHeaderExpandController$controlCenterCallback$1|onExpansionChanged|(F)V",
            "motion|method|com.android.systemui.controlcenter.shade.NotificationHeaderExpandController$notificationCallback$1|onExpansionChanged|(F)V",
            "core|method|com.android.systemui.statusbar.StatusIconDisplayable|isIconVisible|()Z",
            "core|method|com.android.systemui.statusbar.StatusIconDisplayable|isIconBlocked|()Z",
            "core|method|com.android.systemui.statusbar.StatusIconDisplayable|getSlot|()Ljava/lang/String;",
            "native|field|com.android.systemui.statusbar.pipeline.mobile.domain.interactor.MiuiMobileIconInteractorImpl|subId|I",
            "core|method|com.android.systemui.statusbar.pipeline.shared.ui.binder.ModernStatusBarViewBinding|getShouldIconBeVisible|()Z",
            "core|field|com.android.systemui.statusbar.pipeline.shared.ui.view.ModernStatusBarView|binding|Lcom/android/systemui/statusbar/pipeline/shared/ui/binder/ModernStatusBarViewBinding;",
            "core|method|com.android.systemui.statusbar.pipeline.shared.ui.view.ModernStatusBarView|isIconVisible|()Z",
            "core|method|com.android.systemui.statusbar.pipeline.shared.ui.view.ModernStatusBarView|setVisibleState|(IZ)V",
            "core|field|com.android.systemui.statusbar.pipeline.mobile.ui.view.ModernStatusBarMobileView|subId|I",
            "core|method|com.android.systemui.statusbar.pipeline.mobile.ui.view.ModernStatusBarMobileView|setVisibleState|(IZ)V",
            "native|field|com.android.systemui.statusbar.pipeline.mobile.ui.viewmodel.MiuiMobileIconVMImpl$signalIconId$1$1|this$0|Lcom/android/systemui/statusbar/pipeline/mobile/ui/viewmodel/MiuiMobileIconVMImpl;",
            "native|method|com.android.systemui.statusbar.pipeline.mobile.ui.viewmodel.MiuiMobileIconVMImpl$signalIconId$1$1|invokeSuspend|(Ljava/lang/Object;)Ljava/lang/Object;",
            "native|field|com.android.systemui.statusbar.pipeline.mobile.ui.viewmodel.MiuiMobileIconVMImpl|lastSignalId|I",
            "native|field|com.android.systemui.statusbar.pipeline.mobile.ui.viewmodel.MiuiMobileIconVMImpl|iconInteractor|Lcom/android/systemui/statusbar/pipeline/mobile/domain/interactor/MiuiMobileIconInteractorImpl;",
            "core|field|com.android.systemui.statusbar.views.MiuiBatteryMeterView|mLevel|I",
            "core|field|com.android.systemui.statusbar.views.MiuiBatteryMeterView|mCharging|Z",
            "core|field|com.android.systemui.statusbar.views.MiuiBatteryMeterView|mFirstLevel|Z",
            "core|field|com.android.systemui.statusbar.views.MiuiBatteryMeterView|mBatteryPercentView|Landroid/widget/TextView;",
            "core|field|com.android.systemui.statusbar.views.MiuiBatteryMeterView|mStatusBarState|I",
            "core|field|com.android.systemui.statusbar.views.MiuiBatteryMeterView|mLayoutFromTag|I",
            "core|method|com.android.systemui.statusbar.views.MiuiBatteryMeterView|onAttachedToWindow|()V",
            "core|method|com.android.systemui.statusbar.views.MiuiBatteryMeterView|onDetachedFromWindow|()V",
            "core|method|com.android.systemui.statusbar.views.MiuiBatteryMeterView|onMeasure|(II)V",
            "core|method|com.android.systemui.statusbar.views.MiuiBatteryMeterView|onLayout|(ZIIII)V",
            "core|method|com.android.systemui.statusbar.views.MiuiBatteryMeterView|updateChargeAndText|()V",
            "core|field|com.android.systemui.statusbar.views.MiuiStatusBatteryContainer|mStatusIcon|Lcom/android/systemui/statusbar/views/MiuiStatusIconContainer;",
            "core|field|com.android.systemui.statusbar.views.MiuiStatusBatteryContainer|mPrivacyState|Lcom/android/systemui/statusbar/phone/MiuiHomePrivacyController$PrivacyState;",
            "core|field|com.android.systemui.statusbar.views.MiuiStatusBatteryContainer|mIsHideBattery|Z",
            "core|method|com.android.systemui.statusbar.views.MiuiStatusBatteryContainer|onMeasure|(II)V",
            "core|method|com.android.systemui.statusbar.views.MiuiStatusBatteryContainer|onLayout|(ZIIII)V",
            "core|method|com.android.systemui.statusbar.views.MiuiStatusBatteryContainer|setPrivacyState|(Lcom/android/systemui/statusbar/phone/MiuiHomePrivacyController$PrivacyState;)V",
            "core|method|com.android.systemui.statusbar.views.MiuiStatusBatteryContainer|setIsHideBattery|(Ljava/lang/Boolean;)V",
            "core|field|com.android.systemui.statusbar.views.MiuiStatusIconContainer|iconSpacing|I",
            "core|field|com.android.systemui.statusbar.views.MiuiStatusIconContainer|ignoredSlots|Ljava/util/List;",
            "core|method|com.android.systemui.statusbar.views.MiuiStatusIconContainer|onMeasure|(II)V",
            "core|method|com.android.systemui.statusbar.views.MiuiStatusIconContainer|onLayout|(ZIIII)V",
            "core|method|com.android.systemui.statusbar.views.MiuiBatteryMeterView|onBatteryLevelChanged|(IZZ)V",
            "core|method|com.android.systemui.statusbar.views.MiuiBatteryMeterView|onChargeStateChanged|(ZZ)V",
            "core|method|com.android.systemui.statusbar.views.MiuiBatteryMeterView|onDarkChangedInternal|()V",
            "core|method|com.android.systemui.statusbar.views.MiuiBatteryMeterView|onLightDarkTintChanged|(IIZ)V",
            "core|method|com.android.systemui.statusbar.views.MiuiBatteryMeterView|updateState|(I)V",
            "core|subtype|com.android.systemui.statusbar.views.MiuiBatteryMeterView||android.view.ViewGroup",
            "core|subtype|com.android.systemui.statusbar.views.MiuiStatusBatteryContainer||android.view.ViewGroup",
            "core|subtype|com.android.systemui.statusbar.views.MiuiStatusIconContainer||android.view.ViewGroup",
            "core|subtype|com.android.systemui.statusbar.pipeline.shared.ui.view.ModernStatusBarView||android.view.ViewGroup",
            "core|subtype|com.android.systemui.statusbar.pipeline.wifi.ui.view.ModernStatusBarWifiView||com.android.systemui.statusbar.pipeline.shared.ui.view.ModernStatusBarView",
            "core|subtype|com.android.systemui.statusbar.pipeline.mobile.ui.view.ModernStatusBarMobileView||com.android.systemui.statusbar.pipeline.shared.ui.view.ModernStatusBarView",
            "core|enum|com.android.systemui.statusbar.phone.MiuiHomePrivacyController$PrivacyState|START_SHOW_PRIVACY|",
            "core|enum|com.android.systemui.statusbar.phone.MiuiHomePrivacyController$PrivacyState|COMPLETE_SHOW_PRIVACY|",
            "core|enum|com.android.systemui.statusbar.phone.MiuiHomePrivacyController$PrivacyState|START_HIDE_PRIVACY|",
            "core|enum|com.android.systemui.statusbar.phone.MiuiHomePrivacyController$PrivacyState|COMPLETE_HIDE_PRIVACY|"};
    /**
     * Uses the same five-part format as hookSpecs. Here animateFullAod is listed with descriptor
     * (Z)V, while hookSpecs lists it as (ZZ)V. verifyHookSpec matches descriptors exactly, so each
     * array passes only against a class that declares the overload it names.
     */
    public static final String[] keyguardHookSpecs = {"keyguard|subtype|com.android.systemui.statusbar.phone.MiuiKeyguardStatusBarView||android.view.ViewGroup",
            "keyguard|method|com.android.systemui.statusbar.phone.MiuiKeyguardStatusBarView|onFinishInflate|()V",
            "keyguard|field|com.android.systemui.statusbar.phone.KeyguardStatusBarViewControllerInject|keyguardStatusBarView|Lcom/android/systemui/statusbar/phone/MiuiKeyguardStatusBarView;",
            "keyguard|method|com.android.systemui.statusbar.phone.KeyguardStatusBarViewControllerInject|animateFullAod|(Z)V",
            "keyguard|field|com.android.systemui.statusbar.views.MiuiBatteryMeterView|mToAod|Z",
            "keyguard|method|com.android.systemui.statusbar.views.MiuiBatteryMeterView|setIsAodAnimate|(Z)V"};
    /**
     * Holds a subset of the keyguardHookSpecs checks under the aod label. It omits the subtype,
     * onFinishInflate and mToAod entries.
     */
    public static final String[] aodHookSpecs = {"aod|field|com.android.systemui.statusbar.phone.KeyguardStatusBarViewControllerInject|keyguardStatusBarView|Lcom/android/systemui/statusbar/phone/MiuiKeyguardStatusBarView;",
            "aod|method|com.android.systemui.statusbar.phone.KeyguardStatusBarViewControllerInject|animateFullAod|(Z)V",
            "aod|method|com.android.systemui.statusbar.views.MiuiBatteryMeterView|setIsAodAnimate|(Z)V"};
    public static final BudgetKey fadeSpec;
    public static final BudgetKey slideSpec;
    public static final BudgetKey scaleSpec;
    public static final int[] emptyIntArray;
    public static final long[] emptyLongArray;
    public static final Object[] emptyObjectArray;
    public static final ForwardingFlag noneTransitionState;
    public static final ConstantProvider emptyStateSpec;
    /**
     * Filled in the static block with the labels that normalizeNetworkType tries, in array order.
     */
    public static final String[] networkTypeLabels;
    public static final ConstantProvider emptyStateSpecAlt;
    public static final String[] statusBarHookSpecs;
    public static final String[] batteryMeterHookSpecs;
    public static final String[] statBatteryHookSpecs;
    public static final StackTraceElement[] emptyStackTrace;
    public static final TaggedHandler taggedHandler;
    /** A state that always holds false. */
    public static final ConstantState falseState = new ConstantState(false);
    public static final long[] emptyLongs;
    /**
     * Holds a collapsed range whose start and end are both zero.
     */
    public static final TextRangeValue zeroRange;

    static {
        SeedConfig fadeContent = new SeedConfig((byte) 20);
        fadeSpec = new BudgetKey(1393221278, false, fadeContent);
        SeedConfig unusedContent = new SeedConfig((byte) 1);
        new BudgetKey(-766057365, false, unusedContent);
        SeedConfig slideContent = new SeedConfig((byte) 2);
        slideSpec = new BudgetKey(-472176972, false, slideContent);
        SeedConfig scaleContent = new SeedConfig((byte) 3);
        scaleSpec = new BudgetKey(-2063050741, false, scaleContent);
        // These zero-length arrays can be shared and returned wherever an empty result is needed,
        // because they have no elements that anyone could overwrite.
        emptyIntArray = new int[0];
        emptyLongArray = new long[0];
        emptyObjectArray = new Object[0];
        noneTransitionState = new ForwardingFlag(false);
        emptyStateSpec = new ConstantProvider((byte) 2);
        // Order matters here: normalizeNetworkType stops at the first label that prefixes its
        // input, so reordering these entries changes which label wins.
        networkTypeLabels = new String[]{"5G", "4G", "3G", "2G"};
        emptyStateSpecAlt = new ConstantProvider((byte) 3);
        // Targets the base status-bar classes instead of the subclasses in hookSpecs. It also
        // checks StatusBarStateControllerImpl's state fields and setState, whose descriptor (IZ)Z
        // returns a boolean, so a setState that returns void would fail the check.
        statusBarHookSpecs = new String[]{"core|subtype|com.android.systemui.statusbar.phone.StatusIconContainer||android.view.ViewGroup",
                "core|subtype|com.android.systemui.statusbar.phone.PhoneStatusBarView||android.view.ViewGroup",
                "core|subtype|com.android.systemui.statusbar.phone.KeyguardStatusBarView||android.view.ViewGroup",
                "core|subtype|com.android.systemui.statusbar.pipeline.shared.ui.view.ModernStatusBarView||android.view.ViewGroup",
                "core|method|com.android.systemui.statusbar.phone.StatusIconContainer|onMeasure|(II)V",
                "core|method|com.android.systemui.statusbar.phone.StatusIconContainer|onLayout|(ZIIII)V",
                "core|method|com.android.systemui.statusbar.pipeline.shared.ui.view.ModernStatusBarView|isIconVisible|()Z",
                "core|method|com.android.systemui.statusbar.pipeline.shared.ui.view.ModernStatusBarView|setVisibleState|(IZ)V",
                "core|subtype|com.android.systemui.statusbar.pipeline.mobile.ui.view.ModernStatusBarMobileView||com.android.systemui.statusbar.pipeline.shared.ui.view.ModernStatusBarView",
                "core|subtype|com.android.systemui.statusbar.pipeline.wifi.ui.view.ModernStatusBarWifiView||com.android.systemui.statusbar.pipeline.shared.ui.view.ModernStatusBarView",
                "core|field|com.android.systemui.statusbar.pipeline.mobile.ui.view.ModernStatusBarMobileView|subId|I",
                "core|field|com.android.systemui.statusbar.StatusBarStateControllerImpl|mIsDozing|Z",
                "core|field|com.android.systemui.statusbar.StatusBarStateControllerImpl|mState|I",
                "core|method|com.android.systemui.statusbar.StatusBarStateControllerImpl|setDozeAmountInternal|(F)V",
                "core|method|com.android.systemui.statusbar.StatusBarStateControllerImpl|setState|(IZ)Z"};
        // Expects BatteryMeterView to extend LinearLayout rather than ViewGroup. That is a
        // narrower requirement: a ViewGroup subclass that is not a LinearLayout fails the subtype
        // check.
        batteryMeterHookSpecs = new String[]{"core|subtype|com.android.systemui.battery.BatteryMeterView||android.widget.LinearLayout",
                "core|field|com.android.systemui.battery.BatteryMeterView|mSamsungDrawable|Lcom/android/systemui/battery/SamsungBatteryMeterDrawable;",
                "core|field|com.android.systemui.battery.BatteryMeterView|mTextColor|I",
                "core|field|com.android.systemui.battery.BatteryMeterView|mIsOnAodBattery|Z",
                "core|method|com.android.systemui.battery.BatteryMeterView|updateColors|(III)V"};
        // Two subtype entries name a parent from the status-bar pipeline instead of a framework
        // view class. verifyHookSpec loads that parent with Class.forName, so those pipeline
        // classes must also be present for the check to pass.
        statBatteryHookSpecs = new String[]{"core|subtype|com.oplus.systemui.statusbar.pipeline.battery.ui.view.StatBatteryMeterView||android.widget.LinearLayout",
                "core|field|com.oplus.systemui.statusbar.pipeline.battery.ui.view.StatBatteryMeterView|batteryIcon|Lcom/oplus/systemui/statusbar/pipeline/battery/ui/model/StatBatteryIcon;",
                "core|field|com.oplus.systemui.statusbar.pipeline.battery.ui.view.StatBatteryMeterView|hidden|Z",
                "core|field|com.oplus.systemui.statusbar.pipeline.battery.ui.view.StatBatteryMeterView|disable|Z",
                "core|field|com.oplus.systemui.statusbar.pipeline.battery.ui.model.StatBatteryIcon|tintColor|I",
                "core|method|com.oplus.systemui.statusbar.pipeline.battery.ui.view.StatBatteryMeterView|setBatteryIcon|(Lcom/oplus/systemui/statusbar/pipeline/battery/ui/model/StatBatteryIcon;)V",
                "core|subtype|com.oplus.systemui.statusbar.phone.signal.widget.OplusModernStatusBarMobileView||com.android.systemui.statusbar.pipeline.mobile.ui.view.ModernStatusBarMobileView",
                "core|subtype|com.oplus.systemui.statusbar.phone.signal.widget.OplusModernStatusBarWifiView||com.android.systemui.statusbar.pipeline.wifi.ui.view.ModernStatusBarWifiView"};
        emptyStackTrace = new StackTraceElement[0];
        taggedHandler = new TaggedHandler((byte) 1);
        emptyLongs = new long[0];
        zeroRange = new TextRangeValue(TextRangeValue.pack(0, 0));
    }

    /**
     * The scale that fits a source size into a destination size (both packed floats, width high):
     * the smaller of the two axis ratios, destination over source.
     */
    public static final float minScale(long srcSize, long dstSize) {
        float scaleX = Float.intBitsToFloat((int) (dstSize >> 32)) / Float.intBitsToFloat((int) (srcSize >> 32));
        float scaleY = Float.intBitsToFloat((int) (dstSize & 0xffffffffL)) / Float.intBitsToFloat((int) (srcSize & 0xffffffffL));
        return Math.min(scaleX, scaleY);
    }

    /**
     * style with its paragraph's text direction resolved for the layout direction: unspecified (0)
     * becomes Ltr (1) or Rtl (2), Content (3) becomes ContentOrLtr (4) or ContentOrRtl (5). Other
     * unspecified values keep standing for the paint's defaults.
     */
    public static final TextStyleSpec resolveDefaults(TextStyleSpec style, LayoutDirection direction) {
        ParagraphStyle paragraph = style.paragraphStyle;
        boolean rtl = direction == LayoutDirection.Rtl;
        int textDirection = paragraph.textDirection;
        int resolved = textDirection == 0 ? (rtl ? 2 : 1) : textDirection == 3 ? (rtl ? 5 : 4) : textDirection;
        if (resolved == textDirection) {
            return style;
        }
        return new TextStyleSpec(style.spanStyle, new ParagraphStyle(paragraph.textAlign, resolved, paragraph.lineHeight, paragraph.textIndent,
                paragraph.platformStyle, paragraph.lineHeightStyle, paragraph.lineBreak, paragraph.hyphens, paragraph.textMotion));
    }

    /** The settings a host draws with: the control-centre settings on its two rows, else the session settings. */
    public static final ControlCenterSettings selectSettings(BatteryIslandHost host) {
        return host.isSessionHost() ? host.module.sessionSettings() : host.module.controlCenterSettings();
    }

    /**
     * Clamps index into 0..3 before handing it to SharedUtils.roundToDecimals. For example, index
     * 7 becomes 3 and index -1 becomes 0, so callers can pass any int without a range check.
     */
    public static final float scaleByIndex(float value, int index) {
        return SharedUtils.roundToDecimals(value, Math.max(0, Math.min(3, index)));
    }

    /**
     * Sends a coroutine failure to the handler stored in the context under
     * EmptyKey.exceptionHandlerKey. When there is no handler, or the handler itself throws, the
     * failure goes to RuntimeHelpers.handleUncaughtException instead. This method never rethrows.
     */
    public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
        try {
            // If the context holds nothing under the key, the lookup yields null and control falls
            // through to the uncaught path after the try block.
            CoroutineExceptionHandler handler = (CoroutineExceptionHandler) context.get(EmptyKey.exceptionHandlerKey);
            if (handler != null) {
                handler.handleException(context, exception);
                return;
            }
        } catch (Throwable handlerError) {
            // If the handler rethrew the same object, that object is passed on unwrapped.
            // Otherwise the handler's failure becomes the cause of a new RuntimeException, and the
            // original exception is attached to it as suppressed, so neither stack trace is lost.
            if (exception != handlerError) {
                RuntimeException wrapped = new RuntimeException("Exception while trying to handle coroutine exception", handlerError);
                PreferenceHelper.addSuppressed(wrapped, exception);
                exception = wrapped;
            }
            RuntimeHelpers.handleUncaughtException(context, exception);
            return;
        }
        RuntimeHelpers.handleUncaughtException(context, exception);
    }

    /**
     * Moves the scaled value part of the way toward 60 as progress rises. Progress is clamped to
     * 0..1 and at most 35% of the gap is closed. For example, if scaleForLevel gives 100, progress
     * 0 returns 100 and progress 1 returns 0.65 × 40 + 60 = 86.
     */
    public static final float computeOffsetExpanded(float progress, float base, int level) {
        float range = SharedUtils.scaleForLevel(base, level) - 60.0F;
        return (1.0F - UtilityHelpers.clamp01(progress) * 0.35F) * range + 60.0F;
    }

    /**
     * Works like computeOffsetExpanded with a floor of 58. The scaled value first goes through
     * SharedUtils.atLeast with 38, then 3.5 is taken off before the gap is measured. If that step
     * gives 100, the gap is 38.5, so progress 0 returns 96.5 and progress 1 returns 0.65 × 38.5 +
     * 58 = 83.025.
     */
    public static final float computeOffsetCollapsed(float progress, float base, int level) {
        float range = SharedUtils.atLeast(SharedUtils.scaleForLevel(base, level), 38.0F) - 3.5F - 58.0F;
        return (1.0F - UtilityHelpers.clamp01(progress) * 0.35F) * range + 58.0F;
    }

    /**
     * Returns true only when the node config's value under LayoutNodeKeys.stateKey is not
     * StaticKeys.inferredValue and the config also contains KeyHolder.firstKey or
     * KeyHolder.secondKey.
     */
    public static final boolean shouldShowBatteryIcon(ScopeNode node) {
        PropertyKey key = LayoutNodeKeys.stateKey;
        MutableScatterMap config = node.config;
        Object value = config.get(key);
        Object state = value == null ? null : value;
        return !Comparisons.areEqual(state, StaticKeys.inferredValue)
                && (config.containsKey(KeyHolder.firstKey) || config.containsKey(KeyHolder.secondKey));
    }

    /**
     * When centered, the offset moves back from 60 by half of fraction × size. Otherwise it moves
     * back from 112 (120 minus 8) by the whole of it. For example, fraction 0.5 and size 40 give
     * 50 when centered and 92 when not.
     */
    public static final float computeSlideOffset(float fraction, float size, boolean centered) {
        if (centered) {
            return 60.0F - fraction * size / 2.0F;
        }
        return 120.0F - fraction * size - 8.0F;
    }

    /**
     * Empties one slot of the writer's slot array and checks that it held the expected object. The
     * slot is cleared whether or not the check passes; a mismatch goes to Diagnostics.error with
     * both values in the message.
     */
    public static final void releaseSlot(OpLayout writer, int slot, Object expected) {
        int index = writer.dataIndex(slot);
        Object[] slots = writer.slots;
        Object actual = slots[index];
        slots[index] = SlotEmpty.EMPTY;
        if (expected == actual) {
            return;
        }
        Diagnostics.error("Slot table is out of sync (expected " + expected + ", got " + actual + ")");
    }

    /**
     * Removes every ParagraphRange whose position is in [start, end). The list must already be
     * sorted by position, because findInsertIndex binary-searches it.
     */
    public static final void removeRangeByStart(ArrayList list, int start, int end) {
        int index = findInsertIndex(list, start);
        // A miss comes back as -(insertion point + 1), and this pair of steps turns it back into
        // the insertion point. For example, -3 becomes -2 after the increment and then 2 after
        // negation.
        if (index < 0) {
            index++;
            index = -index;
        }
        // The index is never advanced, because each removal shifts the next element into the same
        // position. The loop stops at the first range whose position is at or beyond end, or at
        // the end of the list.
        while (index < list.size() && ((ParagraphRange) list.get(index)).position < end) {
            ParagraphRange removed = (ParagraphRange) list.remove(index);
        }
    }

    /**
     * Returns the node's owner. A null owner throws the exception built by
     * MessageFormatter.createException with the message "Required value was null.".
     */
    public static final OwnerView requireValue(LayoutNode node) {
        OwnerView owner = node.owner;
        if (owner == null) {
            throw MessageFormatter.createException("Required value was null.");
        }
        return owner;
    }

    /**
     * Looks up a non-static method declared on type whose name is one of the comma-separated names
     * and whose JVM descriptor equals descriptor. Names are tried left to right, so in
     * "enableAnimation$1,enableAnimation" the first alias wins when both exist. Any failure,
     * including the final NoSuchMethodException, is rethrown unchanged without being declared.
     */
    public static final Method findDeclaredMethod(Class type, String names, String descriptor) {
        try {
            // Splits on commas by hand. Without a comma the whole string becomes a one-element
            // list; otherwise each stretch between matches, plus the tail after the last comma,
            // becomes an entry, so "a,b" gives ["a", "b"].
            Pattern pattern = Pattern.compile(",");
            Matcher matcher = pattern.matcher(names);
            List parts;
            if (!matcher.find()) {
                parts = ArrangeUtil.toSingletonList(names.toString());
            } else {
                ArrayList split = new ArrayList<>(10);
                int start = 0;
                do {
                    split.add(names.subSequence(start, matcher.start()).toString());
                    start = matcher.end();
                } while (matcher.find());
                split.add(names.subSequence(start, names.length()).toString());
                parts = split;
            }
            // Trailing empty entries are dropped, like String.split does.
            Collection trimmed;
            trim: {
                scan: {
                    if (!parts.isEmpty()) {
                        ListIterator iterator = parts.listIterator(parts.size());
                        do {
                            if (!iterator.hasPrevious()) {
                                break scan;
                            }
                        } while (((String) iterator.previous()).length() == 0);
                        // The backward scan stops on the last non-empty entry, whose index equals
                        // nextIndex(), so the first nextIndex() + 1 entries are kept. For example,
                        // "a,b,," splits to ["a", "b", "", ""], the scan stops at "b" with
                        // nextIndex 1, and ["a", "b"] remains.
                        trimmed = CollectionUtils.subList(iterator.nextIndex() + 1, parts);
                        break trim;
                    }
                }
                // Reached when every entry is empty, for example when names is "". The name loop
                // below then has nothing to try, and the method throws NoSuchMethodException.
                trimmed = EmptyList.INSTANCE;
            }
            for (String name : (String[]) trimmed.toArray(new String[0])) {
                // getDeclaredMethods lists only methods declared on type itself, not inherited
                // ones, so an alias that is declared only in a superclass is not found.
                Method[] declaredMethods = type.getDeclaredMethods();
                for (Method method : declaredMethods) {
                    if (Comparisons.areEqual(method.getName(), name) && toMethodDescriptor(method).equals(descriptor)
                            && !Modifier.isStatic(method.getModifiers())) {
                        return method;
                    }
                }
            }
            // The message is simply the raw names followed by the descriptor, for example
            // "updateVisibility$6,updateVisibility$1$1()V".
            throw new NoSuchMethodException(new StringBuilder(names).append(descriptor).toString());
        } catch (Throwable thrown) {
            // rethrow passes on the original Throwable as it is. Callers therefore see
            // NoSuchMethodException or any reflection error directly, even though this method
            // declares no checked exceptions.
            throw rethrow(thrown);
        }
    }

    /**
     * Maps a Java class name, or a Kotlin internal companion-object class, to the matching simple
     * Kotlin name. It returns "Companion" for companion objects and null for any name that is not
     * in the table.
     */
    public static String toSimpleKotlinName(String name) {
        int hashCode = name.hashCode();
        // Switching on String.hashCode narrows the candidates quickly. Every case then confirms
        // with equals, because different strings can share a hash, and any name that fails the
        // equals check returns null.
        switch (hashCode) {
            case -2061550653:
                if (!name.equals("kotlin.jvm.internal.DoubleCompanionObject")) {
                    return null;
                }
                return "Companion";
            case -2056817302:
                if (name.equals("java.lang.Integer")) {
                    return "Int";
                }
                return null;
            case -2034166429:
                if (name.equals("java.lang.Cloneable")) {
                    return "Cloneable";
                }
                return null;
            case -1979556166:
                if (name.equals("java.lang.annotation.Annotation")) {
                    return "Annotation";
                }
                return null;
            case -1571515090:
                if (name.equals("java.lang.Comparable")) {
                    return "Comparable";
                }
                return null;
            case -1383349348:
                if (name.equals("java.util.Map")) {
                    return "Map";
                }
                return null;
            case -1383343454:
                if (name.equals("java.util.Set")) {
                    return "Set";
                }
                return null;
            case -1325958191:
                if (name.equals("double")) {
                    return "Double";
                }
                return null;
            case -1182275604:
                if (!name.equals("kotlin.jvm.internal.ByteCompanionObject")) {
                    return null;
                }
                return "Companion";
            case -1062240117:
                if (name.equals("java.lang.CharSequence")) {
                    return "CharSequence";
                }
                return null;
            case -688322466:
                if (name.equals("java.util.Collection")) {
                    return "Collection";
                }
                return null;
            case -527879800:
                if (name.equals("java.lang.Float")) {
                    return "Float";
                }
                return null;
            case -515992664:
                if (name.equals("java.lang.Short")) {
                    return "Short";
                }
                return null;
            case -246476834:
                if (!name.equals("kotlin.jvm.internal.CharCompanionObject")) {
                    return null;
                }
                return "Companion";
            case -207262728:
                if (!name.equals("kotlin.jvm.internal.LongCompanionObject")) {
                    return null;
                }
                return "Companion";
            case -165139126:
                if (name.equals("java.util.Map$Entry")) {
                    return "Entry";
                }
                return null;
            case 104431:
                if (!name.equals("int")) {
                    return null;
                }
                return "Int";
            case 3039496:
                if (name.equals("byte")) {
                    return "Byte";
                }
                return null;
            case 3052374:
                if (name.equals("char")) {
                    return "Char";
                }
                return null;
            case 3327612:
                if (name.equals("long")) {
                    return "Long";
                }
                return null;
            // Both "boolean" and "java.lang.Boolean" break out of the switch instead of returning,
            // and land on the shared "Boolean" return at the end.
            case 64711720:
                if (name.equals("boolean")) {
                    break;
                }
                return null;
            case 65821278:
                if (name.equals("java.util.List")) {
                    return "List";
                }
                return null;
            case 77230534:
                if (!name.equals("kotlin.jvm.internal.ShortCompanionObject")) {
                    return null;
                }
                return "Companion";
            case 97526364:
                if (!name.equals("float")) {
                    return null;
                }
                return "Float";
            case 109413500:
                if (!name.equals("short")) {
                    return null;
                }
                return "Short";
            case 155276373:
                if (!name.equals("java.lang.Character")) {
                    return null;
                }
                return "Char";
            case 226173651:
                if (!name.equals("kotlin.jvm.internal.EnumCompanionObject")) {
                    return null;
                }
                return "Companion";
            case 344809556:
                if (!name.equals("java.lang.Boolean")) {
                    return null;
                }
                break;
            case 398507100:
                if (!name.equals("java.lang.Byte")) {
                    return null;
                }
                return "Byte";
            case 398585941:
                if (name.equals("java.lang.Enum")) {
                    return "Enum";
                }
                return null;
            case 398795216:
                if (!name.equals("java.lang.Long")) {
                    return null;
                }
                return "Long";
            case 482629606:
                if (!name.equals("kotlin.jvm.internal.FloatCompanionObject")) {
                    return null;
                }
                return "Companion";
            case 499831342:
                if (name.equals("java.util.Iterator")) {
                    return "Iterator";
                }
                return null;
            case 577341676:
                if (name.equals("java.util.ListIterator")) {
                    return "ListIterator";
                }
                return null;
            case 599019395:
                if (!name.equals("kotlin.jvm.internal.StringCompanionObject")) {
                    return null;
                }
                return "Companion";
            case 761287205:
                if (!name.equals("java.lang.Double")) {
                    return null;
                }
                return "Double";
            case 1052881309:
                if (name.equals("java.lang.Number")) {
                    return "Number";
                }
                return null;
            case 1063877011:
                if (name.equals("java.lang.Object")) {
                    return "Any";
                }
                return null;
            case 1195259493:
                if (name.equals("java.lang.String")) {
                    return "String";
                }
                return null;
            case 1275614662:
                if (name.equals("java.lang.Iterable")) {
                    return "Iterable";
                }
                return null;
            case 1383693018:
                if (!name.equals("kotlin.jvm.internal.BooleanCompanionObject")) {
                    return null;
                }
                return "Companion";
            case 1630335596:
                if (name.equals("java.lang.Throwable")) {
                    return "Throwable";
                }
                return null;
            case 1877171123:
                if (!name.equals("kotlin.jvm.internal.IntCompanionObject")) {
                    return null;
                }
                return "Companion";
            // The FunctionN hashes fall into three runs that are not covered by the first switch,
            // so unmatched hashes are passed down through nested switches: Function10–19, then
            // Function20–22, then Function0–9.
            default:
                switch (hashCode) {
                    case -1811142716:
                        if (name.equals("kotlin.jvm.functions.Function10")) {
                            return "Function10";
                        }
                        return null;
                    case -1811142715:
                        if (name.equals("kotlin.jvm.functions.Function11")) {
                            return "Function11";
                        }
                        return null;
                    case -1811142714:
                        if (name.equals("kotlin.jvm.functions.Function12")) {
                            return "Function12";
                        }
                        return null;
                    case -1811142713:
                        if (name.equals("kotlin.jvm.functions.Function13")) {
                            return "Function13";
                        }
                        return null;
                    case -1811142712:
                        if (name.equals("kotlin.jvm.functions.Function14")) {
                            return "Function14";
                        }
                        return null;
                    case -1811142711:
                        if (name.equals("kotlin.jvm.functions.Function15")) {
                            return "Function15";
                        }
                        return null;
                    case -1811142710:
                        if (name.equals("kotlin.jvm.functions.Function16")) {
                            return "Function16";
                        }
                        return null;
                    case -1811142709:
                        if (name.equals("kotlin.jvm.functions.Function17")) {
                            return "Function17";
                        }
                        return null;
                    case -1811142708:
                        if (name.equals("kotlin.jvm.functions.Function18")) {
                            return "Function18";
                        }
                        return null;
                    case -1811142707:
                        if (name.equals("kotlin.jvm.functions.Function19")) {
                            return "Function19";
                        }
                        return null;
                    default:
                        switch (hashCode) {
                            case -1811142685:
                                if (name.equals("kotlin.jvm.functions.Function20")) {
                                    return "Function20";
                                }
                                return null;
                            case -1811142684:
                                if (name.equals("kotlin.jvm.functions.Function21")) {
                                    return "Function21";
                                }
                                return null;
                            case -1811142683:
                                if (name.equals("kotlin.jvm.functions.Function22")) {
                                    return "Function22";
                                }
                                return null;
                            default:
                                switch (hashCode) {
                                    case 80123371:
                                        if (name.equals("kotlin.jvm.functions.Function0")) {
                                            return "Function0";
                                        }
                                        return null;
                                    case 80123372:
                                        if (name.equals("kotlin.jvm.functions.Function1")) {
                                            return "Function1";
                                        }
                                        return null;
                                    case 80123373:
                                        if (name.equals("kotlin.jvm.functions.Function2")) {
                                            return "Function2";
                                        }
                                        return null;
                                    case 80123374:
                                        if (name.equals("kotlin.jvm.functions.Function3")) {
                                            return "Function3";
                                        }
                                        return null;
                                    case 80123375:
                                        if (name.equals("kotlin.jvm.functions.Function4")) {
                                            return "Function4";
                                        }
                                        return null;
                                    case 80123376:
                                        if (name.equals("kotlin.jvm.functions.Function5")) {
                                            return "Function5";
                                        }
                                        return null;
                                    case 80123377:
                                        if (name.equals("kotlin.jvm.functions.Function6")) {
                                            return "Function6";
                                        }
                                        return null;
                                    case 80123378:
                                        if (name.equals("kotlin.jvm.functions.Function7")) {
                                            return "Function7";
                                        }
                                        return null;
                                    case 80123379:
                                        if (name.equals("kotlin.jvm.functions.Function8")) {
                                            return "Function8";
                                        }
                                        return null;
                                    case 80123380:
                                        if (name.equals("kotlin.jvm.functions.Function9")) {
                                            return "Function9";
                                        }
                                        return null;
                                    default:
                                        return null;
                                }
                        }
                }
        }
        // Reached only from the two boolean cases that break out of the outer switch.
        return "Boolean";
    }

    /**
     * Turns one parent transition state into an EnterExitState, using the visible predicate. Every
     * path opens and closes its own replace group inside the outer group, so the composer's group
     * stack stays balanced whichever branch runs.
     */
    public static final EnterExitState resolveTransitionState(TransitionState transition, ActionFunction visible, Object state, Composer composer) {
        composer.startGroup(-422486566, 0, transition, null);
        EnterExitState result;
        // While seeking, no state is remembered. The result is Visible if state is visible,
        // PostExit if the transition's current state is visible, and PreEnter otherwise.
        if (transition.isSeeking()) {
            composer.startReplaceGroup(-212166497);
            composer.endGroup(false);
            result = ((Boolean) visible.invoke(state)).booleanValue() ? EnterExitState.Visible
                    : ((Boolean) visible.invoke(transition.getCurrentState())).booleanValue() ? EnterExitState.PostExit : EnterExitState.PreEnter;
        } else {
            composer.startReplaceGroup(-211886815);
            // A remembered flag records whether the content has ever been visible. It is created
            // as false on first composition and read back from the same slot on later
            // compositions.
            Object slot = composer.nextSlot();
            if (slot == SlotEmpty.EMPTY) {
                slot = SharedUtils.mutableStateOf(Boolean.FALSE);
                composer.updateValue(slot);
            }
            StateHolder wasVisible = (StateHolder) slot;
            Object pendingValue = transition.pendingStateValue.getValue();
            // The flag is set when the current state, or a non-null pending state, is visible.
            // This method only ever sets it to true, never back to false.
            if ((Boolean) visible.invoke(transition.getCurrentState()) || pendingValue != null && (Boolean) visible.invoke(pendingValue)) {
                wasVisible.setValue(Boolean.TRUE);
            }
            // An invisible state resolves to PreEnter when the pending state is visible. Otherwise
            // it resolves to PostExit once the content has been visible, and to PreEnter when it
            // never was. For example, an invisible state with no pending value and the flag set
            // gives PostExit.
            result = ((Boolean) visible.invoke(state)).booleanValue() ? EnterExitState.Visible
                    : pendingValue != null && ((Boolean) visible.invoke(pendingValue)).booleanValue() ? EnterExitState.PreEnter
                    : ((Boolean) wasVisible.getValue()).booleanValue() ? EnterExitState.PostExit : EnterExitState.PreEnter;
            composer.endGroup(false);
        }
        composer.endGroup(false);
        return result;
    }

    /**
     * Turns labels such as "5G+" into the bare "5G" by matching the first entry of
     * networkTypeLabels that prefixes type. Null becomes "", and every other input is returned
     * unchanged.
     */
    public static final String normalizeNetworkType(String type) {
        if (type == null) {
            return "";
        }
        int index = 0;
        while (index < 4) {
            String label = networkTypeLabels[index];
            if (!type.startsWith(label)) {
                index++;
                continue;
            }
            int extra = type.length() - label.length();
            // Only one or two extra characters collapse to the label. "4GA" gives "4G", an exact
            // "4G" is returned as it is, and "4GLTE", with three extras, is kept whole.
            if (extra > 0 && extra <= 2) {
                return label;
            }
            // The first label that prefixes type ends the search even when the label is not
            // returned, so no later label is tried.
            break;
        }
        return type;
    }

    /**
     * Codes 0–4 select ARGB_8888, ALPHA_8, RGB_565, RGBA_F16 and HARDWARE in that order. Any other
     * value, including negatives, falls back to ARGB_8888.
     */
    public static final Bitmap.Config toBitmapConfig(int value) {
        if (value == 0) {
            return Bitmap.Config.ARGB_8888;
        }
        if (value == 1) {
            return Bitmap.Config.ALPHA_8;
        }
        if (value == 2) {
            return Bitmap.Config.RGB_565;
        }
        if (value == 3) {
            return Bitmap.Config.RGBA_F16;
        }
        if (value == 4) {
            return Bitmap.Config.HARDWARE;
        }
        return Bitmap.Config.ARGB_8888;
    }

    /**
     * Caps a sequence at about 5000 chars through StringUtils.subSequence. Sequences already at or
     * under 5000 are returned as the same object.
     */
    public static final CharSequence truncateTo5000(CharSequence sequence) {
        if (sequence.length() <= 5000) {
            return sequence;
        }
        // If chars 4999 and 5000 form a surrogate pair, the cut point moves to 4999, so the kept
        // text never ends on half of a code point.
        if (Character.isHighSurrogate(sequence.charAt(4999)) && Character.isLowSurrogate(sequence.charAt(5000))) {
            return StringUtils.subSequence(sequence, 4999);
        }
        return StringUtils.subSequence(sequence, 5000);
    }

    /**
     * Accepts offset only in the inclusive range 0..length, so for length 5 an offset of 5 passes
     * and 6 fails. On failure it calls Preconditions.fail with a message naming the original
     * offset, the returned offset and the range.
     */
    public static final void checkOriginalToTransformed(int offset, int length, int original) {
        if ((offset >= 0 && offset <= length ? 1 : 0) == 0) {
            Preconditions.fail(MessageFormatter.format("OffsetMapping.originalToTransformed returned invalid mapping: ", original, " -> ", offset,
                    " is not in range of transformed text [0, ").append(length).append("]").toString());
        }
    }

    /**
     * Same inclusive 0..length check as checkOriginalToTransformed, reported for the reverse
     * mapping.
     */
    public static final void checkTransformedToOriginal(int offset, int length, int transformed) {
        if ((offset >= 0 && offset <= length ? 1 : 0) == 0) {
            Preconditions.fail(MessageFormatter.format("OffsetMapping.transformedToOriginal returned invalid mapping: ", transformed, " -> ", offset,
                    " is not in range of original text [0, ").append(length).append("]").toString());
        }
    }

    /**
     * Emits one layout node created by a remembered NodeFactory and pushes modifier, density,
     * lifecycle, brush, keyboard options, composition locals and callbacks into it through Updater
     * setters. It then stores a restart holder so the node can be updated on its own when its
     * inputs change.
     */
    public static final void runTransitionLayout(ActionFunction factory, Combinable modifier, ActionFunction onReset, ActionFunction update, Composer composer, int changed) {
        composer.startRestartGroup(-180024211);
        // Each parameter takes a three-bit field in dirty, with 4 meaning changed and 2 meaning
        // unchanged. The modifier field is forced by the constant 0x180, so the composer never
        // compares the modifier.
        int dirty = changed | (composer.changedInstance(factory) ? 4 : 2) | 0x180 | (composer.changedInstance(onReset) ? 2048 : 1024)
                | (composer.changedInstance(update) ? 16384 : 8192);
        // 0x2492 puts the unchanged pattern 2 in every checked field and leaves bit 0 clear. The
        // group therefore skips only when the masked bits show every input unchanged and bit 0 is
        // not set; anything else runs the body.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            // The focus group, properties, target and focusable elements are appended in this
            // fixed order after the caller's modifier, then materialized against the current
            // composer.
            Combinable materialized = RuntimeHelpers.materializeModifier(composer, modifier.andThen(FocusGroupElement.INSTANCE)
                    .andThen(FocusPropertiesElement.INSTANCE).andThen(FocusTargetElement.INSTANCE).andThen(FocusableElement.INSTANCE));
            DensityUnitConverter density = (DensityUnitConverter) composer.consume(CompositionLocals.localDensity);
            LayoutDirection keyboardOptions = (LayoutDirection) composer.consume(CompositionLocals.localKeyboardOptions);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalScope();
            LifecycleOwner lifecycle = (LifecycleOwner) composer.consume(LifecycleLocals.localLifecycle);
            BrushProvider brush = (BrushProvider) composer.consume(BrushLocals.localBrush);
            composer.startReplaceGroup(1314774735);
            int innerKeyHash = Long.hashCode(composer.compoundKeyHash);
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            ParentComposition parent = MotionHelpers.rememberParentComposition(composer);
            int factoryFlags = dirty & 0xe;
            StateRegistry font = (StateRegistry) composer.consume(FontLocals.localFont);
            View view = (View) composer.consume(AndroidLocals.localView);
            // The remembered factory is rebuilt when the context, parent composition, font, inner
            // key hash or view instance differs, or when factory is reported changed. If the
            // caller's flags for factory are inconclusive the composer compares it; a caller flag
            // of 4 forces the rebuild.
            boolean invalid = composer.changedInstance(context)
                    | ((factoryFlags & 0xe ^ 6) > 4 && composer.changed(factory) || (factoryFlags & 6) == 4)
                    | composer.changedInstance(parent) | composer.changedInstance(font)
                    | composer.changedInt(innerKeyHash) | composer.changedInstance(view);
            Object factorySlot = composer.nextSlot();
            if (invalid || factorySlot == SlotEmpty.EMPTY) {
                LambdaHolder holder = new LambdaHolder((byte) 0);
                factorySlot = holder;
                holder.context = context;
                holder.factory = factory;
                holder.parent = parent;
                holder.font = font;
                holder.compositeKeyHash = innerKeyHash;
                holder.view = view;
                // The fence keeps the holder's field stores ordered before the store that
                // publishes it into the slot table.
                VarHandle.storeStoreFence();
                composer.updateValue(factorySlot);
            }
            NoArgFunction nodeFactory = (NoArgFunction) factorySlot;
            composer.startGroup(125, 1, null, null);
            composer.nodeExpected = true;
            // A new node is created only while the composer is inserting. During recomposition the
            // existing node is reused, and the setters below update it in place.
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // Each Updater.set hands one value to the node through its own setter lambda. The
            // composite key hash is passed boxed as an Integer.
            Updater.set(EmptyKey.setCompositionLocalMap, composer, localMap);
            Updater.set(new LambdaFunction((byte) 2), composer, materialized);
            Updater.set(new LambdaFunction((byte) 3), composer, density);
            Updater.set(new LambdaFunction((byte) 4), composer, lifecycle);
            Updater.set(new LambdaFunction((byte) 5), composer, brush);
            Updater.set(new LambdaFunction((byte) 6), composer, keyboardOptions);
            Integer boxedHash = keyHash;
            Updater.set(EmptyKey.setCompositeKeyHash, composer, boxedHash);
            Updater.set(new LambdaFunction((byte) 0), composer, update);
            Updater.set(new LambdaFunction((byte) 1), composer, onReset);
            composer.endGroup(true);
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        // When endRestartGroup returns a scope, the holder stores the original arguments, so a
        // later recomposition can re-run this function alone with the same inputs.
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            ViewRestartHolder restart = new ViewRestartHolder((byte) 0);
            restart.factory = factory;
            restart.modifier = modifier;
            restart.onReset = onReset;
            restart.update = update;
            VarHandle.storeStoreFence();
            scope.updateScope = restart;
        }
    }

    /**
     * Drives one animated-visibility child. It resolves parent states to EnterExitState, keeps a
     * child transition and a per-child StateRecord across recompositions, and merges the enter and
     * exit specs. It builds veil, slide, shrink, alpha, scale and origin animations only when
     * needed, then emits a layout node that runs content. Content is omitted entirely when it is
     * fully exited and shouldDispose agrees.
     */
    public static final void runAnimatedVisibilityContent(TransitionState transition, ActionFunction visible, Combinable modifier, EnterTransition enter,
            ExitTransition exit, CoroutineScope shouldDispose, TransitionScope scope, boolean forceRender, BudgetKey content, Composer composer,
            int changed, int defaults) {
        EnterTransition enterParam = enter;
        composer.startRestartGroup(978633943);
        int dirty;
        // Each parameter is compared only when the caller left its field at zero. Otherwise the
        // caller's flags are trusted as given.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(transition) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(visible) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(enter) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(exit) ? 16384 : 8192;
        }
        int dirty1 = ((0x30000 & changed) == 0 ? dirty | (composer.changedInstance(shouldDispose) ? 131072 : 65536) : dirty) | 0x180000;
        if ((0xc00000 & changed) == 0) {
            // Bit 0x1000000 from the caller picks identity comparison (changedInstance) for scope
            // over equality. runVisibilityWithParams always sets it.
            dirty1 |= ((0x1000000 & changed) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 8388608 : 4194304;
        }
        // Bit 0x100 of defaults means forceRender was not supplied: its field is then marked
        // static and forceRender is reset to false below. For example, the 320 passed by
        // runVisibilityWithParams includes 256, so forceRender is false on that path.
        int forceDefault = defaults & 0x100;
        if (forceDefault != 0) {
            dirty1 |= 0x6000000;
        } else if ((0x6000000 & changed) == 0) {
            dirty1 |= composer.changedBoolean(forceRender) ? 67108864 : 33554432;
        }
        int dirty2 = (changed & 0x30000000) == 0 ? dirty1 | (composer.changedInstance(content) ? 536870912 : 268435456) : dirty1;
        if (composer.shouldExecute(dirty2 & 1, (dirty2 & 0x12492493) != 306783378)) {
            if (forceDefault != 0) {
                forceRender = false;
            }
            MutableValue pendingState = transition.pendingStateValue;
            MutableValue targetState = transition.targetStateValue;
            Object pendingValue = pendingState.getValue();
            // When rendering is not forced, target, current and pending states are all invisible,
            // and the transition is neither seeking nor running, the body emits nothing. The
            // content is then dropped from the tree.
            if (!forceRender && !(Boolean) visible.invoke(targetState.getValue()) && !(Boolean) visible.invoke(transition.getCurrentState())
                    && (pendingValue == null || !(Boolean) visible.invoke(pendingValue)) && !transition.isSeeking() && !transition.isRunning()) {
                composer.startReplaceGroup(249450155);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(246688241);
                int childFlags = dirty2 & 0xe | 0x30;
                int transitionFlags = childFlags & 0xe;
                int initialChanged = (transitionFlags ^ 6) > 4 && composer.changed(transition) || (childFlags & 6) == 4 ? 1 : 0;
                Object initialSlot = composer.nextSlot();
                EmptyMarker empty = SlotEmpty.EMPTY;
                // Remembers the parent's current state from first composition, or from the last
                // time the transition changed, as the initial state for the child.
                if (initialChanged != 0 || initialSlot == empty) {
                    initialSlot = transition.getCurrentState();
                    composer.updateValue(initialSlot);
                }
                // While seeking, the live current state replaces the remembered one, so scrubbing
                // starts from where the parent actually is.
                Object initialState = transition.isSeeking() ? transition.getCurrentState() : initialSlot;
                composer.startReplaceGroup(-1260162954);
                EnterExitState initialEnterExit = resolveTransitionState(transition, visible, initialState, composer);
                composer.endGroup(false);
                Object targetValue = targetState.getValue();
                composer.startReplaceGroup(-1260162954);
                EnterExitState targetEnterExit = resolveTransitionState(transition, visible, targetValue, composer);
                composer.endGroup(false);
                int childFlags2 = transitionFlags | 0xc00;
                int childChanged = childFlags2 & 0xe ^ 6;
                int childTransitionChanged = childChanged > 4 && composer.changed(transition) || (childFlags2 & 6) == 4 ? 1 : 0;
                Object childSlot = composer.nextSlot();
                // The child transition is created once per parent transition. Its starting
                // EnterExitState is the resolved initial state.
                if (childTransitionChanged != 0 || childSlot == empty) {
                    TransitionHolder holder = new TransitionHolder(initialEnterExit);
                    childSlot = new TransitionState(holder, transition);
                    composer.updateValue(childSlot);
                }
                TransitionState child = (TransitionState) childSlot;
                boolean disposeChanged = (childChanged > 4 && composer.changed(transition) || (childFlags2 & 6) == 4) | composer.changed(child);
                Object disposeSlot = composer.nextSlot();
                // The disposable effect is rebuilt when the parent or the child changes, so the
                // pair is registered and released together.
                if (disposeChanged || disposeSlot == empty) {
                    Tag dispose = new Tag((byte) 17);
                    disposeSlot = dispose;
                    dispose.first = transition;
                    dispose.second = child;
                    VarHandle.storeStoreFence();
                    composer.updateValue(disposeSlot);
                }
                RuntimeHelpers.disposableEffect(child, (ActionFunction) disposeSlot, composer);
                // While seeking, the child is scrubbed between the two resolved states. Otherwise
                // it animates toward the target, and its seeking flag is cleared so it leaves any
                // earlier seek.
                if (transition.isSeeking()) {
                    child.seek(initialEnterExit, targetEnterExit);
                } else {
                    child.updateTarget(targetEnterExit);
                    child.seekingFlag.setValue(Boolean.FALSE);
                }
                // Outside seeking, the parent's pending state, resolved through the predicate, is
                // copied into the child, so both keep the same pending target.
                if (!transition.isSeeking()) {
                    composer.startReplaceGroup(782386797);
                    Object parentPending = transition.pendingStateValue.getValue();
                    EnterExitState pendingEnterExit;
                    if (parentPending == null) {
                        composer.startReplaceGroup(782437481);
                        composer.endGroup(false);
                        pendingEnterExit = null;
                    } else {
                        composer.startReplaceGroup(782437482);
                        composer.startReplaceGroup(-1260162954);
                        pendingEnterExit = resolveTransitionState(transition, visible, parentPending, composer);
                        composer.endGroup(false);
                        composer.endGroup(false);
                    }
                    MutableValue childTargetState = child.targetStateValue;
                    MutableValue childPendingState = child.pendingStateValue;
                    Object previousPending = childPendingState.getValue();
                    int resetPending;
                    // A reset is needed when the child had a pending value that has just
                    // disappeared and the child is already at its target. The pending state was
                    // dropped without ever becoming the target.
                    if (previousPending != null && pendingEnterExit == null
                            && Comparisons.areEqual(childTargetState.getValue(), child.getCurrentState())) {
                        resetPending = 1;
                    } else {
                        resetPending = 0;
                    }
                    childPendingState.setValue(pendingEnterExit);
                    if (resetPending != 0) {
                        Object currentTarget = childTargetState.getValue();
                        // Rewinds the child to a segment from the dropped pending value to the
                        // current target. If play time is still Long.MIN_VALUE it asks for
                        // children to be updated. It writes -2 into every animation's resetValue
                        // so each one restarts from the new segment.
                        ChangeRecord segment = new ChangeRecord(previousPending, currentTarget);
                        child.segmentValue.setValue(segment);
                        child.owner.currentValue.setValue(previousPending);
                        if (child.playTimeState.get() == Long.MIN_VALUE) {
                            child.updateChildrenNeeded.setValue(Boolean.TRUE);
                        }
                        AnimationList animations = child.animations;
                        ItemList items = LayoutMetrics.snapshot(animations).items;
                        int count = items.size();
                        for (int index = 0; index < count; index++) {
                            ((AnimatedValue) items.get(index)).resetValue.setFloatValue(-2.0F);
                        }
                    }
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(782538635);
                    composer.endGroup(false);
                }
                SizeRule unusedRule = VisibilityDefaults.fullSizeRule;
                boolean recordChanged = composer.changed(child);
                Object recordSlot = composer.nextSlot();
                // A fresh record is built per child transition. Alpha and scale start at 1,
                // offsets and sizes at 0 and transform origins at the centre (0.5, 0.5), and the
                // per-property animations are created lazily on first use.
                if (recordChanged || recordSlot == empty) {
                    StateRecord newRecord = new StateRecord();
                    recordSlot = newRecord;
                    StateGroup newGroup = new StateGroup();
                    newGroup.status = SharedUtils.mutableStateOf(AuState.Idle);
                    TransitionValues newValues = new TransitionValues();
                    Boolean off = Boolean.FALSE;
                    newValues.pending = SharedUtils.mutableStateOf(off);
                    newValues.progress = new MutableFloatState(1.0F);
                    newValues.running = SharedUtils.mutableStateOf(off);
                    newValues.fraction = new MutableFloatState(1.0F);
                    newValues.finished = SharedUtils.mutableStateOf(off);
                    newValues.origin = SharedUtils.mutableStateOf(OriginState.box(TransformOrigins.pack(0.5F, 0.5F)));
                    newValues.visible = SharedUtils.mutableStateOf(off);
                    newValues.offset = SharedUtils.mutableStateOf(ColorBoxes.box(0L));
                    VarHandle.storeStoreFence();
                    newGroup.values = newValues;
                    int unusedVersion = TimeSource.version;
                    newGroup.startNanos = System.nanoTime() - TimeSource.origin;
                    newGroup.offset = 0L;
                    newGroup.alpha = 1.0F;
                    newGroup.scale = 1.0F;
                    newGroup.origin = TransformOrigins.pack(0.5F, 0.5F);
                    newGroup.size = 0L;
                    newGroup.targetAlpha = 1.0F;
                    newGroup.targetScale = 1.0F;
                    newGroup.targetOffset = 0L;
                    newGroup.targetSize = 0L;
                    newGroup.targetOrigin = TransformOrigins.pack(0.5F, 0.5F);
                    newGroup.currentAlpha = 1.0F;
                    newGroup.currentScale = 1.0F;
                    newGroup.currentOffset = 0L;
                    newGroup.currentOrigin = TransformOrigins.pack(0.5F, 0.5F);
                    kotlin.LazyThreadSafetyMode mode = kotlin.LazyThreadSafetyMode.NONE;
                    newGroup.alphaAnim = Util.lazy(mode, new IndexedInitializer((byte) 11));
                    newGroup.scaleAnim = Util.lazy(mode, new IndexedInitializer((byte) 12));
                    newGroup.offsetAnim = Util.lazy(mode, new IndexedInitializer((byte) 13));
                    newGroup.sizeAnim = Util.lazy(mode, new IndexedInitializer((byte) 14));
                    newGroup.originAnim = Util.lazy(mode, new IndexedInitializer((byte) 15));
                    VarHandle.storeStoreFence();
                    newRecord.group = newGroup;
                    VarHandle.storeStoreFence();
                    composer.updateValue(recordSlot);
                }
                StateRecord record = (StateRecord) recordSlot;
                MutableValue childPending = child.pendingStateValue;
                MutableValue childTarget = child.targetStateValue;
                EnterExitState pendingNow = (EnterExitState) childPending.getValue();
                EnterExitState current = (EnterExitState) child.getCurrentState();
                EnterExitState target = (EnterExitState) childTarget.getValue();
                boolean seeking = child.isSeeking();
                StateGroup group = record.group;
                group.scope = scope;
                MutableValue status = group.status;
                TransitionValues values = group.values;
                boolean shared;
                // The shared mode applies only while the child has a pending state and a
                // transition scope was supplied. runVisibilityWithParams passes a null scope, so
                // it never enters this mode.
                if (pendingNow != null && scope != null) {
                    shared = true;
                } else {
                    shared = false;
                }
                int atTarget;
                if (current == target) {
                    atTarget = 1;
                } else {
                    atTarget = 0;
                }
                AuState state = group.getStatus();
                // Entering shared mode from Idle or Handoff resets the values and clears both
                // velocities. The status becomes Mutating when already at target, and
                // MutatingPendingCatchUp otherwise.
                if (shared) {
                    if (state == AuState.Idle || state == AuState.Handoff) {
                        values.reset();
                        status.setValue(atTarget != 0 ? AuState.Mutating : AuState.MutatingPendingCatchUp);
                        group.startVelocity = null;
                        group.endVelocity = null;
                    }
                } else if (state == AuState.MutatingPendingCatchUp || state == AuState.MutatingCatchingUp || state == AuState.Mutating) {
                    status.setValue(AuState.Handoff);
                    VelocityComputer velocity = group.velocity;
                    float startSpeed;
                    if (velocity != null) {
                        // A NaN velocity reading is replaced with 0, so a missing or degenerate
                        // tracker sample can never seed the handoff.
                        float measured = PackedFloat.getX(velocity.calculateVelocity(PackedPair.of(Float.MAX_VALUE, Float.MAX_VALUE)));
                        Float finite = measured;
                        if (Float.isNaN(measured)) {
                            finite = null;
                        }
                        if (finite != null) {
                            startSpeed = finite;
                        } else {
                            startSpeed = 0.0F;
                        }
                    } else {
                        startSpeed = 0.0F;
                    }
                    group.startVelocity = new StartValue(startSpeed);
                    float zeroX = PackedFloat.getX(0L);
                    Float finiteX = zeroX;
                    if (Float.isNaN(zeroX)) {
                        finiteX = null;
                    }
                    float endX = finiteX != null ? finiteX.floatValue() : 0.0F;
                    float zeroY = PackedFloat.getY(0L);
                    Float finiteY = zeroY;
                    if (Float.isNaN(zeroY)) {
                        finiteY = null;
                    }
                    float endY = finiteY != null ? finiteY.floatValue() : 0.0F;
                    group.endVelocity = new EndValue(endX, endY);
                }
                EnterExitState lastTarget = record.lastTarget;
                // Returns the group to Idle and clears alpha, scale, offset, origin, size,
                // velocities and the velocity samples. This happens on a non-shared update that is
                // at target, or when the target changed and neither this update nor the previous
                // one was shared. The very first update is excluded because lastTarget is still
                // null.
                if (lastTarget != null && (atTarget != 0 && !shared || lastTarget != target && !shared && !record.wasShared)) {
                    status.setValue(AuState.Idle);
                    values.reset();
                    group.offset = 0L;
                    group.alpha = 1.0F;
                    group.scale = 1.0F;
                    VelocityComputer velocity = group.velocity;
                    if (velocity != null) {
                        AnimatedVectorPair tracker = velocity.tracker;
                        FloatAnimator first = tracker.xAnimator;
                        ArrayFill.fill(first.samples, null);
                        first.index = 0;
                        FloatAnimator second = tracker.yAnimator;
                        ArrayFill.fill(second.samples, null);
                        second.index = 0;
                        tracker.lastTime = 0L;
                    }
                    group.origin = TransformOrigins.pack(0.5F, 0.5F);
                    group.size = 0L;
                    group.startVelocity = null;
                    group.endVelocity = null;
                    group.scope = null;
                }
                record.lastTarget = target;
                record.wasShared = shared;
                // A catch-up task is needed only when shared mode starts before the child has
                // reached its target.
                record.shouldCatchUp = shared && atTarget == 0;
                // On first use the active enter spec is simply the caller's enter.
                EnterTransition activeEnter = record.activeEnter;
                if (activeEnter == null) {
                    record.activeEnter = enter;
                    activeEnter = enterParam;
                }
                // When fully visible and settled, the enter spec collapses to NONE, so no enter
                // effect lingers. While seeking it stays the caller's spec so scrubbing still
                // shows the effect.
                if (current == target && current == EnterExitState.Visible) {
                    record.activeEnter = seeking ? enterParam : EnterTransition.NONE;
                } else if (target != EnterExitState.PostExit) {
                    EnterTransition noEnter = EnterTransition.NONE;
                    if (activeEnter == null) {
                        Comparisons.throwUninitialized("activeEnter");
                        throw null;
                    }
                    record.activeEnter = activeEnter.plus(noEnter.plus(enter));
                }
                ExitTransition activeExit = record.activeExit;
                ExitTransition exitParam = exit;
                if (activeExit == null) {
                    record.activeExit = exit;
                    activeExit = exitParam;
                }
                // Mirrors the enter rule: a settled visible child keeps no exit spec unless it is
                // seeking.
                if (current == target && current == EnterExitState.Visible) {
                    if (seeking) {
                        activeExit = exitParam;
                    } else {
                        activeExit = ExitTransition.NONE;
                    }
                    record.activeExit = activeExit;
                } else if (target != EnterExitState.Visible) {
                    // While the group is active, the previous exit is combined as it is. When it
                    // is idle, the previous exit is first rebuilt with its end values reset, so a
                    // stale exit does not replay partway.
                    boolean groupActive = group.isActive();
                    ExitTransition previousExit = record.activeExit;
                    if (groupActive) {
                        if (previousExit == null) {
                            Comparisons.throwUninitialized("activeExit");
                            throw null;
                        }
                    } else {
                        if (previousExit == null) {
                            Comparisons.throwUninitialized("activeExit");
                            throw null;
                        }
                        // The copy keeps each spec but resets the end values: fade alpha and scale
                        // become 1, slide uses the full-size rule, shrink uses the zero-size rule,
                        // and the veil's target colour is set to its initial colour. hold and
                        // effects are carried over unchanged.
                        EnterExitData data = previousExit.data;
                        FadeData fade = data.fade;
                        FadeData fadeCopy;
                        if (fade != null) {
                            AnimSpec fadeAnimSpec = fade.spec;
                            fadeCopy = new FadeData(1.0F, fadeAnimSpec);
                        } else {
                            fadeCopy = null;
                        }
                        ScaleData scaleData = data.scale;
                        ScaleData scaleCopy;
                        if (scaleData != null) {
                            long scaleOrigin = scaleData.origin;
                            AnimSpec scaleAnimSpec = scaleData.spec;
                            scaleCopy = new ScaleData(1.0F, scaleOrigin, scaleAnimSpec);
                        } else {
                            scaleCopy = null;
                        }
                        SlideData slide = data.slide;
                        SlideData slideCopy;
                        if (slide != null) {
                            SizeRule fullSize = VisibilityDefaults.fullSizeRule;
                            AnimSpec slideAnimSpec = slide.spec;
                            slideCopy = new SlideData(fullSize, slideAnimSpec);
                        } else {
                            slideCopy = null;
                        }
                        ShrinkData shrink = data.shrink;
                        ShrinkData shrinkCopy;
                        if (shrink != null) {
                            SizeRule zeroSize = VisibilityDefaults.zeroSizeRule;
                            SpecKey shrinkAlignment = shrink.alignment;
                            AnimSpec shrinkAnimSpec = shrink.spec;
                            shrinkCopy = new ShrinkData(shrinkAlignment, zeroSize, shrinkAnimSpec);
                        } else {
                            shrinkCopy = null;
                        }
                        VeilData veil = data.veil;
                        VeilData veilCopy;
                        if (veil != null) {
                            long veilColor = veil.initialColor;
                            AnimSpec veilAnimSpec = veil.spec;
                            boolean veilClip = veil.clip;
                            veilCopy = new VeilData();
                            veilCopy.initialColor = veilColor;
                            veilCopy.targetColor = veilColor;
                            veilCopy.spec = veilAnimSpec;
                            veilCopy.clip = veilClip;
                            VarHandle.storeStoreFence();
                        } else {
                            veilCopy = null;
                        }
                        boolean hold = data.hold;
                        Map effects = data.effects;
                        EnterExitData dataCopy = new EnterExitData(fadeCopy, slideCopy, shrinkCopy, scaleCopy, veilCopy, hold, effects);
                        previousExit = new ExitTransition(dataCopy);
                    }
                    activeExit = previousExit.plus(ExitTransition.NONE).plus(exit);
                    record.activeExit = activeExit;
                }
                // Both specs were assigned above on every path, so these checks only catch a
                // record whose fields were never set.
                EnterTransition finalEnter = record.activeEnter;
                if (finalEnter == null) {
                    Comparisons.throwUninitialized("activeEnter");
                    throw null;
                }
                if (activeExit == null) {
                    Comparisons.throwUninitialized("activeExit");
                    throw null;
                }
                EnterExitBundle bundle = new EnterExitBundle();
                bundle.group = group;
                bundle.enter = finalEnter;
                bundle.exit = activeExit;
                VarHandle.storeStoreFence();
                // The catch-up task is launched keyed on the record, so it restarts only when a
                // new record is created.
                if (record.shouldCatchUp) {
                    composer.startReplaceGroup(-379016915);
                    boolean recordInstanceChanged = composer.changedInstance(record);
                    Object catchUpSlot = composer.nextSlot();
                    if (recordInstanceChanged || catchUpSlot == empty) {
                        catchUpSlot = new CatchUpTask(record, null, (byte) 1);
                        composer.updateValue(catchUpSlot);
                    }
                    RuntimeHelpers.launchedEffect((CoroutineScope) catchUpSlot, composer, record);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-378914088);
                    composer.endGroup(false);
                }
                // The dispose state is derived from the child and shouldDispose, and is recreated
                // when the child changes or the shouldDispose field reads as changed.
                boolean disposeStateChanged = composer.changed(child) | (dirty2 & 0x70000) == 131072;
                Object disposeStateSlot = composer.nextSlot();
                if (disposeStateChanged || disposeStateSlot == empty) {
                    ShouldDisposeHolder disposeHolder = new ShouldDisposeHolder((byte) 3);
                    disposeHolder.transition = child;
                    disposeHolder.shouldDispose = shouldDispose;
                    VarHandle.storeStoreFence();
                    disposeStateSlot = DerivedStates.derivedOf(disposeHolder);
                    composer.updateValue(disposeStateSlot);
                }
                ReadableState disposeState = (ReadableState) disposeStateSlot;
                Object childCurrent = child.getCurrentState();
                EnterExitState postExit = EnterExitState.PostExit;
                // Once both current and target are PostExit and the dispose state agrees, nothing
                // is emitted, which removes the content after its exit has finished.
                if (childCurrent == postExit && childTarget.getValue() == postExit && (Boolean) disposeState.getValue()) {
                    composer.startReplaceGroup(249444203);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(248120906);
                    boolean sizeChanged = composer.changed(child);
                    Object sizeSlot = composer.nextSlot();
                    if (sizeChanged || sizeSlot == empty) {
                        SizeHolder newSizeHolder = new SizeHolder();
                        sizeSlot = newSizeHolder;
                        newSizeHolder.size = SharedUtils.mutableStateOf(PackedSize.box(0L));
                        VarHandle.storeStoreFence();
                        composer.updateValue(sizeSlot);
                    }
                    SizeHolder sizeHolder = (SizeHolder) sizeSlot;
                    Object providerSlot = composer.nextSlot();
                    if (providerSlot == empty) {
                        providerSlot = new SimpleProvider((byte) 3);
                        composer.updateValue(providerSlot);
                    }
                    NodeFactory lookaheadProvider = (NodeFactory) providerSlot;
                    EnterTransition enterNow = (EnterTransition) bundle.enter;
                    ExitTransition exitNow = (ExitTransition) bundle.exit;
                    StateGroup groupNow = (StateGroup) bundle.group;
                    int needsVeil;
                    // A veil layer is needed when either spec has a veil, or when the group's
                    // offset is not zero, so an offset left over from a handoff is still drawn.
                    if (enterNow.data.veil == null && exitNow.data.veil == null) {
                        TransitionScope unusedScope = groupNow.scope;
                        if (PackedSize.areEqual(groupNow.offset, 0L)) {
                            needsVeil = 0;
                        } else {
                            needsVeil = 1;
                        }
                    } else {
                        needsVeil = 1;
                    }
                    EnterExitData enterData = enterNow.data;
                    VeilData enterVeil = enterData.veil;
                    int needsSlide;
                    // The slide animation is needed when either spec slides, or when the group
                    // still holds a non-zero size.
                    if (enterData.slide == null && exitNow.data.slide == null) {
                        TransitionScope unusedScope = groupNow.scope;
                        if (PackedSize.areEqual(groupNow.size, 0L)) {
                            needsSlide = 0;
                        } else {
                            needsSlide = 1;
                        }
                    } else {
                        needsSlide = 1;
                    }
                    boolean needsShrink;
                    if (enterData.shrink == null && exitNow.data.shrink == null) {
                        needsShrink = false;
                    } else {
                        needsShrink = true;
                    }
                    AnimatedValue slideAnimation;
                    if (needsSlide != 0) {
                        composer.startReplaceGroup(-194250641);
                        TransformSpec offsetConverter = Converters.intOffsetConverter;
                        Object labelSlot = composer.nextSlot();
                        // Each animation label is stored in a slot the first time and read back
                        // afterwards. The flag value 384 is passed unchanged to every
                        // createChildAnimation call.
                        if (labelSlot == empty) {
                            labelSlot = "Built-in slide";
                            composer.updateValue("Built-in slide");
                        }
                        slideAnimation = Transitions.createChildAnimation(child, offsetConverter, (String) labelSlot, composer, 384, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-194144838);
                        composer.endGroup(false);
                        slideAnimation = null;
                    }
                    AnimatedValue shrinkAnimation;
                    if (needsShrink) {
                        composer.startReplaceGroup(-194053047);
                        TransformSpec sizeConverter = Converters.intSizeConverter;
                        Object labelSlot = composer.nextSlot();
                        if (labelSlot == empty) {
                            labelSlot = "Built-in shrink/expand";
                            composer.updateValue("Built-in shrink/expand");
                        }
                        shrinkAnimation = Transitions.createChildAnimation(child, sizeConverter, (String) labelSlot, composer, 384, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-193942223);
                        composer.endGroup(false);
                        shrinkAnimation = null;
                    }
                    AnimatedValue offsetAnimation;
                    // The offset animation follows needsShrink rather than needsSlide, because it
                    // handles offset changes while a shrink or expand is interrupted.
                    if (needsShrink) {
                        composer.startReplaceGroup(-193868597);
                        TransformSpec offsetConverter = Converters.intOffsetConverter;
                        Object labelSlot = composer.nextSlot();
                        if (labelSlot == empty) {
                            labelSlot = "Built-in InterruptionHandlingOffset";
                            composer.updateValue("Built-in InterruptionHandlingOffset");
                        }
                        offsetAnimation = Transitions.createChildAnimation(child, offsetConverter, (String) labelSlot, composer, 384, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-193698191);
                        composer.endGroup(false);
                        offsetAnimation = null;
                    }
                    boolean clipDisabled = !needsShrink;
                    ColorValue veilColor;
                    // Picks the veil colour in order: the enter veil's initial colour, else its
                    // target colour. Without an enter veil it tries the exit veil's initial
                    // colour, then its target colour, then ColorValues.defaultColor.
                    if (enterVeil == null || (veilColor = ColorBoxes.fromPacked(enterVeil.initialColor)) == null) {
                        if (enterVeil != null) {
                            veilColor = ColorBoxes.fromPacked(enterVeil.targetColor);
                        } else {
                            EnterExitData exitData = exitNow.data;
                            VeilData exitVeil = exitData.veil;
                            if (exitVeil != null) {
                                veilColor = ColorBoxes.fromPacked(exitVeil.initialColor);
                            } else {
                                veilColor = null;
                            }
                            if (veilColor == null) {
                                VeilData exitVeilAgain = exitData.veil;
                                if (exitVeilAgain != null) {
                                    veilColor = ColorBoxes.fromPacked(exitVeilAgain.targetColor);
                                } else {
                                    veilColor = null;
                                }
                                if (veilColor == null) {
                                    veilColor = ColorValues.defaultColor;
                                }
                            }
                        }
                    }
                    Combinable noModifier = NoOpModifier.INSTANCE;
                    Combinable veilModifier;
                    if (needsVeil != 0) {
                        composer.startReplaceGroup(-193159193);
                        VeilLambda veilLambda = VeilLambda.INSTANCE;
                        VeilColorLambda veilBlock = new VeilColorLambda((byte) 3);
                        veilBlock.color = veilColor;
                        VarHandle.storeStoreFence();
                        TransformSpec veilConverter = Converters.create(veilLambda, veilBlock);
                        Object labelSlot = composer.nextSlot();
                        if (labelSlot == empty) {
                            labelSlot = "Built-in veil";
                            composer.updateValue("Built-in veil");
                        }
                        AnimatedValue veilAnimation = Transitions.createChildAnimation(child, veilConverter, (String) labelSlot, composer, 384, 0);
                        VeilModifier veilNode = new VeilModifier();
                        veilNode.transition = child;
                        veilNode.animation = veilAnimation;
                        veilNode.enter = enterNow;
                        veilNode.exit = exitNow;
                        veilNode.group = groupNow;
                        VarHandle.storeStoreFence();
                        composer.endGroup(false);
                        veilModifier = veilNode;
                    } else {
                        composer.startReplaceGroup(-192861066);
                        composer.endGroup(false);
                        veilModifier = noModifier;
                    }
                    boolean clip;
                    // The clip flag comes from the enter veil if there is one, else from the exit
                    // veil. With no veil at all, clip ends up false whether or not a scope was
                    // given.
                    if (enterVeil != null) {
                        clip = enterVeil.clip;
                    } else {
                        VeilData exitVeil = exitNow.data.veil;
                        if (exitVeil != null) {
                            clip = exitVeil.clip;
                        } else {
                            Boolean sharedClip;
                            if (groupNow.scope != null) {
                                sharedClip = Boolean.FALSE;
                            } else {
                                sharedClip = null;
                            }
                            if (sharedClip != null) {
                                clip = sharedClip;
                            } else {
                                clip = false;
                            }
                        }
                    }
                    int needsAlpha;
                    // Alpha is animated when either spec fades, or when the group's alpha is not
                    // 1. Scale is decided the same way below.
                    if (enterData.fade == null && exitNow.data.fade == null) {
                        TransitionScope unusedScope = groupNow.scope;
                        if (groupNow.alpha == 1.0F) {
                            needsAlpha = 0;
                        } else {
                            needsAlpha = 1;
                        }
                    } else {
                        needsAlpha = 1;
                    }
                    int needsScale;
                    if (enterData.scale == null && exitNow.data.scale == null) {
                        TransitionScope unusedScope = groupNow.scope;
                        if (groupNow.scale == 1.0F) {
                            needsScale = 0;
                        } else {
                            needsScale = 1;
                        }
                    } else {
                        needsScale = 1;
                    }
                    AnimatedValue alphaAnimation;
                    if (needsAlpha != 0) {
                        composer.startReplaceGroup(-1511858627);
                        TransformSpec floatConverter = Converters.floatConverter;
                        Object labelSlot = composer.nextSlot();
                        if (labelSlot == empty) {
                            labelSlot = "Built-in alpha";
                            composer.updateValue("Built-in alpha");
                        }
                        alphaAnimation = Transitions.createChildAnimation(child, floatConverter, (String) labelSlot, composer, 384, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1511689182);
                        composer.endGroup(false);
                        alphaAnimation = null;
                    }
                    AnimatedValue scaleAnimation;
                    if (needsScale != 0) {
                        composer.startReplaceGroup(-1511621539);
                        TransformSpec floatConverter = Converters.floatConverter;
                        Object labelSlot = composer.nextSlot();
                        if (labelSlot == empty) {
                            labelSlot = "Built-in scale";
                            composer.updateValue("Built-in scale");
                        }
                        scaleAnimation = Transitions.createChildAnimation(child, floatConverter, (String) labelSlot, composer, 384, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1511452094);
                        composer.endGroup(false);
                        scaleAnimation = null;
                    }
                    AnimatedValue originAnimation;
                    // The origin animation is created together with scale, because the scale pivot
                    // must follow a moving transform origin.
                    if (needsScale != 0) {
                        composer.startReplaceGroup(-1511374438);
                        originAnimation = Transitions.createChildAnimation(child, VisibilityDefaults.transformOriginConverter,
                                "TransformOriginInterruptionHandling", composer, 384, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1511202110);
                        composer.endGroup(false);
                        originAnimation = null;
                    }
                    // The graphics-layer block holds every animation it reads. It is rebuilt when
                    // any of them, either spec, the group or the child changes.
                    boolean layerChanged = composer.changedInstance(alphaAnimation) | composer.changed(enterNow) | composer.changed(exitNow)
                            | composer.changedInstance(groupNow) | composer.changedInstance(scaleAnimation) | composer.changed(child)
                            | composer.changedInstance(originAnimation);
                    Object layerSlot = composer.nextSlot();
                    if (layerChanged || layerSlot == empty) {
                        GraphicsLayerBlock newLayer = new GraphicsLayerBlock();
                        layerSlot = newLayer;
                        newLayer.alphaAnimation = alphaAnimation;
                        newLayer.group = groupNow;
                        newLayer.scaleAnimation = scaleAnimation;
                        newLayer.transition = child;
                        newLayer.enter = enterNow;
                        newLayer.exit = exitNow;
                        newLayer.originAnimation = originAnimation;
                        VarHandle.storeStoreFence();
                        composer.updateValue(layerSlot);
                    }
                    GraphicsLayerBlock layerBlock = (GraphicsLayerBlock) layerSlot;
                    // With clipping on, the veil modifier goes before the clip layer; otherwise it
                    // goes after the change node. Either way it appears exactly once in the chain.
                    Combinable beforeClip = clip ? veilModifier : noModifier;
                    boolean clipChanged = composer.changedBoolean(clipDisabled) | composer.changed(lookaheadProvider);
                    Object clipSlot = composer.nextSlot();
                    if (clipChanged || clipSlot == empty) {
                        ClipBlock clipBlock = new ClipBlock((byte) 1);
                        clipSlot = clipBlock;
                        clipBlock.disabled = clipDisabled;
                        clipBlock.provider = lookaheadProvider;
                        VarHandle.storeStoreFence();
                        composer.updateValue(clipSlot);
                    }
                    Combinable clipped = beforeClip.andThen(ModifierFactory.graphicsLayer(noModifier, (ActionFunction) clipSlot));
                    ChangeNode changeNode = new ChangeNode();
                    changeNode.transition = child;
                    changeNode.shrinkAnimation = shrinkAnimation;
                    changeNode.offsetAnimation = offsetAnimation;
                    changeNode.slideAnimation = slideAnimation;
                    changeNode.enter = enterNow;
                    changeNode.exit = exitNow;
                    changeNode.group = groupNow;
                    changeNode.provider = lookaheadProvider;
                    changeNode.layerBlock = layerBlock;
                    VarHandle.storeStoreFence();
                    Combinable withChange = clipped.andThen(changeNode).andThen(!clip ? veilModifier : noModifier);
                    composer.startReplaceGroup(-130506145);
                    composer.endGroup(false);
                    Combinable finalModifier = modifier.andThen(withChange.andThen(noModifier));
                    Object policySlot = composer.nextSlot();
                    // The measure policy is created once and keeps the same SizeHolder that is
                    // handed to content, so content and measuring share one size state.
                    if (policySlot == empty) {
                        MeasurePolicyHolder newPolicy = new MeasurePolicyHolder();
                        policySlot = newPolicy;
                        newPolicy.sizeHolder = sizeHolder;
                        VarHandle.storeStoreFence();
                        composer.updateValue(policySlot);
                    }
                    MeasurePolicyHolder policy = (MeasurePolicyHolder) policySlot;
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalScope();
                    Combinable materialized = RuntimeHelpers.materializeModifier(composer, finalModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(LayoutNode.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(EmptyKey.setMeasurePolicy, composer, policy);
                    Updater.set(EmptyKey.setCompositionLocalMap, composer, localMap);
                    Integer boxedHash = keyHash;
                    Updater.set(EmptyKey.setCompositeKeyHash, composer, boxedHash);
                    Updater.reconcile(composer);
                    Updater.set(EmptyKey.setModifier, composer, materialized);
                    // Shifting dirty2 right by 24 and masking with 0x70 moves the content
                    // parameter's change bits into the position that content expects for its
                    // second parameter.
                    content.invoke(sizeHolder, composer, dirty2 >> 24 & 0x70);
                    composer.endGroup(true);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        // The restart holder keeps the original arguments, including the unmodified changed and
        // defaults, so a restart runs the same default logic again.
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            VisibilityRestart restart = new VisibilityRestart();
            restart.transition = transition;
            restart.visible = visible;
            restart.modifier = modifier;
            restart.enter = enter;
            restart.exit = exit;
            restart.shouldDispose = shouldDispose;
            restart.scope = scope;
            restart.forceRender = forceRender;
            restart.content = content;
            restart.changed = changed;
            restart.defaults = (short) defaults;
            VarHandle.storeStoreFence();
            restartScope.updateScope = restart;
        }
    }

    /**
     * Builds a Boolean transition from visible and passes it to runVisibilityWithParams, together
     * with a predicate lambda that is remembered once. The call receives NoOpModifier in place of
     * the caller's modifier.
     */
    public static final void runEnterExitContentBlock(ParentScope parentScope, boolean visible, Combinable modifier, EnterTransition enter,
            ExitTransition exit, String label, BudgetKey content, Composer composer, int changed) {
        composer.startRestartGroup(1799879339);
        int dirty = ((changed & 0x30) == 0 ? (composer.changedBoolean(visible) ? 32 : 16) | changed : changed) | 0x180;
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(enter) ? 2048 : 1024;
        }
        int dirty1 = ((changed & 0x6000) == 0 ? dirty | (composer.changed(exit) ? 16384 : 8192) : dirty) | 0x30000;
        if ((0x180000 & changed) == 0) {
            dirty1 |= composer.changedInstance(content) ? 1048576 : 524288;
        }
        String labelValue;
        if (composer.shouldExecute(dirty1 & 1, (0x92491 & dirty1) != 599184)) {
            Boolean boxedVisible = visible;
            labelValue = "AnimatedVisibility";
            // The flags shifted into updateTransition carry visible's and content's change bits
            // into the fields that updateTransition reads.
            TransitionState transition = Transitions.updateTransition(boxedVisible, "AnimatedVisibility", composer, dirty1 >> 3 & 0xe | dirty1 >> 12 & 0x70);
            Object visibleSlot = composer.nextSlot();
            // The predicate lambda has no captured state, so it is created once and reused on
            // every composition.
            if (visibleSlot == SlotEmpty.EMPTY) {
                visibleSlot = new StaticDispatchFunction((byte) 19);
                composer.updateValue(visibleSlot);
            }
            ActionFunction isVisible = (ActionFunction) visibleSlot;
            NoOpModifier noModifier = NoOpModifier.INSTANCE;
            runVisibilityWithParams(transition, isVisible, noModifier, enter, exit, content, composer,
                    dirty1 & 0x380 | 0x30 | dirty1 & 0x1c00 | 0xe000 & dirty1 | dirty1 & 0x380000);
            modifier = noModifier;
        } else {
            composer.skipToGroupEnd();
            labelValue = label;
        }
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            ScopedVisibilityRestart restart = new ScopedVisibilityRestart();
            restart.parentScope = parentScope;
            restart.visible = visible;
            restart.modifier = modifier;
            restart.enter = enter;
            restart.exit = exit;
            restart.label = labelValue;
            restart.content = content;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            restartScope.updateScope = restart;
        }
    }

    /**
     * Animates visibility from an existing TransitionHolder. When enter or exit were not supplied,
     * default specs are built here first. The transition is then remembered and handed to
     * runVisibilityWithParams.
     */
    public static final void runEnterExitContent(TransitionHolder state, Combinable modifier, EnterTransition enter, ExitTransition exit, String label,
            BudgetKey content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(657024243);
        int dirty = changed | (composer.changed(state) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16);
        int enterDefault = defaults & 4;
        int dirty1;
        EnterTransition enterValue;
        // Bits 4 and 8 of defaults mark enter and exit as not supplied. Their change fields are
        // then marked static instead of being compared.
        if (enterDefault != 0) {
            dirty1 = dirty | 0x180;
            enterValue = enter;
        } else {
            enterValue = enter;
            dirty1 = dirty | (composer.changed(enter) ? 256 : 128);
        }
        int exitDefault = defaults & 8;
        int dirty2;
        ExitTransition exitValue;
        if (exitDefault != 0) {
            dirty2 = dirty1 | 0xc00;
            exitValue = exit;
        } else {
            exitValue = exit;
            dirty2 = dirty1 | (composer.changed(exit) ? 2048 : 1024);
        }
        int dirty3 = dirty2 | 0x6000;
        String labelValue;
        if (composer.shouldExecute(dirty3 & 1, (0x12493 & dirty3) != 74898)) {
            if (enterDefault != 0) {
                // The default enter spec is a fade-in combined with an expand that uses a spring
                // and EmptyKey.expandAlignment. The default exit spec below is a fade-out combined
                // with a shrink built the same way.
                EnterTransition fadeIn = Transitions.fadeIn(null, 0.0F, 3);
                FloatSpec expandSpring = Comparisons.spring(0.0F, 400.0F, PackedSize.box(4294967297L), 1);
                SpecKey expandAlignment = EmptyKey.expandAlignment;
                SizeRule expandRule = new SizeRule((byte) 15);
                enterValue = fadeIn.plus(new EnterTransition(new EnterExitData(null, null, new ShrinkData(expandAlignment, expandRule, expandSpring), null, null, null, 123)));
            }
            if (exitDefault != 0) {
                ExitTransition fadeOut = Transitions.fadeOut(null, 0.0F, 3);
                FloatSpec shrinkSpring = Comparisons.spring(0.0F, 400.0F, PackedSize.box(4294967297L), 1);
                SpecKey shrinkAlignment = EmptyKey.expandAlignment;
                SizeRule shrinkRule = new SizeRule((byte) 16);
                exitValue = fadeOut.plus(new ExitTransition(new EnterExitData(null, null, new ShrinkData(shrinkAlignment, shrinkRule, shrinkSpring), null, null, null, 123)));
            }
            labelValue = "AnimatedVisibility";
            TransitionState transition = Transitions.rememberTransition(state, "AnimatedVisibility", composer, dirty3 & 0xe | 0x30);
            Object visibleSlot = composer.nextSlot();
            if (visibleSlot == SlotEmpty.EMPTY) {
                visibleSlot = new StaticDispatchFunction((byte) 19);
                composer.updateValue(visibleSlot);
            }
            ActionFunction isVisible = (ActionFunction) visibleSlot;
            // Shifting left by 3 moves each parameter's change bits one field along, because
            // runVisibilityWithParams has an extra visible parameter in second place. For example,
            // modifier's bits at 0x70 land at 0x380.
            int shifted = dirty3 << 3;
            runVisibilityWithParams(transition, isVisible, modifier, enterValue, exitValue, content, composer,
                    shifted & 0x380 | 0x30 | shifted & 0x1c00 | shifted & 0xe000 | 0x180000);
        } else {
            composer.skipToGroupEnd();
            labelValue = label;
        }
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            TransitionVisibilityRestart restart = new TransitionVisibilityRestart();
            restart.state = state;
            restart.modifier = modifier;
            restart.enter = enterValue;
            restart.exit = exitValue;
            restart.label = labelValue;
            restart.content = content;
            restart.defaults = (byte) defaults;
            VarHandle.storeStoreFence();
            restartScope.updateScope = restart;
        }
    }

    /**
     * Animates visibility from a plain boolean through updateTransition and
     * runVisibilityWithParams. It passes NoOpModifier and fixes the label to "AnimatedVisibility"
     * on the executed path.
     */
    public static final void runFadeVisibility(boolean visible, Combinable modifier, EnterTransition enter, ExitTransition exit, String label,
            BudgetKey content, Composer composer, int changed) {
        composer.startRestartGroup(-1448730565);
        int dirty = (composer.changedBoolean(visible) ? 4 : 2) | changed | 0x30;
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(enter) ? 256 : 128;
        }
        int dirty1 = ((changed & 0xc00) == 0 ? dirty | (composer.changed(exit) ? 2048 : 1024) : dirty) | 0x6000;
        if (composer.shouldExecute(dirty1 & 1, (0x12493 & dirty1) != 74898)) {
            TransitionState transition = Transitions.updateTransition(visible, "AnimatedVisibility", composer, dirty1 & 0xe | 0x30);
            Object visibleSlot = composer.nextSlot();
            if (visibleSlot == SlotEmpty.EMPTY) {
                visibleSlot = new StaticDispatchFunction((byte) 19);
                composer.updateValue(visibleSlot);
            }
            ActionFunction isVisible = (ActionFunction) visibleSlot;
            int shifted = dirty1 << 3;
            NoOpModifier noModifier = NoOpModifier.INSTANCE;
            // 0x1b0 marks the visible and modifier fields as static. The transition field is left
            // at zero, so runVisibilityWithParams compares the transition itself, and shifting by
            // 3 aligns enter and exit as in runEnterExitContent.
            runVisibilityWithParams(transition, isVisible, noModifier, enter, exit, content, composer,
                    0x1b0 | shifted & 0x1c00 | shifted & 0xe000 | 0x180000);
            modifier = noModifier;
            label = "AnimatedVisibility";
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            FadeVisibilityRestart restart = new FadeVisibilityRestart((byte) 0);
            restart.visible = visible;
            restart.modifier = modifier;
            restart.enter = enter;
            restart.exit = exit;
            restart.label = label;
            restart.content = content;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            restartScope.updateScope = restart;
        }
    }

    /**
     * Wraps modifier in a layout block bound to the predicate and transition, then calls
     * runAnimatedVisibilityContent. It supplies a remembered shouldDispose lambda, a null scope
     * and defaults 320, so forceRender is always treated as false.
     */
    public static final void runVisibilityWithParams(TransitionState transition, ActionFunction visible, Combinable modifier, EnterTransition enter,
            ExitTransition exit, BudgetKey content, Composer composer, int changed) {
        composer.startRestartGroup(-497872534);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(transition) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(visible) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(enter) ? 2048 : 1024;
        }
        int dirty1 = ((changed & 0x6000) == 0 ? dirty | (composer.changed(exit) ? 16384 : 8192) : dirty) | 0x30000;
        if ((0x180000 & changed) == 0) {
            dirty1 |= composer.changedInstance(content) ? 1048576 : 524288;
        }
        int unchanged = 0;
        if (composer.shouldExecute(dirty1 & 1, (0x92493 & dirty1) != 599186)) {
            int visibleFlags = dirty1 & 0x70;
            int transitionFlags = dirty1 & 0xe;
            // The layout block is rebuilt only when visible or transition reads as changed, that
            // is when their fields equal 32 and 4.
            int blockChanged = (visibleFlags == 32 ? 1 : 0) | (transitionFlags == 4 ? 1 : unchanged);
            Object blockSlot = composer.nextSlot();
            EmptyMarker empty = SlotEmpty.EMPTY;
            if (blockChanged != 0 || blockSlot == empty) {
                VisibilityLayoutBlock block = new VisibilityLayoutBlock((byte) 3);
                blockSlot = block;
                block.visible = visible;
                block.transition = transition;
                VarHandle.storeStoreFence();
                composer.updateValue(blockSlot);
            }
            Combinable laidOut = Comparisons.layout(modifier, (BiLambda) blockSlot);
            Object disposeSlot = composer.nextSlot();
            // The shouldDispose lambda has no inputs, so it is created once per slot and never
            // replaced.
            if (disposeSlot == empty) {
                disposeSlot = new LambdaFunction((byte) 8);
                composer.updateValue(disposeSlot);
            }
            // Remaps the change fields to the callee's parameter layout. 0x1000000 makes scope use
            // identity comparison, and 0x30000 marks shouldDispose as static.
            runAnimatedVisibilityContent(transition, visible, laidOut, enter, exit, (CoroutineScope) disposeSlot, null, false, content, composer,
                    transitionFlags | 0x30000 | visibleFlags | dirty1 & 0x1c00 | 0xe000 & dirty1 | 0x1000000 | dirty1 << 6 & 0x1c00000
                    | dirty1 << 9 & 0x70000000, 320);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            ContentVisibilityRestart restart = new ContentVisibilityRestart((byte) 1);
            restart.transition = transition;
            restart.visible = visible;
            restart.modifier = modifier;
            restart.enter = enter;
            restart.exit = exit;
            restart.content = content;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            restartScope.updateScope = restart;
        }
    }

    /**
     * Lays out content in a box whose measure policy comes from BoxHelpers.measurePolicy. On the
     * executed path the alignment argument is always replaced by EmptyKey.defaultAlignment, and
     * that value is what the restart holder keeps.
     */
    public static final void runHorizontalContent(Combinable modifier, SpecKey alignment, BudgetKey content, Composer composer, int changed) {
        composer.startRestartGroup(380139498);
        int dirty = changed | (composer.changed(modifier) ? 4 : 2) | 0x1b0;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            alignment = EmptyKey.defaultAlignment;
            MeasurePolicy policy = BoxHelpers.measurePolicy(alignment, false);
            boolean policyChanged = composer.changed(policy);
            Object contentSlot = composer.nextSlot();
            // The content lambda captures the policy, so it is rebuilt whenever the policy object
            // compares as changed.
            if (policyChanged || contentSlot == SlotEmpty.EMPTY) {
                BoxContentLambda boxContent = new BoxContentLambda((byte) 4);
                contentSlot = boxContent;
                boxContent.measurePolicy = policy;
                boxContent.content = content;
                VarHandle.storeStoreFence();
                composer.updateValue(contentSlot);
            }
            Layouts.layout(modifier, (TwoArgFunction) contentSlot, composer, dirty & 0xe, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            HorizontalRestart restart = new HorizontalRestart((byte) 3);
            restart.modifier = modifier;
            restart.alignment = alignment;
            restart.content = content;
            VarHandle.storeStoreFence();
            restartScope.updateScope = restart;
        }
    }

    /**
     * Wraps content in a box that reacts to presses and drags on state, or in a plain box when
     * state is disabled.
     */
    public static final void runStateContent(StateProvider state, BudgetKey content, Composer composer, int changed) {
        composer.startRestartGroup(1533506138);
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            composer.startReplaceGroup(-885604480);
            Combinable modifier;
            if (!state.isEnabled()) {
                modifier = NoOpModifier.INSTANCE;
            } else {
                // Press handling is installed first, and draggable is chained onto it with the
                // state's interaction flow and start, stop and drag callbacks that all capture the
                // same state.
                Combinable press = Comparisons.pointerInput(new PressGestureTask(state, null));
                InteractionSource interactions = state.interactions;
                DragStartLambda onStart = new DragStartLambda(state, null);
                DragStopLambda onStop = new DragStopLambda(state, null, (byte) 0);
                DragCallback callback = new DragCallback((byte) 2);
                callback.state = state;
                VarHandle.storeStoreFence();
                modifier = MotionHelpers.draggable(press, interactions, onStart, onStop, callback);
            }
            SharedUtils.contentBox(modifier, content, composer, 48);
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            StateContentRestart restart = new StateContentRestart((byte) 0);
            restart.state = state;
            restart.content = content;
            VarHandle.storeStoreFence();
            restartScope.updateScope = restart;
        }
    }

    /**
     * The fence publishes x and y before the Offset is returned, so another thread that receives
     * it sees both fields set.
     */
    public static final Offset createOffsetPair(float x, float y) {
        Offset offset = new Offset();
        offset.x = x;
        offset.y = y;
        VarHandle.storeStoreFence();
        return offset;
    }

    /**
     * Draws a switch: a 49×28 pill track with a 20-unit thumb that springs between 4 and 25 and
     * follows drags. The thumb grows when pressed, hovered or focused, and track and thumb colours
     * animate from colors.
     */
    public static final void runBounceContent(boolean checked, ActionFunction onCheckedChange, Combinable modifier, BounceColors colors, Composer composer,
            int changed) {
        SpecKey defaultAlignment = EmptyKey.defaultAlignment;
        composer.startRestartGroup(-2068316749);
        int dirty = changed | (composer.changedBoolean(checked) ? 4 : 2) | (composer.changedInstance(onCheckedChange) ? 32 : 16) | 0x180
                | (composer.changed(colors) ? 2048 : 1024) | (composer.changedBoolean(true) ? 16384 : 8192);
        Combinable resolvedModifier;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            composer.startDefaults();
            Combinable noModifier = NoOpModifier.INSTANCE;
            // The caller's modifier is kept only when bit 0 of changed is set and the composer is
            // not skipping. Otherwise the default NoOpModifier is used.
            if ((changed & 1) != 0 && !composer.getSkipping()) {
                composer.skipToGroupEnd();
                resolvedModifier = modifier;
            } else {
                resolvedModifier = noModifier;
            }
            composer.endDefaults();
            // rememberUpdatedState lets the toggle and drag-stop lambdas always read the latest
            // callback and input mode, without rebuilding them each time those change.
            StateHolder latestOnChange = SharedUtils.rememberUpdatedState(onCheckedChange, composer);
            Object sourceSlot = composer.nextSlot();
            EmptyMarker empty = SlotEmpty.EMPTY;
            if (sourceSlot == empty) {
                sourceSlot = new InteractionSource();
                composer.updateValue(sourceSlot);
            }
            InteractionSource source = (InteractionSource) sourceSlot;
            ReadableState pressed = Interactions.collectIsPressed(source, composer);
            Object hoveredSlot = composer.nextSlot();
            if (hoveredSlot == empty) {
                hoveredSlot = SharedUtils.mutableStateOf(Boolean.FALSE);
                composer.updateValue(hoveredSlot);
            }
            StateHolder hovered = (StateHolder) hoveredSlot;
            Object hoverWatcherSlot = composer.nextSlot();
            if (hoverWatcherSlot == empty) {
                // Two watchers are launched keyed on the same interaction source, one filling the
                // hovered flag and one the focused flag, and both restart only if the source
                // changes.
                hoverWatcherSlot = new InteractionWatcher(source, hovered, null, (byte) 0);
                composer.updateValue(hoverWatcherSlot);
            }
            RuntimeHelpers.launchedEffect((CoroutineScope) hoverWatcherSlot, composer, source);
            Object focusedSlot = composer.nextSlot();
            if (focusedSlot == empty) {
                focusedSlot = SharedUtils.mutableStateOf(Boolean.FALSE);
                composer.updateValue(focusedSlot);
            }
            StateHolder focused = (StateHolder) focusedSlot;
            Object focusWatcherSlot = composer.nextSlot();
            if (focusWatcherSlot == empty) {
                focusWatcherSlot = new InteractionWatcher(source, focused, null, (byte) 2);
                composer.updateValue(focusWatcherSlot);
            }
            RuntimeHelpers.launchedEffect((CoroutineScope) focusWatcherSlot, composer, source);
            FocusInputMode inputMode = (FocusInputMode) composer.consume(CompositionLocals.localInputMode);
            StateHolder latestInputMode = SharedUtils.rememberUpdatedState(inputMode, composer);
            Object draggingSlot = composer.nextSlot();
            if (draggingSlot == empty) {
                draggingSlot = SharedUtils.mutableStateOf(Boolean.FALSE);
                composer.updateValue(draggingSlot);
            }
            StateHolder dragging = (StateHolder) draggingSlot;
            Object dragActiveSlot = composer.nextSlot();
            if (dragActiveSlot == empty) {
                dragActiveSlot = SharedUtils.mutableStateOf(Boolean.FALSE);
                composer.updateValue(dragActiveSlot);
            }
            StateHolder dragActive = (StateHolder) dragActiveSlot;
            Object dragOffsetSlot = composer.nextSlot();
            if (dragOffsetSlot == empty) {
                dragOffsetSlot = new MutableFloatState(0.0F);
                composer.updateValue(dragOffsetSlot);
            }
            MutableFloatState dragOffset = (MutableFloatState) dragOffsetSlot;
            Object dragJobSlot = composer.nextSlot();
            if (dragJobSlot == empty) {
                dragJobSlot = SharedUtils.mutableStateOf(null);
                composer.updateValue(dragJobSlot);
            }
            StateHolder dragJob = (StateHolder) dragJobSlot;
            ShapeSpec shape = Shapes.pill;
            Object thumbSpringSlot = composer.nextSlot();
            if (thumbSpringSlot == empty) {
                thumbSpringSlot = Comparisons.spring(0.7F, 987.0F, null, 4);
                composer.updateValue(thumbSpringSlot);
            }
            FloatSpec thumbSpring = (FloatSpec) thumbSpringSlot;
            Object scaleSpringSlot = composer.nextSlot();
            if (scaleSpringSlot == empty) {
                scaleSpringSlot = Comparisons.spring(0.6F, 987.0F, null, 4);
                composer.updateValue(scaleSpringSlot);
            }
            FloatSpec scaleSpring = (FloatSpec) scaleSpringSlot;
            Object thumbOffsetSlot = composer.nextSlot();
            if (thumbOffsetSlot == empty) {
                thumbOffsetSlot = new MutableFloatState(0.0F);
                composer.updateValue(thumbOffsetSlot);
            }
            MutableFloatState thumbOffset = (MutableFloatState) thumbOffsetSlot;
            float travel = checked ? 25.0F : 4.0F;
            // The thumb target is the drag offset plus the rest position, 25 when checked and 4
            // when not. For example, checked with a drag offset of -6 animates toward 19.
            AnimatedState thumbPosition = FloatAnimations.animate(thumbOffset.getFloatValue() + 0.0F + travel + 0.0F, thumbSpring, composer, 48, 12);
            // Scale goes to 1.127 while the thumb is pressed, hovered or focused, and back to 1
            // otherwise, using the remembered scale spring.
            AnimatedState thumbScale = FloatAnimations.animateWithLabel(!((Boolean) pressed.getValue()).booleanValue()
                    && !((Boolean) hovered.getValue()).booleanValue() && !((Boolean) focused.getValue()).booleanValue() ? 1.0F : 1.127F,
                    scaleSpring, null, composer, 48, 28);
            AnimatedState thumbColor = ColorAnimations.animate(checked ? colors.checkedThumb : colors.uncheckedThumb, null, null, composer, 0, 14);
            AnimatedState trackColor = ColorAnimations.animate(checked ? colors.checkedTrack : colors.uncheckedTrack,
                    Comparisons.spring(0.99F, 438.6F, null, 4), null, composer, 48, 12);
            Combinable toggle;
            // With a callback, the track gets a toggle modifier carrying value, interaction
            // source, role and a change lambda. Without one, it gets only semantics marking the
            // checked state, so it cannot be toggled.
            if (onCheckedChange != null) {
                composer.startReplaceGroup(-1621301421);
                // Either modifier is rebuilt only when checked, or the field of the constant true
                // argument, reads as changed.
                int toggleChanged = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0xe000) == 16384 ? 1 : 0);
                Object toggleSlot = composer.nextSlot();
                if (toggleChanged != 0 || toggleSlot == empty) {
                    NodeRole role = NodeRole.of(2);
                    Tag onToggle = new Tag((byte) 12);
                    onToggle.first = latestOnChange;
                    onToggle.second = latestInputMode;
                    VarHandle.storeStoreFence();
                    ToggleModifier toggleModifier = new ToggleModifier();
                    toggleModifier.value = checked;
                    toggleModifier.interactionSource = source;
                    toggleModifier.enabled = true;
                    toggleModifier.indicationEnabled = true;
                    toggleModifier.role = role;
                    toggleModifier.onValueChange = onToggle;
                    VarHandle.storeStoreFence();
                    composer.updateValue(toggleModifier);
                    toggleSlot = toggleModifier;
                }
                toggle = (Combinable) toggleSlot;
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1620740538);
                int toggleChanged = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0xe000) == 16384 ? 1 : 0);
                Object semanticsSlot = composer.nextSlot();
                if (toggleChanged != 0 || semanticsSlot == empty) {
                    ToggleSemantics semantics = new ToggleSemantics((byte) 1);
                    semanticsSlot = semantics;
                    semantics.checked = checked;
                    VarHandle.storeStoreFence();
                    composer.updateValue(semanticsSlot);
                }
                toggle = Semantics.semantics(noModifier, false, (ActionFunction) semanticsSlot);
                composer.endGroup(false);
            }
            SpecKey wrapAlignment = EmptyKey.wrapAlignment;
            Combinable unusedFill = Sizing.fillWidth;
            // The caller's modifier is wrapped centred, sized to 49 by 28 and clipped to the pill
            // shape before the track colour and interaction are added.
            Combinable track = Comparisons.clip(Sizing.size(resolvedModifier.andThen(wrapAlignment.equals(wrapAlignment) ? Sizing.wrapCenter
                    : wrapAlignment.equals(defaultAlignment) ? Sizing.wrapStart : MotionHelpers.wrapContentAlignment(wrapAlignment)), 49.0F, 28.0F), shape);
            boolean trackColorChanged = composer.changed(trackColor);
            Object trackBackgroundSlot = composer.nextSlot();
            if (trackColorChanged || trackBackgroundSlot == empty) {
                AnimatedValueReader reader = new AnimatedValueReader((byte) 4);
                trackBackgroundSlot = reader;
                reader.state = trackColor;
                VarHandle.storeStoreFence();
                composer.updateValue(trackBackgroundSlot);
            }
            // The background reader draws the animated track colour. Interaction handling is
            // attached next, and the toggle or semantics modifier goes on last.
            Combinable trackModifier = RuntimeHelpers.interactive(ModifierFactory.decorate(track, (ActionFunction) trackBackgroundSlot), source, true).andThen(toggle);
            MeasurePolicy boxPolicy = BoxHelpers.measurePolicy(defaultAlignment, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalScope();
            Combinable materialized = RuntimeHelpers.materializeModifier(composer, trackModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            Updater.set(EmptyKey.setMeasurePolicy, composer, boxPolicy);
            Updater.set(EmptyKey.setCompositionLocalMap, composer, localMap);
            Integer boxedHash = keyHash;
            Updater.set(EmptyKey.setCompositeKeyHash, composer, boxedHash);
            Updater.reconcile(composer);
            Updater.set(EmptyKey.setModifier, composer, materialized);
            // The thumb is sized 20, aligned inside the box, shifted by the animated position,
            // scaled in a graphics layer and then filled with the animated colour, in that order.
            Combinable thumbSize = Sizing.squareSize(noModifier, 20.0F);
            SpecKey innerAlignment = EmptyKey.innerAlignment;
            Combinable alignedThumb = BoxScopes.INSTANCE.align(thumbSize, innerAlignment);
            boolean positionChanged = composer.changed(thumbPosition);
            Object positionSlot = composer.nextSlot();
            if (positionChanged || positionSlot == empty) {
                AnimatedValueReader reader = new AnimatedValueReader((byte) 5);
                positionSlot = reader;
                reader.state = thumbPosition;
                VarHandle.storeStoreFence();
                composer.updateValue(positionSlot);
            }
            Combinable movedThumb = LayoutMetrics.offsetBy(alignedThumb, (ActionFunction) positionSlot);
            boolean scaleChanged = composer.changed(thumbScale);
            Object scaleSlot = composer.nextSlot();
            if (scaleChanged || scaleSlot == empty) {
                AnimatedValueReader reader = new AnimatedValueReader((byte) 6);
                scaleSlot = reader;
                reader.state = thumbScale;
                VarHandle.storeStoreFence();
                composer.updateValue(scaleSlot);
            }
            Combinable scaledThumb = ModifierFactory.graphicsLayer(movedThumb, (ActionFunction) scaleSlot);
            boolean thumbColorChanged = composer.changed(thumbColor);
            Object thumbColorSlot = composer.nextSlot();
            if (thumbColorChanged || thumbColorSlot == empty) {
                AnimatedValueReader reader = new AnimatedValueReader((byte) 7);
                thumbColorSlot = reader;
                reader.state = thumbColor;
                VarHandle.storeStoreFence();
                composer.updateValue(thumbColorSlot);
            }
            Combinable thumb = ModifierFactory.decorate(scaledThumb, (ActionFunction) thumbColorSlot);
            composer.startReplaceGroup(1717560674);
            Axis unusedAxis = Axis.Vertical;
            int checkedFlags = dirty & 0xe;
            // The drag handler captures checked and input mode, so it is rebuilt when either
            // changes. It keeps the same offset and flag states, so a drag in progress keeps its
            // values.
            boolean dragChanged = checkedFlags == 4 | composer.changedInstance(inputMode);
            Object dragSlot = composer.nextSlot();
            if (dragChanged || dragSlot == empty) {
                DragHandlerBlock dragHandler = new DragHandlerBlock((byte) 1);
                dragSlot = dragHandler;
                dragHandler.checked = checked;
                dragHandler.inputMode = inputMode;
                dragHandler.dragOffset = dragOffset;
                dragHandler.thumbOffset = thumbOffset;
                dragHandler.dragActive = dragActive;
                dragHandler.dragging = dragging;
                VarHandle.storeStoreFence();
                composer.updateValue(dragSlot);
            }
            DragState dragState = Draggables.rememberState((ActionFunction) dragSlot, composer);
            Object startSlot = composer.nextSlot();
            StateHolder activeState;
            StateHolder jobState;
            InteractionSource startSource;
            MutableFloatState startOffset;
            // The start task is created once. The locals are aliased either way, so the stop task
            // below captures the same source, job, active flag and offset.
            if (startSlot == empty) {
                startSlot = new DragStartedTask(startSource = source, jobState = dragJob, dragging, activeState = dragActive, startOffset = dragOffset, null);
                composer.updateValue(startSlot);
            } else {
                startOffset = dragOffset;
                startSource = source;
                activeState = dragActive;
                jobState = dragJob;
            }
            BiLambda onDragStarted = (BiLambda) startSlot;
            // The stop task is rebuilt when the callback holder, checked or input mode changes, so
            // it always settles using the latest values.
            boolean stopChanged = composer.changed(latestOnChange) | checkedFlags == 4 | composer.changedInstance(inputMode);
            Object stopSlot = composer.nextSlot();
            if (stopChanged || stopSlot == empty) {
                DragStoppedTask stopped = new DragStoppedTask(checked, inputMode, thumbOffset, latestOnChange, dragging, activeState, jobState, startSource, startOffset, null);
                composer.updateValue(stopped);
                stopSlot = stopped;
            }
            Combinable drag = Draggables.draggable(noModifier, dragState, onDragStarted, (BiLambda) stopSlot);
            composer.endGroup(false);
            BoxHelpers.box(thumb.andThen(drag), composer, 0);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            BounceRestart restart = new BounceRestart((byte) 1);
            restart.checked = checked;
            restart.onCheckedChange = onCheckedChange;
            restart.modifier = resolvedModifier;
            restart.colors = colors;
            VarHandle.storeStoreFence();
            restartScope.updateScope = restart;
        }
    }

    /**
     * Returns the bitmap held by the image. A null image fails the instanceof test and throws
     * UnsupportedOperationException.
     */
    public static final Bitmap extractBitmap(BitmapImage image) {
        if (!(image instanceof BitmapImage)) {
            throw new UnsupportedOperationException("Unable to obtain android.graphics.Bitmap");
        }
        return image.bitmap;
    }

    /**
     * Returns 0 for normalized values at or below 0. Otherwise the base is normalized × 112 / 120.
     * For DisplayPosition.OUTSIDE with a finite, non-negative extra, (extra × 112 / 198.44 + 5.3333335)
     * × normalized / 120 is added; for example, normalized 120 and extra 0 give 112 + 5.3333335.
     */
    public static final float computeScaledHeight(float value, DisplayPosition placement, float extra) {
        float normalized = LayoutMetrics.normalize(value);
        float none = 0.0F;
        if (normalized <= 0.0F) {
            return 0.0F;
        }
        float base = normalized * 112.0F / 120.0F;
        if (placement != DisplayPosition.OUTSIDE) {
            return base;
        }
        float normalizedAgain = LayoutMetrics.normalize(value);
        return base + (!(normalizedAgain <= 0.0F) && Float.isFinite(extra) && !(extra < 0.0F)
                ? (extra * 112.0F / 198.44F + 5.3333335F) * normalizedAgain / 120.0F : none);
    }

    /**
     * Binary-searches the first size entries of a sorted array. It returns the index of key, or
     * ~insertionPoint when key is absent. For example, searching [1, 3, 5] for 4 ends with low = 2
     * and returns ~2 = -3.
     */
    public static final int binarySearchInt(int[] values, int size, int key) {
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            // Addition binds tighter than >>>, so this computes (low + high) >>> 1. The unsigned
            // shift keeps the midpoint correct even if the sum overflows int.
            int middle = low + high >>> 1;
            int value = values[middle];
            if (value < key) {
                low = middle + 1;
                continue;
            }
            if (value <= key) {
                return middle;
            }
            high = middle - 1;
        }
        return ~low;
    }

    /**
     * Same search as binarySearchInt over a sorted long array, with the same ~insertionPoint
     * result on a miss.
     */
    public static final int binarySearchLong(long[] values, int size, long key) {
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            int middle = low + high >>> 1;
            long value = values[middle];
            if (value < key) {
                low = middle + 1;
                continue;
            }
            if (value <= key) {
                return middle;
            }
            high = middle - 1;
        }
        return ~low;
    }

    /**
     * Parses each spec string and verifies it against the target's class loader, in array order.
     * The first failure propagates and stops the remaining checks.
     */
    public static void registerHookSpecs(HookTarget target, String[] specs) throws ClassNotFoundException, NoSuchFieldException,
            NoSuchMethodException {
        for (String spec : specs) {
            HookSpec parsed = new HookSpec(spec);
            verifyHookSpec(target.classLoader, parsed);
        }
    }

    /**
     * Checks one parsed spec. It branches on kind: subtype, enum, field, field-subtype,
     * method-alias, and anything else is treated as a plain method. Missing classes and fields
     * surface as ClassNotFoundException or NoSuchFieldException; type and modifier mismatches are
     * passed to ErrorHelpers.reportMismatch.
     */
    public static final void verifyHookSpec(ClassLoader loader, HookSpec spec) throws ClassNotFoundException, NoSuchFieldException,
            NoSuchMethodException {
        String member = (String) spec.member;
        String signature = (String) spec.signature;
        String className = (String) spec.className;
        int index = 0;
        // Passing false to Class.forName loads the class without running its static initializers,
        // so verification does not trigger any of the target's startup code.
        Class owner = Class.forName(className, false, loader);
        String kind = (String) spec.kind;
        // A subtype passes when the class named in the signature is a superclass or interface of
        // the owner.
        if (Comparisons.areEqual(kind, "subtype")) {
            if (!Class.forName(signature, false, loader).isAssignableFrom(owner)) {
                ErrorHelpers.reportMismatch("parent type mismatch");
                return;
            }
        } else if (Comparisons.areEqual(kind, "enum")) {
            // The owner must be an enum, and member must name one of its declared constants rather
            // than some other field.
            if (!owner.isEnum() || !owner.getDeclaredField(member).isEnumConstant()) {
                ErrorHelpers.reportMismatch("enum mismatch");
                return;
            }
        } else {
            // The field must be an instance field whose type descriptor equals the signature. For
            // example, mPowerSave must be "Z" for a boolean.
            if (Comparisons.areEqual(kind, "field")) {
                Field declaredField = owner.getDeclaredField(member);
                if (!Modifier.isStatic(declaredField.getModifiers())) {
                    Class type = declaredField.getType();
                    if (toDescriptor(type).equals(signature)) {
                        return;
                    }
                }
                ErrorHelpers.reportMismatch("field type/static mismatch");
                return;
            }
            if (!Comparisons.areEqual(kind, "field-subtype")) {
                // method-alias delegates to findDeclaredMethod, which tries each comma-separated
                // name and throws when none matches.
                if (Comparisons.areEqual(kind, "method-alias")) {
                    findDeclaredMethod(owner, member, signature);
                    return;
                }
                // Plain methods need an exact name match, an exact descriptor match such as
                // "(IZ)V", and a non-static declaration. Only methods declared on the owner count.
                Method[] declaredMethods = owner.getDeclaredMethods();
                int length = declaredMethods.length;
                for (; index < length; index++) {
                    Method method = declaredMethods[index];
                    if (Comparisons.areEqual(method.getName(), member) && toMethodDescriptor(method).equals(signature)
                            && !Modifier.isStatic(method.getModifiers())) {
                        return;
                    }
                }
                throw new NoSuchMethodException(member + signature);
            }
            // field-subtype needs an instance field whose declared type can be assigned to the
            // class named in the signature, so a field typed as a subclass passes.
            Field declaredField = owner.getDeclaredField(member);
            if (Modifier.isStatic(declaredField.getModifiers())
                    || !Class.forName(signature, false, loader).isAssignableFrom(declaredField.getType())) {
                ErrorHelpers.reportMismatch("field parent/static mismatch");
                return;
            }
        }
    }

    /**
     * Same table as toSimpleKotlinName, but it returns fully qualified Kotlin names, for example
     * "kotlin.collections.Map.Entry" for "java.util.Map$Entry". Unknown names return null.
     */
    public static String toQualifiedKotlinName(String name) {
        int hashCode = name.hashCode();
        switch (hashCode) {
            case -2061550653:
                if (!name.equals("kotlin.jvm.internal.DoubleCompanionObject")) {
                    return null;
                }
                return "kotlin.Double.Companion";
            case -2056817302:
                if (name.equals("java.lang.Integer")) {
                    return "kotlin.Int";
                }
                return null;
            case -2034166429:
                if (name.equals("java.lang.Cloneable")) {
                    return "kotlin.Cloneable";
                }
                return null;
            case -1979556166:
                if (name.equals("java.lang.annotation.Annotation")) {
                    return "kotlin.Annotation";
                }
                return null;
            case -1571515090:
                if (name.equals("java.lang.Comparable")) {
                    return "kotlin.Comparable";
                }
                return null;
            case -1383349348:
                if (name.equals("java.util.Map")) {
                    return "kotlin.collections.Map";
                }
                return null;
            case -1383343454:
                if (name.equals("java.util.Set")) {
                    return "kotlin.collections.Set";
                }
                return null;
            case -1325958191:
                if (name.equals("double")) {
                    return "kotlin.Double";
                }
                return null;
            case -1182275604:
                if (name.equals("kotlin.jvm.internal.ByteCompanionObject")) {
                    return "kotlin.Byte.Companion";
                }
                return null;
            case -1062240117:
                if (name.equals("java.lang.CharSequence")) {
                    return "kotlin.CharSequence";
                }
                return null;
            case -688322466:
                if (name.equals("java.util.Collection")) {
                    return "kotlin.collections.Collection";
                }
                return null;
            case -527879800:
                if (name.equals("java.lang.Float")) {
                    return "kotlin.Float";
                }
                return null;
            case -515992664:
                if (name.equals("java.lang.Short")) {
                    return "kotlin.Short";
                }
                return null;
            case -246476834:
                if (name.equals("kotlin.jvm.internal.CharCompanionObject")) {
                    return "kotlin.Char.Companion";
                }
                return null;
            case -207262728:
                if (name.equals("kotlin.jvm.internal.LongCompanionObject")) {
                    return "kotlin.Long.Companion";
                }
                return null;
            case -165139126:
                if (name.equals("java.util.Map$Entry")) {
                    return "kotlin.collections.Map.Entry";
                }
                return null;
            case 104431:
                if (!name.equals("int")) {
                    return null;
                }
                return "kotlin.Int";
            case 3039496:
                if (name.equals("byte")) {
                    return "kotlin.Byte";
                }
                return null;
            case 3052374:
                if (name.equals("char")) {
                    return "kotlin.Char";
                }
                return null;
            case 3327612:
                if (name.equals("long")) {
                    return "kotlin.Long";
                }
                return null;
            case 64711720:
                if (name.equals("boolean")) {
                    break;
                }
                return null;
            case 65821278:
                if (name.equals("java.util.List")) {
                    return "kotlin.collections.List";
                }
                return null;
            case 77230534:
                if (name.equals("kotlin.jvm.internal.ShortCompanionObject")) {
                    return "kotlin.Short.Companion";
                }
                return null;
            case 97526364:
                if (!name.equals("float")) {
                    return null;
                }
                return "kotlin.Float";
            case 109413500:
                if (!name.equals("short")) {
                    return null;
                }
                return "kotlin.Short";
            case 155276373:
                if (!name.equals("java.lang.Character")) {
                    return null;
                }
                return "kotlin.Char";
            case 226173651:
                if (name.equals("kotlin.jvm.internal.EnumCompanionObject")) {
                    return "kotlin.Enum.Companion";
                }
                return null;
            case 344809556:
                if (!name.equals("java.lang.Boolean")) {
                    return null;
                }
                break;
            case 398507100:
                if (!name.equals("java.lang.Byte")) {
                    return null;
                }
                return "kotlin.Byte";
            case 398585941:
                if (name.equals("java.lang.Enum")) {
                    return "kotlin.Enum";
                }
                return null;
            case 398795216:
                if (!name.equals("java.lang.Long")) {
                    return null;
                }
                return "kotlin.Long";
            case 482629606:
                if (name.equals("kotlin.jvm.internal.FloatCompanionObject")) {
                    return "kotlin.Float.Companion";
                }
                return null;
            case 499831342:
                if (name.equals("java.util.Iterator")) {
                    return "kotlin.collections.Iterator";
                }
                return null;
            case 577341676:
                if (name.equals("java.util.ListIterator")) {
                    return "kotlin.collections.ListIterator";
                }
                return null;
            case 599019395:
                if (name.equals("kotlin.jvm.internal.StringCompanionObject")) {
                    return "kotlin.String.Companion";
                }
                return null;
            case 761287205:
                if (!name.equals("java.lang.Double")) {
                    return null;
                }
                return "kotlin.Double";
            case 1052881309:
                if (name.equals("java.lang.Number")) {
                    return "kotlin.Number";
                }
                return null;
            case 1063877011:
                if (name.equals("java.lang.Object")) {
                    return "kotlin.Any";
                }
                return null;
            case 1195259493:
                if (name.equals("java.lang.String")) {
                    return "kotlin.String";
                }
                return null;
            case 1275614662:
                if (name.equals("java.lang.Iterable")) {
                    return "kotlin.collections.Iterable";
                }
                return null;
            case 1383693018:
                if (name.equals("kotlin.jvm.internal.BooleanCompanionObject")) {
                    return "kotlin.Boolean.Companion";
                }
                return null;
            case 1630335596:
                if (name.equals("java.lang.Throwable")) {
                    return "kotlin.Throwable";
                }
                return null;
            case 1877171123:
                if (name.equals("kotlin.jvm.internal.IntCompanionObject")) {
                    return "kotlin.Int.Companion";
                }
                return null;
            default:
                switch (hashCode) {
                    case -1811142716:
                        if (name.equals("kotlin.jvm.functions.Function10")) {
                            return "kotlin.Function10";
                        }
                        return null;
                    case -1811142715:
                        if (name.equals("kotlin.jvm.functions.Function11")) {
                            return "kotlin.Function11";
                        }
                        return null;
                    case -1811142714:
                        if (name.equals("kotlin.jvm.functions.Function12")) {
                            return "kotlin.Function12";
                        }
                        return null;
                    case -1811142713:
                        if (name.equals("kotlin.jvm.functions.Function13")) {
                            return "kotlin.Function13";
                        }
                        return null;
                    case -1811142712:
                        if (name.equals("kotlin.jvm.functions.Function14")) {
                            return "kotlin.Function14";
                        }
                        return null;
                    case -1811142711:
                        if (name.equals("kotlin.jvm.functions.Function15")) {
                            return "kotlin.Function15";
                        }
                        return null;
                    case -1811142710:
                        if (name.equals("kotlin.jvm.functions.Function16")) {
                            return "kotlin.Function16";
                        }
                        return null;
                    case -1811142709:
                        if (name.equals("kotlin.jvm.functions.Function17")) {
                            return "kotlin.Function17";
                        }
                        return null;
                    case -1811142708:
                        if (name.equals("kotlin.jvm.functions.Function18")) {
                            return "kotlin.Function18";
                        }
                        return null;
                    case -1811142707:
                        if (name.equals("kotlin.jvm.functions.Function19")) {
                            return "kotlin.Function19";
                        }
                        return null;
                    default:
                        switch (hashCode) {
                            case -1811142685:
                                if (name.equals("kotlin.jvm.functions.Function20")) {
                                    return "kotlin.Function20";
                                }
                                return null;
                            case -1811142684:
                                if (name.equals("kotlin.jvm.functions.Function21")) {
                                    return "kotlin.Function21";
                                }
                                return null;
                            case -1811142683:
                                if (name.equals("kotlin.jvm.functions.Function22")) {
                                    return "kotlin.Function22";
                                }
                                return null;
                            default:
                                switch (hashCode) {
                                    case 80123371:
                                        if (name.equals("kotlin.jvm.functions.Function0")) {
                                            return "kotlin.Function0";
                                        }
                                        return null;
                                    case 80123372:
                                        if (name.equals("kotlin.jvm.functions.Function1")) {
                                            return "kotlin.Function1";
                                        }
                                        return null;
                                    case 80123373:
                                        if (name.equals("kotlin.jvm.functions.Function2")) {
                                            return "kotlin.Function2";
                                        }
                                        return null;
                                    case 80123374:
                                        if (name.equals("kotlin.jvm.functions.Function3")) {
                                            return "kotlin.Function3";
                                        }
                                        return null;
                                    case 80123375:
                                        if (name.equals("kotlin.jvm.functions.Function4")) {
                                            return "kotlin.Function4";
                                        }
                                        return null;
                                    case 80123376:
                                        if (name.equals("kotlin.jvm.functions.Function5")) {
                                            return "kotlin.Function5";
                                        }
                                        return null;
                                    case 80123377:
                                        if (name.equals("kotlin.jvm.functions.Function6")) {
                                            return "kotlin.Function6";
                                        }
                                        return null;
                                    case 80123378:
                                        if (name.equals("kotlin.jvm.functions.Function7")) {
                                            return "kotlin.Function7";
                                        }
                                        return null;
                                    case 80123379:
                                        if (name.equals("kotlin.jvm.functions.Function8")) {
                                            return "kotlin.Function8";
                                        }
                                        return null;
                                    case 80123380:
                                        if (name.equals("kotlin.jvm.functions.Function9")) {
                                            return "kotlin.Function9";
                                        }
                                        return null;
                                    default:
                                        return null;
                                }
                        }
                }
        }
        return "kotlin.Boolean";
    }

    /**
     * Appends to list, depth first, the node of every group under group that is a node. Once a
     * node group is found, its own children are not visited.
     */
    public static final void collectLeafNodes(LayoutData reader, ArrayList list, int group) {
        boolean isNode = reader.isNode(group);
        int[] groups = reader.groups;
        if (isNode) {
            list.add(reader.node(group));
            return;
        }
        // end is one past the last group in this group's subtree.
        int end = GroupMath.groupSize(groups, group) + group;
        // Each group record has five ints, and the value at offset 3 is added to step over that
        // child's whole subtree to the next sibling.
        for (int child = group + 1; child < end; child += groups[child * 5 + 3]) {
            collectLeafNodes(reader, list, child);
        }
    }

    /**
     * Each long packs two floats, the high 32 bits first and the low 32 bits second. The result is
     * the smaller of the two per-component ratios target / source. For example, source (100, 50)
     * and target (50, 40) give min(0.5, 0.8) = 0.5.
     */
    public static final float minScaleRatio(long source, long target) {
        return Math.min(Float.intBitsToFloat((int) (target >> 32)) / Float.intBitsToFloat((int) (source >> 32)),
                Float.intBitsToFloat((int) (target & 0xffffffffL)) / Float.intBitsToFloat((int) (source & 0xffffffffL)));
    }

    /**
     * Reading is allowed only while the modifier node is attached; otherwise StateChecks.throwIllegalState is
     * called with the message below. The value is read from the owner's composition-local map.
     */
    public static final Object readCompositionLocal(Bindable node, CompositionLocalKey key) {
        if (!((Frame) node).node.isAttached) {
            StateChecks.throwIllegalState("Cannot read CompositionLocal because the Modifier node is not currently attached.");
        }
        CompositionLocalMap localMap = (CompositionLocalMap) Layouts.requireOwner(node).compositionLocalMap;
        return LayoutMetrics.readLocal(localMap, key);
    }

    /**
     * Walks every group from the writer's current group to the end of its subtree and releases
     * what their slots hold. Composition handles are released, remembered values are cleared and
     * forgotten, and scope updates are cleared and released. Remembered values with a non-negative
     * after are held back and released when their anchor group is closed.
     */
    public static final void applyChanges(OpLayout writer, RememberManager manager) {
        int startGroup = writer.currentGroup;
        int parent = writer.parentOf(writer.groups, startGroup);
        int size = writer.size();
        int end = writer.groupSize(startGroup) + startGroup;
        IntPairList pending = null;
        IntHashSet pendingGroups = null;
        int next;
        // Groups are visited in storage order, so the parent is updated from the next group's
        // parent at the end of each pass.
        for (int group = startGroup; group < end; group = next) {
            int slot = writer.slotStart(group);
            next = group + 1;
            int slotEnd = writer.slotStart(next);
            for (; slot < slotEnd; slot++) {
                int index = writer.dataIndex(slot);
                Object value = writer.slots[index];
                boolean remembered = value instanceof Remembered;
                if (remembered) {
                    Remembered observer = (Remembered) value;
                    RememberedHolder holder;
                    if (observer instanceof RememberedHolder) {
                        holder = (RememberedHolder) observer;
                    } else {
                        holder = null;
                    }
                    if (holder == null) {
                        Diagnostics.warn("Inconsistent composition");
                        ErrorHelpers.unreachable();
                        return;
                    }
                    int after = holder.after;
                    // A holder with after set cannot be released yet. Its anchor and slot are
                    // recorded as a pair, and the anchor is added to the set for fast lookup at
                    // group close.
                    if (after >= 0) {
                        // Released later, once the group it belongs after is reached.
                        int anchor = writer.absoluteSlot(group, after);
                        if (pendingGroups == null) {
                            int[] unusedEmpty = IntSets.EMPTY;
                            pendingGroups = new IntHashSet();
                        }
                        if (pending == null) {
                            pending = new IntPairList();
                        }
                        pendingGroups.add(anchor);
                        pending.add(anchor);
                        pending.add(slot);
                        continue;
                    }
                }
                // Composition handles go to the manager. SkippedSlot values are left in place, and
                // values of any other type are left untouched.
                if (value instanceof CompositionHandle) {
                    manager.releaseComposition((CompositionHandle) value);
                } else if (!(value instanceof SkippedSlot)) {
                    if (remembered) {
                        releaseSlot(writer, slot, value);
                        manager.forget((Remembered) value);
                    } else if (value instanceof ScopeUpdate) {
                        releaseSlot(writer, slot, value);
                        ((ScopeUpdate) value).release();
                    }
                }
            }
            int nextParent;
            if (next < size) {
                nextParent = writer.parentOf(writer.groups, next);
            } else {
                nextParent = -1;
            }
            // When the next group is not a child of this group, this group closes, and possibly
            // its ancestors too. The loop below handles each closing group in turn.
            if (nextParent != group) {
                while (true) {
                    // Releases the pending pairs anchored at the closing group and compacts the
                    // rest toward the front in place. For example, pending [7, 12, 9, 14] closing
                    // group 7 releases slot 12, moves (9, 14) to positions 0 and 1, then trims the
                    // tail from index 2.
                    if (pending != null && pendingGroups != null && pendingGroups.remove(group)) {
                        int count = pending.size;
                        int pairs = count / 2;
                        int write = 0;
                        for (int pair = 0; pair < pairs; pair++) {
                            int read = pair << 1;
                            int owner = pending.get(read);
                            if (owner == group) {
                                read++;
                                int pendingSlot = pending.get(read);
                                Object value = writer.slots[writer.dataIndex(pendingSlot)];
                                if (value instanceof CompositionHandle) {
                                    manager.releaseComposition((CompositionHandle) value);
                                } else if (!(value instanceof SkippedSlot)) {
                                    if (value instanceof Remembered) {
                                        releaseSlot(writer, pendingSlot, value);
                                        manager.forget((Remembered) value);
                                    } else if (value instanceof ScopeUpdate) {
                                        releaseSlot(writer, pendingSlot, value);
                                        ((ScopeUpdate) value).release();
                                    }
                                }
                            } else if (read != write) {
                                int writeNext = write + 1;
                                pending.set(write, owner);
                                write += 2;
                                read++;
                                pending.set(writeNext, pending.get(read));
                            } else {
                                write += 2;
                            }
                        }
                        if (write != count) {
                            pending.removeRange(write, count);
                        }
                    }
                    // Unwinding stops at the starting group, or when the parent being closed is
                    // also the next group's parent, because that group is still open.
                    if (group == startGroup || parent == nextParent) {
                        break;
                    }
                    int grandParent = writer.parentOf(writer.groups, parent);
                    group = parent;
                    parent = grandParent;
                }
            }
            parent = nextParent;
        }
    }

    /**
     * Builds the JVM descriptor of a type, such as "I" for int, "Ljava/lang/String;" for String
     * and "[I" for int[].
     */
    public static final String toDescriptor(Class type) {
        // Array class names are already in descriptor form, like "[Ljava.lang.String;", so
        // replacing dots with slashes is all that is needed.
        if (type.isArray()) {
            String name = type.getName().replace('.', '/');
            return name;
        }
        if (type.isPrimitive()) {
            if (type.equals(void.class)) {
                return "V";
            }
            Class<Boolean> booleanType = boolean.class;
            if (type.equals(booleanType)) {
                return "Z";
            }
            Class<Integer> intType = int.class;
            if (type.equals(intType)) {
                return "I";
            }
            Class<Long> longType = long.class;
            if (type.equals(longType)) {
                return "J";
            }
            Class<Float> floatType = float.class;
            if (type.equals(floatType)) {
                return "F";
            }
            Class<Double> doubleType = double.class;
            if (type.equals(doubleType)) {
                return "D";
            }
            Class<Byte> byteType = byte.class;
            if (type.equals(byteType)) {
                return "B";
            }
            Class<Character> charType = char.class;
            if (type.equals(charType)) {
                return "C";
            }
            // Every other primitive has been tested above, so the only type left is short.
            return "S";
        }
        String name = type.getName().replace('.', '/');
        return MessageFormatter.concat("L", name, ";");
    }

    /**
     * Concatenates the parameter descriptors in parentheses, followed by the return descriptor.
     * For example, onLayout(boolean, int, int, int, int) returning void gives "(ZIIII)V".
     */
    public static final String toMethodDescriptor(Method method) {
        StringBuilder builder = new StringBuilder("(");
        Class[] parameterTypes = method.getParameterTypes();
        for (Class parameterType : parameterTypes) {
            builder.append(toDescriptor(parameterType));
        }
        StringBuilder closed = builder.append(')');
        Class returnType = method.getReturnType();
        return closed.append(toDescriptor(returnType)).toString();
    }

    /**
     * Checks offset mapping for text against itself, using the identity mapping. The first
     * min(length, 100) offsets plus the end offset are checked in each direction, and the result
     * places the selection collapsed at the end of the text.
     */
    public static final TextFieldValue createTextFieldValue(Config config, AnnotatedText text) {
        int originalLength = text.text.length();
        String transformed = text.text;
        int transformedLength = transformed.length();
        int checkedOriginal = Math.min(originalLength, 100);
        int index = 0;
        for (int offset = 0; offset < checkedOriginal; offset++) {
            checkOriginalToTransformed(offset, transformedLength, offset);
        }
        checkOriginalToTransformed(originalLength, transformedLength, originalLength);
        int checkedTransformed = Math.min(transformedLength, 100);
        for (; index < checkedTransformed; index++) {
            checkTransformedToOriginal(index, originalLength, index);
        }
        checkTransformedToOriginal(transformedLength, originalLength, transformedLength);
        // For example, text of length 3 produces a TextRange(3, 3) with the cursor after the last
        // char.
        return new TextFieldValue(text, TextRangeValue.pack(transformed.length(), transformed.length()), null);
    }

    /**
     * Binary-searches a list of ParagraphRange sorted by position. It returns the index of an
     * exact match, or -(insertionPoint + 1) on a miss, which is always negative even for insertion
     * point 0.
     */
    public static final int findInsertIndex(ArrayList list, int position) {
        int high = list.size() - 1;
        int low = 0;
        while (low <= high) {
            int middle = low + high >>> 1;
            int compare = Comparisons.compare(((ParagraphRange) list.get(middle)).position, position);
            if (compare < 0) {
                low = middle + 1;
                continue;
            }
            if (compare <= 0) {
                return middle;
            }
            high = middle - 1;
        }
        // For example, positions [2, 5, 9] searched for 6 end with low = 2, and the method returns
        // -3.
        low++;
        return -low;
    }

    /**
     * isEmpty is true when left >= right or top >= bottom. NaN coordinates fail those comparisons,
     * so the isFinite checks are what reject NaN and infinite edges.
     */
    public static boolean isValidRect(RectF rect) {
        return !rect.isEmpty() && Float.isFinite(rect.left) && Float.isFinite(rect.top) && Float.isFinite(rect.right)
                && Float.isFinite(rect.bottom);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException occurs, and the original
        // throwable leaves with its own type and stack trace.
        throw (T) thrown;
    }
}
