/*
 * Groups stateless one-argument behaviours into one Evaluator, selected by the kind byte. With no
 * captured state, each branch depends only on its argument and on globals. Branches include
 * predicates on status values and annotations, lookups of the current context, configuration and
 * resources through composition locals, a tinted circular outline, semantics property setters, and
 * posting a view's pending callback to its handler. Others build icon paths for two chevrons, an
 * eye and a set of sliders, and several branches only cast their argument and return the unit
 * result.
 */
package unnamed;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.os.Handler;
import android.view.View;

import java.lang.invoke.VarHandle;

/** Single-argument function without captured state whose behaviour is picked by {@code kind}. */
public final class StaticDispatchFunction implements Evaluator {
    /**
     * Selects the branch. Values 0 to 28 have their own case, and any other value builds the
     * sliders path.
     */
    public final byte kind;

    public StaticDispatchFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object evaluate(Object obj) {
        byte kind = this.kind;
        UnitResult unit = UnitResult.INSTANCE;
        switch (kind) {
            case 0:
                StatusValue status = (StatusValue) obj;
                // True unless the status is non-null with code 2, so null counts as true.
                return !(status != null && status.code == 2);
            case 1:
                DensityScope densityScope = (DensityScope) obj;
                return Boolean.TRUE;
            case 2:
                return LayoutUtilsKt.hasCapability((ScopeNode) obj);
            case 3:
                return (ResultValue) obj;
            case 4:
                LocalScope localScope = (LocalScope) obj;
                LocalKey contextKey = PlatformLocals.context;
                localScope.getClass();
                // Reads the current context through the composition locals and returns its
                // resource configuration.
                return ((Context) ColorMatrices.currentValueOf(localScope, contextKey)).getResources().getConfiguration();
            case 5:
                LocalScope localScope2 = (LocalScope) obj;
                LocalKey configurationKey = PlatformLocals.configuration;
                localScope2.getClass();
                ColorMatrices.currentValueOf(localScope2, configurationKey);
                return ((Context) ColorMatrices.currentValueOf(localScope2, PlatformLocals.context)).getResources();
            case 6:
                return LayoutUtilsKt.hasCapability((ScopeNode) obj);
            case 7:
                DrawCacheScope cacheScope = (DrawCacheScope) obj;
                // The radius is half of the upper 32-bit half of the packed size, read as a float.
                // For example, 200f gives a radius of 100f.
                float radius = Float.intBitsToFloat((int) (cacheScope.params.getSize() >> 32)) / 2.0f;
                BatteryIndicatorUtils outline = UiHelpers.outlineFor(cacheScope, radius);
                // The colour constant is converted to ARGB and paired with blend mode 5 in a
                // colour filter that also keeps the packed colour.
                int argb = ColorConversions.toArgb(-53331863044882432L);
                BlendMode mode = Comparisons.toBlendMode(5);
                BlendModeColorFilter filter = new BlendModeColorFilter(argb, mode);
                ColorFilterData blendFilter = new ColorFilterData();
                blendFilter.colorFilter = filter;
                blendFilter.color = -53331863044882432L;
                blendFilter.blendMode = 5;
                VarHandle.storeStoreFence();
                // Radius, outline and filter go into an outline draw, which the scope turns into
                // its draw result.
                OutlineDraw outlineDraw = new OutlineDraw((byte) 0);
                outlineDraw.radius = radius;
                outlineDraw.outline = outline;
                outlineDraw.filter = blendFilter;
                VarHandle.storeStoreFence();
                return cacheScope.drawWith(outlineDraw);
            case 8:
                PropertyReceiver receiver = (PropertyReceiver) obj;
                PropertyRef[] properties = PropertySetters.properties;
                // Sets the primary flag property to the unit value.
                receiver.set(PropertyKeys.primaryFlag, unit);
                return unit;
            case 9:
                ((Long) obj).getClass();
                return unit;
            case 10:
                PropertyReceiver receiver2 = (PropertyReceiver) obj;
                PropertyRef[] properties2 = PropertySetters.properties;
                receiver2.set(PropertyKeys.secondaryFlag, unit);
                return unit;
            case 11:
                ((Long) obj).getClass();
                return unit;
            case 12:
                EffectScope effectScope = (EffectScope) obj;
                return unit;
            case 13:
                OwnerView hostView = (OwnerView) obj;
                // Posts a task that wraps the view's pending callback to the view's handler, so it
                // runs later rather than during this call.
                Handler handler = hostView.getHandler();
                ViewCallback pendingCallback = hostView.pendingCallback;
                RunnableTask task = new RunnableTask((byte) 6);
                task.target = pendingCallback;
                VarHandle.storeStoreFence();
                handler.post(task);
                return unit;
            case 14:
                PropertyReceiver receiver3 = (PropertyReceiver) obj;
                return unit;
            case 15:
                EffectScope effectScope2 = (EffectScope) obj;
                return unit;
            case 16:
                View view = (View) obj;
                return unit;
            case 17:
                LookupInput input = (LookupInput) obj;
                // Returns null for every lookup input.
                return null;
            case 18:
                // Identity function.
                return obj;
            case 19:
                Boolean bool = (Boolean) obj;
                // Unboxing fails fast on null.
                bool.booleanValue();
                return bool;
            case 20:
                // True for null and for every annotation that is not a paragraph style.
                return !((Annotation) obj instanceof ParagraphStyle);
            case 21:
                EffectScope effectScope3 = (EffectScope) obj;
                return unit;
            case 22:
                EffectScope effectScope4 = (EffectScope) obj;
                return unit;
            case 23:
                LocalScope localScope3 = (LocalScope) obj;
                localScope3.getClass();
                // Devices that report the leanback (TV) feature get the singleton profile; all
                // others get the default profile.
                if (((Context) ColorMatrices.currentValueOf(localScope3, PlatformLocals.context)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                    return SingletonHolder.INSTANCE;
                }
                ProfileRegistry.INSTANCE.getClass();
                return DefaultProfile.VALUE;
            case 24:
                // Applies property index 0 to the receiver.
                PropertySetters.applyIndex((PropertyReceiver) obj, 0);
                return unit;
            case 25:
                PropertySetters.applyFlag((PropertyReceiver) obj);
                return unit;
            case 26:
                IconPathBuilder leftChevron = (IconPathBuilder) obj;
                leftChevron.getClass();
                // Left chevron: from (15,5) in to the tip at (8,12) and back out to (15,19).
                leftChevron.moveTo(15.0f, 5.0f);
                leftChevron.lineTo(8.0f, 12.0f);
                leftChevron.lineTo(15.0f, 19.0f);
                return unit;
            case 27:
                IconPathBuilder downChevron = (IconPathBuilder) obj;
                downChevron.getClass();
                // Downward chevron with its tip at (12,15).
                downChevron.moveTo(6.0f, 9.0f);
                downChevron.lineTo(12.0f, 15.0f);
                downChevron.lineTo(18.0f, 9.0f);
                return unit;
            case 28:
                IconPathBuilder eyePath = (IconPathBuilder) obj;
                eyePath.getClass();
                // Two cubic curves from (2,12) to (22,12) and back form a closed lens outline. A
                // second closed subpath then starts at (15,12) with two arcs that reach x 9 and
                // return to x 15.
                eyePath.moveTo(2.0f, 12.0f);
                eyePath.curveTo(7.0f, 4.0f, 17.0f, 4.0f, 22.0f, 12.0f);
                eyePath.curveTo(17.0f, 20.0f, 7.0f, 20.0f, 2.0f, 12.0f);
                eyePath.close();
                eyePath.moveTo(15.0f, 12.0f);
                eyePath.arcTo(3.0f, 3.0f, 9.0f);
                eyePath.arcTo(3.0f, 3.0f, 15.0f);
                eyePath.close();
                return unit;
            default:
                IconPathBuilder slidersPath = (IconPathBuilder) obj;
                slidersPath.getClass();
                // Two horizontal lines at y 7 and y 17, each broken by a gap. Vertical ticks at x
                // 13 (y 4 to 10) and x 11 (y 14 to 20) sit in those gaps.
                slidersPath.moveTo(4.0f, 7.0f);
                slidersPath.lineTo(10.0f, 7.0f);
                slidersPath.moveTo(16.0f, 7.0f);
                slidersPath.lineTo(20.0f, 7.0f);
                slidersPath.moveTo(4.0f, 17.0f);
                slidersPath.lineTo(8.0f, 17.0f);
                slidersPath.moveTo(14.0f, 17.0f);
                slidersPath.lineTo(20.0f, 17.0f);
                slidersPath.moveTo(13.0f, 4.0f);
                slidersPath.lineTo(13.0f, 10.0f);
                slidersPath.moveTo(11.0f, 14.0f);
                slidersPath.lineTo(11.0f, 20.0f);
                return unit;
        }
    }
}
