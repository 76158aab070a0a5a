/*
 * Keeps a visual copy of a battery view lined up with a moving target edge, working through an
 * Xposed hook chain and reflected fields of the hooked object. interceptLayout runs the original
 * layout call, clearing a reflected sync flag around it while the island is hidden and then
 * restoring it. alignCopy maps an edge of the battery view to screen space, works out a horizontal
 * correction, applies it to the copy as translation and records changed trace lines.
 * computeCorrection and getEdgeX measure edges in the same global coordinates. The geometry
 * methods reuse the shared Matrix and array fields, so overlapping calls would overwrite each
 * other's intermediate values.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.elvetor.circular.hook.runtime.ModuleMain;

import io.github.libxposed.api.XposedInterface;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

public final class MotionAlignmentHook {
    public ModuleMain module;
    public Field rootField;
    /**
     * The object whose layout call was last intercepted; findBatteryCopy reads its flag and key
     * from here.
     */
    public Object target;
    public Field stateField;
    public Field syncFlagField;
    public Field flagField;
    public Method layoutMethod;
    public Field keyField;
    public boolean installed;
    public Method syncMethod;
    public int state;
    public SyncCallback callback;
    public long lastUpdateTime;
    /**
     * Scratch matrices and two-element buffers reused by every geometry method; a result must be
     * read before the next call overwrites them.
     */
    public Matrix globalMatrix;
    public Matrix invertedMatrix;
    public float[] pointBuffer;
    public float[] vectorBuffer;
    /**
     * The previous trace line, kept so that an unchanged line is not recorded again.
     */
    public String lastTrace;
    public MotionTrace traceLog;
    public int[] locationBuffer;
    public int[] parentLocationBuffer;
    public View hostView;
    public View copyView;
    public int x;
    public int y;

    /**
     * Clears syncFlagField only when the field exists, motion alignment is enabled, the flag is
     * set and isBatteryIslandHidden is true. toTrue records that, so the finally block restores
     * the flag even if proceed throws. Reflection errors are reported and swallowed, so the
     * original call always runs.
     */
    public final Object interceptLayout(XposedInterface.Chain chain) {
        Object thisObject = chain.getThisObject();
        this.target = thisObject;
        boolean toTrue = false;
        if (thisObject != null) {
            try {
                if ((this.syncFlagField != null) && this.module.compatibility.isEnabled(Capability.MOTION_ALIGNMENT)) {
                    boolean enabled = this.syncFlagField.getBoolean(thisObject);
                    if (enabled && isBatteryIslandHidden(thisObject)) {
                        this.syncFlagField.setBoolean(thisObject, false);
                        toTrue = true;
                    }
                }
            }catch (Throwable tr) {
                reportNativeFailure(tr);
            }
        }
        try {
            return chain.proceed();
        }finally {
            if (toTrue) {
                try {
                    this.syncFlagField.setBoolean(thisObject, true);
                }catch (Throwable tr) {
                    reportNativeFailure(tr);
                }
            }
        }
    }
    /**
     * True only when charging-island support is enabled, the batteryIsland field exists, a
     * container is registered under the key read from o, and that container is merged, not
     * ambient, and has batteryIsland false on its host view. Reflection errors reach the caller.
     */
    public final boolean isBatteryIslandHidden(Object o) throws IllegalAccessException {
        if (this.module.compatibility.isEnabled(Capability.CHARGING_ISLAND)) {
            Field batteryIsland = this.module.batteryIsland;
            if (batteryIsland != null) {
                BatteryIslandHost controller = this.module.containers.get(this.keyField.get(o));
                return (controller != null) && controller.merged && !controller.ambient && !batteryIsland.getBoolean(controller.hostView);
            }
        }
        return false;
    }

    public final void syncVisualCopies() {
        // Off the main looper the method returns without touching any view.
        if (Comparisons.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            for (Map.Entry<View, BatteryIslandHost> visualCopy : this.module.visualCopies.entrySet()) {
                visualCopy.getValue().applyTranslationSmoothing(visualCopy.getKey());
            }
        }
    }

    /**
     * Returns false when controller is unmerged or ambient, copy is detached, the battery view has
     * zero width, copy and real host lack displays or sit on different ones, the copy has no View
     * parent, or a mapped value is not finite. Otherwise it returns true, whether or not it moved
     * the copy.
     */
    public final boolean alignCopy(BatteryIslandHost controller, View copy, BatteryIslandHost real, float realEdge, float expandedEdge, boolean startEdge) {
        Matrix matrix = this.invertedMatrix;
        Matrix matrix1 = this.globalMatrix;
        float[] vector = this.vectorBuffer;
        ModuleMain module = this.module;
        boolean merged = controller.merged;
        int host = controller.hostType;
        TranslationSmootherState dragState2 = controller.translationSmoother;
        View batteryView = controller.hostView;
        if (merged && !controller.ambient && copy.isAttachedToWindow() && batteryView.getWidth() > 0) {
            View view = real.hostView;
            View view1 = real.anchor;
            if ((copy.getDisplay() != null && view.getDisplay() != null)
                    && copy.getDisplay().getDisplayId() == view.getDisplay().getDisplayId()) {
                // The reference point is the battery view's start edge (x 0) or end edge (its
                // width), at half height, mapped into global coordinates.
                float x = startEdge ? 0.0F : (float) batteryView.getWidth();
                float n = batteryView.getHeight() / 2.0F;
                matrix1.reset();
                batteryView.transformMatrixToGlobal(matrix1);
                float[] buf = this.pointBuffer;
                buf[0] = x;
                buf[1] = n;
                matrix1.mapPoints(buf);
                float len = buf[0];
                if (!Float.isFinite(len)) return false;
                float p = module.control;
                float err = 0.0F;
                // The target edge lies between the real and the expanded edge, interpolated by the control progress.
                if (Float.isFinite(p) && p >= 0.0F && p <= 1.0F && Float.isFinite(realEdge)) {
                    // Example: realEdge 100, expandedEdge 300 and p 0.25 give a target of 150;
                    // with the copy edge len at 140, err is 10. err stays 0 when p is outside 0..1
                    // or either edge is not finite.
                    if (Float.isFinite(expandedEdge) && Float.isFinite(len)) err = (expandedEdge - realEdge) * p + realEdge - len;
                }
                // err is a screen distance. Mapping it as a vector through the inverse of the
                // parent's global matrix turns it into parent coordinates, where translation
                // applies, without adding the matrix's offset.
                if (copy.getParent() instanceof View) {
                    matrix1.reset();
                    ((View)copy.getParent()).transformMatrixToGlobal(matrix1);
                    if (!matrix1.invert(matrix)) return false;
                    vector[0] = err;
                    vector[1] = 0.0F;
                    matrix.mapVectors(vector);
                } else return false;
                if (!Float.isFinite(vector[0])) return false;
                if (!Float.isFinite(vector[1])) return false;
                float p1 = module.control;
                float translationX = copy.getTranslationX();
                String s = "host=" + host + " p=" + p1 + " realEdge=" + realEdge + " expandedEdge=" + expandedEdge +
                        " copyEdge=" + len + " correctionX=" + err + " realShown=" + view1.isShown() + " rootTx=" + translationX;
                if (!s.equals(this.lastTrace)) {
                    this.lastTrace = s;
                    Logger.recordTime(System.currentTimeMillis());
                    this.traceLog.record(s);
                }
                // Corrections of 0.25 or less leave the translation untouched.
                if (Math.abs(err) > 0.25F) {
                    float translationX1 = copy.getTranslationX();
                    float translationY = copy.getTranslationY();
                    float vector1 = vector[0];
                    float vector2 = vector[1];
                    // If the smoother is active and the copy still sits at its last end value, the
                    // earlier start is kept; otherwise the current translation becomes the new
                    // start. The correction is then added, stored as the end and applied directly.
                    if ((dragState2.active && (translationX1 == dragState2.endX))) {
                    }else dragState2.startX = translationX1;
                    if ((dragState2.active && (translationY == dragState2.endY))) {
                    }else dragState2.startY = translationY;
                    translationX1 += vector1;
                    dragState2.endX = translationX1;
                    translationY += vector2;
                    dragState2.endY = translationY;
                    dragState2.active = true;
                    copy.setTranslationX(translationX1);
                    copy.setTranslationY(dragState2.endY);
                }
                // Values are rounded (p in thousandths, alpha in percent), and the line goes to
                // lockMotionTrace only when it differs from the controller's previous one.
                int round = Math.round(module.control * 1000.0F);
                int round1 = Math.round(len);
                int round2 = Math.round(len + err);
                int round3 = Math.round(realEdge);
                int round4 = Math.round(expandedEdge);
                int round5 = batteryView.getWidth();
                int round6 = Math.round(batteryView.getTranslationX());
                int round7 = Math.round(copy.getAlpha() * 100.0F);
                boolean shown = copy.isShown();
                boolean shown1 = view1.isShown();
                boolean lr = controller.parentGroup.isLayoutRequested();
                String ss = "h=" + host + " p=" + round + " x=" + round1 + ">" + round2 + " ref=" + round3 + " exp=" + round4 + " w=" + round5 +
                        " bt=" + round6 + " a=" + round7 + " show=" + shown + " lock=" + shown1 + " lr=" + lr;
                if (!ss.equals(controller.lastDebugText)) {
                    controller.lastDebugText = ss;
                    module.lockMotionTrace.record(ss);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * getEdgeX runs first because it also resets globalMatrix. The result is that edge minus the
     * translation vector mapped through the parent's global matrix, or NaN without a View parent.
     * The y part is endY minus startY when the smoother is active and view sits at endY, otherwise
     * 0; a rotated matrix lets it shift x.
     */
    public final float computeCorrection(BatteryIslandHost controller, View view, boolean isRightSide) {
        Matrix globalMatrix = this.globalMatrix;
        float[] vectorBuffer = this.vectorBuffer;
        float edgeX = getEdgeX(controller, isRightSide);
        if (!(view.getParent() instanceof View)) {
            return Float.NaN;
        }
        globalMatrix.reset();
        ((View) view.getParent()).transformMatrixToGlobal(globalMatrix);
        vectorBuffer[0] = view.getTranslationX();
        float translationY = view.getTranslationY();
        TranslationSmootherState translationSmoother = controller.translationSmoother;
        float translationY2 = view.getTranslationY();
        vectorBuffer[1] = translationY - (translationSmoother.active && translationY2 == translationSmoother.endY ? translationSmoother.startY : translationY2);
        globalMatrix.mapVectors(vectorBuffer);
        return edgeX - vectorBuffer[0];
    }

    /**
     * Needs a target whose sync flag field is absent, clear, or whose island is hidden. Its
     * container must exist, be merged and be VISIBLE. The method then accepts a merged battery
     * with hostType 6 on the container's display and returns null if a second one matches.
     */
    public final BatteryIslandHost findBatteryCopy() throws IllegalAccessException {
        ModuleMain module = this.module;
        Object target = this.target;
        if (target != null) {
            Field syncFlagField = this.syncFlagField;
            if (syncFlagField == null || !syncFlagField.getBoolean(target) || isBatteryIslandHidden(target)) {
                BatteryIslandHost adapter = module.containers.get(this.keyField.get(target));
                if ((adapter == null) || !adapter.merged || (adapter.hostView.getVisibility() != View.VISIBLE)) {
                    return null;
                }
                BatteryIslandHost host = null;
                // Only a single matching battery on the same display is accepted.
                for (BatteryIslandHost p : module.batteries.values()) {
                    int hostId = p.hostType;
                    View view = p.hostView;
                    if (hostId == 6 && p.merged && view.getDisplay() != null && adapter.hostView.getDisplay() != null && view.getDisplay().getDisplayId() == adapter.hostView.getDisplay().getDisplayId()) {
                        if (host == null) {
                            host = p;
                            continue;
                        }
                        return null;
                    }
                }
                return host;
            }
        }
        return null;
    }

    /**
     * Maps a half-height point of the parent group to global x. With z true it sits paddingEnd
     * from the left, otherwise paddingEnd in from the right; width 200 and paddingEnd 8 give local
     * x 8 or 192. Overwrites globalMatrix and pointBuffer.
     */
    public final float getEdgeX(BatteryIslandHost controller, boolean z) {
        View v = controller.parentGroup;
        float edgeX = z ? (float)v.getPaddingEnd() : (float)(v.getWidth() - v.getPaddingEnd());
        float n = v.getHeight() / 2.0F;
        Matrix globalMatrix = this.globalMatrix;
        globalMatrix.reset();
        v.transformMatrixToGlobal(globalMatrix);
        float[] pointBuffer = this.pointBuffer;
        pointBuffer[0] = edgeX;
        pointBuffer[1] = n;
        globalMatrix.mapPoints(pointBuffer);
        return pointBuffer[0];
    }

    /**
     * Marks motion alignment unavailable with a runtime status and logs a warning with the
     * throwable; nothing is rethrown.
     */
    public final void reportNativeFailure(Throwable th) {
        ModuleMain module = this.module;
        module.compatibility.report(Capability.MOTION_ALIGNMENT, Status.UNAVAILABLE, "runtime", th.toString());
        module.log(Log.WARN, "Circular", "Native layout synchronization unavailable", th);
    }
}
