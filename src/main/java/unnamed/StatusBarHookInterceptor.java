package unnamed;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import io.github.libxposed.api.XposedInterface;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

/**
 * The interceptor of the status bar hooks on ColorOS, Samsung and AOSP; kind says which hooked
 * method it sits on.
 */
public final class StatusBarHookInterceptor implements XposedInterface.Hooker {
    private static final Method SET_MEASURED_DIMENSION = Logger.findMethod(View.class, "setMeasuredDimension", int.class, int.class);

    public final byte kind;
    public StatusBarHooks hooks;

    public StatusBarHookInterceptor(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object intercept(XposedInterface.Chain chain) throws Throwable {
        StatusBarHooks hooks = this.hooks;
        Object self = chain.getThisObject();
        if (kind == 1) {
            // The battery view's dispatchDraw: an active painter draws instead, and the original
            // through the chain on top of its hookChain.
            StatusIconHost painter = (StatusIconHost) hooks.attachedViews.get(self);
            if (painter == null || !painter.active || hooks.drawing) {
                return chain.proceed();
            }
            HookChain chains = painter.hookChain;
            chains.push(chain);
            try {
                painter.draw((Canvas) chain.getArg(0), painter.drawHook);
            } finally {
                chains.pop();
            }
            return null;
        }
        if (kind == 5) {
            // isIconVisible: an icon in the row of an active painter is hidden natively; the ring
            // holds it, and while the shade expands the painter draws it.
            StatusIconHost painter = hooks.findIconHolder(self);
            if (painter != null && painter.active) {
                return Boolean.FALSE;
            }
            return chain.proceed();
        }
        if (kind == 0) {
            // The status bar state controller: kept for the painters' state and doze reads.
            hooks.holderRef = new WeakReference<>(self);
        }
        Object result = chain.proceed();
        switch (kind) {
            case 2: {
                // The icon container's onMeasure: the painter collects the icons it moves.
                StatusIconHost painter = (StatusIconHost) hooks.containerViews.get(self);
                if (painter != null && painter.active) {
                    painter.measureChildren((Integer) chain.getArg(0), (Integer) chain.getArg(1));
                }
                break;
            }
            case 3: {
                // The battery view's onDetachedFromWindow.
                StatusIconHost painter = (StatusIconHost) hooks.attachedViews.remove(self);
                if (painter != null) {
                    hooks.containerViews.remove(painter.container);
                    if (painter.treeObserver != null && painter.treeObserver.isAlive()) {
                        painter.treeObserver.removeOnPreDrawListener(painter.layoutHook);
                    }
                    painter.setActive(false);
                    hooks.module.oemHostsChanged();
                    hooks.refreshState();
                }
                break;
            }
            case 4: {
                // The battery view's onMeasure: its own width is the strip that the ring rests in;
                // while the shade expands it widens by the icons that the painter draws beside it.
                StatusIconHost painter = (StatusIconHost) hooks.attachedViews.get(self);
                if (painter != null && painter.active) {
                    View view = (View) self;
                    painter.indicatorWidth = view.getMeasuredWidth();
                    if (painter.progress > 0f) {
                        SET_MEASURED_DIMENSION.invoke(view, painter.indicatorWidth + painter.totalWidth, view.getMeasuredHeight());
                    }
                }
                break;
            }
            case 9:
                // setFakeView: the frame is known from now on.
                hooks.knownViews.put(self, Boolean.TRUE);
                hooks.scheduleUpdate();
                break;
            case 11: {
                // setVisibleState of an icon: its painter redraws.
                StatusIconHost painter = hooks.findIconHolder(self);
                if (painter != null) {
                    painter.host.invalidate();
                }
                break;
            }
            case 12:
                // The battery view's onLayout: register it once it is laid out.
                if (!hooks.attachedViews.containsKey(self)) {
                    ContinuationTask task = new ContinuationTask((byte) 2);
                    task.task = hooks;
                    task.queue = self;
                    hooks.handler.post(task);
                }
                break;
            case 13: {
                StatusIconHost painter = (StatusIconHost) hooks.containerViews.get(self);
                if (painter != null) {
                    painter.host.invalidate();
                }
                break;
            }
            case 14:
                // setQsExpansion(qsExpansion, ...)
                hooks.setExpandFraction((Float) chain.getArg(0));
                break;
            case 15:
                // constructAndBind(context, logger, slot, viewModel) returns the mobile view.
                if (result instanceof View) {
                    hooks.holderRefs.put(result, new WeakReference<>(chain.getArg(3)));
                }
                hooks.scheduleUpdate();
                break;
            default:
                // 0: a state or doze change; 6: the battery's icon model changed; 10: a fake frame
                // drew.
                hooks.scheduleUpdate();
                break;
        }
        return result;
    }
}
