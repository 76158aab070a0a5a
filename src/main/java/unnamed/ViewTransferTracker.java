/*
 * Tracks the ViewGroups that each battery island host has taken over during a transfer. attach()
 * builds the chain from the host's views up to the ancestor it shares with the paired host. It
 * then syncs the host's owned list with that chain: views that left the chain are released, and
 * new ones are registered with their original clip flags and a count. release() gives back
 * everything a host owns. All bookkeeping lives in the identity maps of the ComposeHolder.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.elvetor.circular.hook.runtime.ModuleMain;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

public final class ViewTransferTracker {
    /**
     * A scratch list reused by attach(). It is cleared before and after each use.
     */
    public ArrayList ancestors;
    /**
     * secondary maps each view to its ClipCounter, and tertiary maps each host to the list of
     * views it owns. Both compare keys by identity.
     */
    public ComposeHolder cache;

    /**
     * Drops the host's entry and passes each owned view to cache.release. Nothing happens if the
     * host owns nothing.
     */
    public final void release(BatteryIslandHost host) {
        ComposeHolder cache = this.cache;
        List owned = (List) ((IdentityHashMap) cache.tertiary).remove(host);
        if (owned != null) {
            for (Object value : owned) {
                cache.release(value);
            }
        }
    }

    public final void attach(BatteryIslandHost host) {
        ArrayList path = this.ancestors;
        View targetView = host.parentGroup;
        ModuleMain module = host.module;
        AnimationStateMachine state = module.batteryTransferState();
        float controlSnapshot = module.control;
        // The control is mid-animation when it lies strictly between 1e-4 and 0.999.
        boolean isLooping = controlSnapshot > 1E-4F && controlSnapshot < 0.999F;
        // If any gate fails, for example the wrong host type (only 0, 5 or 6 pass), a mode other
        // than 2, a visible keyguard or a privacy block, all of the host's views are released.
        if (!host.detached && host.drawing && host.merged && !host.ambient && (host.hostType == 0 || host.hostType == 5 || host.hostType == 6) && module.mode == 2 && module.stackedOn() && module.transferHostAttached(0) && module.transferScreenInteractive() && !module.transferKeyguardVisible() && !module.transferPrivacyBlocked()) {
            // When idle, groups are kept only while waiting for a handoff with control and morph
            // already back at 0.
            if (!isLooping && !state.isMorphing() && !state.isRestoring()) {
                controlSnapshot = module.control;
                float morphTargetTmp = module.morphValue();
                RingPhase transferPhaseSnapshot = state.phase;
                // isNearlyIdentical compares control with the morph value, not with 0. Any other
                // phase while idle releases the host.
                if (!(transferPhaseSnapshot == RingPhase.WAITING_FOR_HANDOFF && UiHelpers.isNearlyIdentical(controlSnapshot, morphTargetTmp))) {
                    this.release(host);
                    return;
                }
            }

            // Closest ancestor shared with the paired host's root, if any.
            View hierarchyMergeAnchor = null;
            BatteryIslandHost paired = module.transferHost(0);
            if (paired != null) {
                View pairedRoot = paired.parentGroup;

                labelA:
                for (ViewParent a = targetView.getParent(); a instanceof View; a = a.getParent()) {
                    for (ViewParent b = pairedRoot.getParent(); b instanceof View; b = b.getParent()) {
                        if (b == a) {
                            hierarchyMergeAnchor = (View) a;
                            break labelA;
                        }
                    }
                }
            }

            // path holds the battery view, then every ViewGroup from its parent group up to the
            // shared ancestor. With no shared ancestor, it runs to the top.
            path.clear();
            path.add(host.hostView);
            View anchorView = targetView;

            // The target itself is included if it is a ViewGroup, and so is the shared ancestor.
            // For target→A→B(shared)→C the path is hostView, target, A, B.
            while (anchorView != null) {
                if (anchorView instanceof ViewGroup) {
                    path.add(anchorView);
                }

                if (anchorView == hierarchyMergeAnchor) {
                    break;
                }

                ViewParent parent = anchorView.getParent();
                anchorView = parent instanceof View ? (View) parent : null;
            }

            ComposeHolder holder = this.cache;
            Object primary = holder.primary;
            IdentityHashMap counters = (IdentityHashMap) holder.secondary;
            IdentityHashMap owners = (IdentityHashMap) holder.tertiary;
            List owned = (List) owners.get(host);
            if (owned == null) {
                owned = new ArrayList();
                owners.put(host, owned);
            }

            // Drop groups that are no longer on the path.
            for (int index = owned.size() - 1; index >= 0; index--) {
                Object resource = owned.get(index);
                int pathSize = path.size();
                boolean onPath = false;

                for (int i = 0; i < pathSize; i++) {
                    // Membership is tested by identity, to match the identity maps.
                    if (path.get(i) == resource) {
                        onPath = true;
                        break;
                    }
                }

                if (!onPath) {
                    holder.release(resource);
                    owned.remove(index);
                }
            }

            int pathSize = path.size();

            nextView:
            for (int i = 0; i < pathSize; i++) {
                Object candidate = path.get(i);

                // Views already owned are skipped, so one host adds to a view's count only once.
                for (Object existing : owned) {
                    if (existing == candidate) {
                        continue nextView;
                    }
                }

                ClipCounter entry = (ClipCounter) counters.get(candidate);
                if (entry == null) {
                    ViewGroup group = (ViewGroup) candidate;
                    // Remember which clipping flags the group had before it was taken over.
                    int flags = (group.getClipChildren() ? 1 : 0) | (group.getClipToPadding() ? 2 : 0) | (group.getClipToOutline() ? 4 : 0);
                    entry = new ClipCounter();
                    entry.flags = flags;
                    // Orders the flags store before the entry is put into the shared map.
                    VarHandle.storeStoreFence();
                    counters.put(candidate, entry);
                    // Only groups that had at least one clipping flag are passed to
                    // ViewUtils.markClipped.
                    if (flags != 0) {
                        ViewUtils.markClipped(0, candidate);
                    }
                }

                // The count goes up once for each host that owns this view.
                entry.count++;
                owned.add(candidate);
            }

            if (owned.isEmpty()) {
                owners.remove(host);
            }

            // Cleared so the scratch list does not keep views alive between calls.
            path.clear();
        } else {
            this.release(host);
        }
    }
}
