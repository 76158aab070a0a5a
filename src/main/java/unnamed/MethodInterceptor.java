package unnamed;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.elvetor.circular.hook.runtime.ModuleMain;

import io.github.libxposed.api.XposedInterface;

/**
 * The interceptor of the MIUI battery hooks; kind says which hooked method it sits on.
 */
public final class MethodInterceptor implements XposedInterface.Hooker {
    public final byte kind;
    public BatteryIslandHooker owner;

    public MethodInterceptor(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object intercept(XposedInterface.Chain chain) throws Throwable {
        ModuleMain module = owner.module;
        Object self = chain.getThisObject();
        switch (kind) {
            case 8: {
                // isIconVisible: an icon that the module draws in its row is hidden natively; the
                // row's own draw passes with bypass set. A control-center host that has given way
                // to the stock battery (open, with no transfer) gives the row back too.
                BatteryIslandHost host = module.signals.get(self);
                FrameState frame = host == null ? null : host.batteryPainter.layout;
                if (!module.bypass && host != null && host.drawing && host.merged
                        && !(frame.controlCenter && !frame.transferEligible && host.progress >= 0.999f)) {
                    return Boolean.FALSE;
                }
                return chain.proceed();
            }
            case 10: {
                // ViewGroup.dispatchDraw: a battery view that the module draws goes through its
                // host, which draws the original through the chain on top of drawChains.
                BatteryIslandHost host = module.batteries.get(self);
                if (module.bypass || host == null || !host.drawing || host.detached) {
                    return chain.proceed();
                }
                HookChain chains = host.drawChains;
                chains.push(chain);
                try {
                    host.draw((android.graphics.Canvas) chain.getArg(0), host.hostRef);
                } finally {
                    chains.pop();
                }
                return null;
            }
            case 11:
            case 12: {
                // enableAnimation: the native island animation runs only when the host can hand
                // off to it.
                BatteryIslandHost host = module.owner((View) self);
                if (host != null && host.drawing && !host.canHandOff()) {
                    return Boolean.FALSE;
                }
                return chain.proceed();
            }
            default:
                break;
        }
        Object result = chain.proceed();
        switch (kind) {
            case 0: {
                // updateIslandChanged
                BatteryIslandHost host = module.batteries.get(self);
                if (host != null) {
                    host.syncBatteryIsland();
                }
                break;
            }
            case 1:
                // setLegacyShadeTracking(tracking)
                module.panelTracking = (Boolean) chain.getArg(0);
                if (!module.panelTracking) {
                    module.refreshBatteryTransferMotion();
                }
                break;
            case 2: {
                View view = (View) self;
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    module.signalHooks().attachBattery(view);
                } else {
                    ContinuationTask task = new ContinuationTask((byte) 5);
                    task.task = owner;
                    task.queue = view;
                    module.main.post(task);
                }
                break;
            }
            case 3:
                detach(module, (View) self);
                break;
            case 4: {
                // The container's onMeasure: the host measures its icons after the native pass.
                BatteryIslandHost host = module.containers.get(self);
                if (due(host)) {
                    host.measure((Integer) chain.getArg(0), (Integer) chain.getArg(1));
                }
                break;
            }
            case 5: {
                // The battery view's onMeasure: a battery that the module draws measures to its
                // icon size, square, within the parent's bounds, so the ring is drawn at that size.
                // In the control center, where the stock battery fades in as the ring fades out,
                // the view keeps at least the width of its own measure, so the stock content fits;
                // while the battery transfers (stacked shade, two SIMs) it is as wide as the row
                // that it lays out (contentWidth), which the battery shape and the row's slots
                // fill, and which host 6's row controller measures within the view's width; host 5
                // lays out host 6's row while that is attached (Renderer's stackedOnPrimary), so it
                // is as wide as that row. With no transfer the stock row keeps its stock widths.
                BatteryIslandHost host = module.batteries.get(self);
                refresh(host);
                if (host != null && host.drawing) {
                    int size = host.dp(Math.max(1, ComposeHelpers.selectSettings(host).icons.sizeDp()));
                    int height = View.resolveSize(size, (Integer) chain.getArg(1));
                    int width = Math.min(size, height);
                    if (host.hostType == 5 || host.hostType == 6) {
                        BatteryIslandHost row = host.hostType == 5 ? module.transferHost(6) : null;
                        width = Math.max(width, module.batteryTransfer.transferEnabled ? (row != null ? row : host).contentWidth : ((View) self).getMeasuredWidth());
                    }
                    module.measuredDimension.invoke(self, View.resolveSize(width, (Integer) chain.getArg(0)), height);
                }
                break;
            }
            case 6: {
                BatteryIslandHost host = module.batteries.get(self);
                if (host != null) {
                    host.scheduleLayoutCheck();
                }
                break;
            }
            case 7: {
                BatteryIslandHost host = module.containers.get(self);
                if (host != null) {
                    host.invalidateChildren();
                }
                break;
            }
            case 9: {
                BatteryIslandHost host = module.signals.get(self);
                if (host != null) {
                    host.hostView.invalidate();
                }
                break;
            }
            case 15:
                // onPerformanceModeChanged(enabled)
                if (module.networks != null) {
                    ConnectionTracker tracker = module.networks.performanceObserver;
                    tracker.pendingPerformance = (Boolean) chain.getArg(0);
                    tracker.update(tracker.pendingPerformance, true, "native-battery");
                } else {
                    module.pendingNativePerformance = (Boolean) chain.getArg(0);
                }
                refresh(module.batteries.get(self));
                break;
            case 16:
                // onPowerSaveChanged(enabled)
                if (module.networks != null) {
                    module.networks.onPowerSaveChanged((Boolean) chain.getArg(0));
                } else {
                    module.pendingNativePower = (Boolean) chain.getArg(0);
                }
                refresh(module.batteries.get(self));
                break;
            case 17:
                refresh(module.containers.get(self));
                break;
            default:
                // 13 and 14: the battery view's home block and visibility.
                refresh(module.batteries.get(self));
                break;
        }
        return result;
    }

    private static void refresh(BatteryIslandHost host) {
        if (due(host)) {
            host.refresh();
            host.hostView.invalidate();
        }
    }

    /**
     * Past the back-off that handleError set. Within it the host stays on the stock views, so the
     * relayouts that show them do not fail again and push the retry back.
     */
    private static boolean due(BatteryIslandHost host) {
        return host != null && SystemClock.elapsedRealtime() >= host.retryDeadline;
    }

    /**
     * Drops the view's host from every map and releases what it holds. The view's last tint stays,
     * so a re-attached view draws at once.
     */
    private static void detach(ModuleMain module, View view) {
        BatteryIslandHost host = module.batteries.remove(view);
        if (host == null) {
            return;
        }
        host.detached = true;
        module.containers.values().removeIf(value -> value == host);
        module.keyguards.values().removeIf(value -> value == host);
        module.visualCopies.values().removeIf(value -> value == host);
        module.signals.values().removeIf(value -> value == host);
        module.drawingClips.release(host);
        if (host.treeObserver != null && host.treeObserver.isAlive()) {
            host.treeObserver.removeOnPreDrawListener(host.stateRunnable);
        }
        if (host.layoutObserver != null && host.layoutObserver.isAlive()) {
            host.layoutObserver.removeOnPreDrawListener(host.layoutRunnable);
        }
        module.scheduleBurnIn();
    }
}
