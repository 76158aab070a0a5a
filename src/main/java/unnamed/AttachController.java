package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Ties a control-center battery host to the row it hands over to: the anchors that shift the
 * groups, the springs that carry the start and end levels, the views of the three rows, and the
 * alpha states of the views it dims.
 */
public final class AttachController {
    public OffsetAnchor clipAnchor;
    public OffsetAnchor leftAnchor;
    public OffsetAnchor rightAnchor;
    public Matrix matrix;
    public float[] points;
    public IdentityHashMap alphaStates;
    public ArrayList<View> peerViews;
    public ArrayList<View> hostViews;
    public ArrayList<View> ownViews;
    /** Each moved view's TranslationState, and each collected view's slot name. */
    public IdentityHashMap offsets;
    public IdentityHashMap names;
    public int[] locationBuffer;
    public SpringModel morphSpring;
    public SpringModel edgeSpring;
    public TextLayoutHolder layoutSync;
    public final ArrayList<View> trackedViews = new ArrayList<>();
    public ViewGroup trackedHost;
    public View trackedView;
    public ViewGroup trackedPeer;
    public ControlCenterSettings trackedSettings;
    public ControlCenterSettings trackedSession;
    public int trackedHash;
    public int trackedWidth;
    public int trackedHeight;

    /**
     * The shown signal views of a host's icon row, in child order; each is tracked too, and named
     * by its slot so that a row transition matches it with the other row's view of that slot.
     */
    public final void collectViews(BatteryIslandHost host, ArrayList<View> out) {
        out.clear();
        if (host == null) {
            return;
        }
        ViewGroup icons = host.iconContainer;
        for (int i = 0; i < icons.getChildCount(); i++) {
            View child = icons.getChildAt(i);
            String name = child.getClass().getName();
            if (!"com.android.systemui.statusbar.pipeline.wifi.ui.view.ModernStatusBarWifiView".equals(name)
                    && !"com.android.systemui.statusbar.pipeline.mobile.ui.view.ModernStatusBarMobileView".equals(name)) {
                continue;
            }
            try {
                if (!host.shouldDisplayChild(child)) {
                    continue;
                }
                names.put(child, String.valueOf(host.module.displaySlot.invoke(child, (Object[]) null)));
            } catch (ReflectiveOperationException e) {
                continue;
            }
            out.add(child);
            trackedViews.add(child);
        }
    }

    /**
     * The screen x where content of the given width starts when right-aligned in the host: the
     * host's right edge less the width. NaN when the host is gone or the width is not positive.
     */
    public final float computeCorrection(BatteryIslandHost host, int width) {
        if (host == null || width <= 0 || !host.hostView.isAttachedToWindow()) {
            return Float.NaN;
        }
        int[] location = locationBuffer;
        host.hostView.getLocationOnScreen(location);
        return location[0] + host.hostView.getWidth() - width;
    }

    /**
     * The leftmost screen x of the views, less what the anchor has shifted them by; the host view
     * stands in when there are none. NaN when nothing is laid out.
     */
    public final float computeLevel(BatteryIslandHost host, ArrayList<View> views, OffsetAnchor anchor) {
        if (host == null) {
            return Float.NaN;
        }
        int[] location = locationBuffer;
        float level = Float.NaN;
        if (views.isEmpty()) {
            if (host.hostView.isAttachedToWindow()) {
                host.hostView.getLocationOnScreen(location);
                level = location[0];
            }
        } else {
            for (View view : views) {
                if (!view.isAttachedToWindow()) {
                    continue;
                }
                view.getLocationOnScreen(location);
                float x = location[0];
                if (anchor != null) {
                    x -= view.getTranslationX() * anchor.scaleOf(view);
                }
                level = Float.isNaN(level) ? x : Math.min(level, x);
            }
        }
        return level;
    }

    /** Drops the shift of both groups. */
    public final void releaseAttachment() {
        leftAnchor.reset();
        rightAnchor.reset();
    }

    /** Drops every anchor and the running transition, and forgets the tracked levels. */
    public final void resetAnchors() {
        releaseAttachment();
        clipAnchor.reset();
        layoutSync.reset();
        edgeSpring.scale = Float.NaN;
        edgeSpring.damping = Float.NaN;
    }

    /** Resets the anchors and gives every dimmed view its own alpha back. */
    public final void reset() {
        resetAnchors();
        Iterator iterator = alphaStates.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            View view = (View) entry.getKey();
            view.setAlpha(((AlphaState) entry.getValue()).restore(view.getAlpha()));
        }
        alphaStates.clear();
        trackedViews.clear();
        trackedHost = null;
        trackedView = null;
        trackedPeer = null;
        trackedSettings = null;
        trackedSession = null;
    }
}
