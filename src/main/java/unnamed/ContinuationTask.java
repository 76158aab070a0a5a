/*
 * A single Runnable type whose state byte selects one of several unrelated jobs. queue and task
 * hold that job's two inputs and are cast to the types the chosen case expects. The
 * LimitedDispatcher constructor fixes the draining mode. The byte constructor leaves queue and
 * task for the caller to assign before run; inputs of another type make the casts throw
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.net.Network;
import android.view.View;

/*
 * Runnable whose work depends on {@code state}; state 1 drains a task queue.
 */
public final class ContinuationTask implements Runnable {
    public final byte state;
    public Object queue;
    public Object task;

    public ContinuationTask(LimitedDispatcher queue, Runnable task) {
        state = 1;
        this.queue = queue;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (state) {
            // Hands queue, as a Payload, to the ResultHandler held in task.
            case 0:
                ((ResultHandler) task).handle((Payload) queue);
                return;
            case 1: {
                LimitedDispatcher dispatcher = (LimitedDispatcher) queue;
                Dispatcher delegate = dispatcher.dispatcher;
                // Counts the tasks run during this call of run; it starts again at 0 on every
                // redispatch.
                int count = 0;
                while (true) {
                    try {
                        ((Runnable) task).run();
                    } catch (Throwable error) {
                        // A failing task is reported through the coroutine exception handler and
                        // does not end the loop.
                        ComposeHelpers.handleCoroutineException(EmptyContext.INSTANCE, error);
                    }
                    // Null means the dispatcher has nothing left, and run returns without
                    // redispatching.
                    Runnable next = dispatcher.next();
                    if (next == null) {
                        return;
                    }
                    task = next;
                    // After 16 tasks, hand the work back to the dispatcher when it asks for it
                    if (++count >= 16 && delegate.isDispatchNeeded(dispatcher)) {
                        // Re-posting this same Runnable resumes the draining later, with task
                        // already holding the next item, so that item is not lost. Example: with
                        // 20 tasks in all and a delegate that wants dispatch, 16 run in this call
                        // and the other 4 run after redispatch.
                        delegate.dispatch(dispatcher, this);
                        return;
                    }
                }
            }
            case 2: {
                StatusBarHooks hooks = (StatusBarHooks) task;
                Object iconView = queue;
                // getClass() works as a null check on the view before it is registered.
                iconView.getClass();
                hooks.registerIconView((View) iconView);
                return;
            }
            case 3:
                ((StatusBarHooks) task).registerIconView((View) queue);
                return;
            case 4: {
                BatteryIslandHooker hooker = (BatteryIslandHooker) task;
                Context context = (Context) queue;
                // getClass() null-checks the hooker. initialize must run before the module loads
                // its config.
                hooker.getClass();
                hooker.initialize(context);
                hooker.module.loadConfig();
                return;
            }
            case 5:
                ((BatteryIslandHooker) task).module.signalHooks().attachBattery((View) queue);
                return;
            case 6: {
                NetworkChangeCallback callback = (NetworkChangeCallback) task;
                Network network = (Network) queue;
                WifiNetworkCallback owner = callback.tracker;
                NetworkState stateRef = owner.owner;
                // Acts only while the tracker is registered, this callback is still the tracker's
                // callback, and the owning state has started; otherwise the lost network is
                // ignored.
                boolean isCurrent = owner.registered && Comparisons.equalsSafe(owner.networkCallback, callback) && stateRef.started;
                if (isCurrent) {
                    // The lost network's cached info is dropped before Wi-Fi is measured again.
                    owner.infoByNetwork.remove(network);
                    try {
                        stateRef.measureWifi(true);
                        stateRef.cancelRetry();
                        stateRef.dispatchUpdate();
                    } catch (Throwable cause) {
                        // Any throw from measuring, cancelling the retry or dispatching is
                        // recorded under the Wi-Fi lost label instead of propagating.
                        stateRef.recordFailure("Wi-Fi lost", cause);
                    }
                }
                return;
            }
            default: {
                WifiNetworkCallback owner = (WifiNetworkCallback) task;
                // Runs only if this task is still the pending one. pending is cleared first, so a
                // second run of the same task does nothing.
                if (owner.pending == this) {
                    owner.pending = null;
                    NetworkChangeCallback callback2 = (NetworkChangeCallback) queue;
                    // Updates only if the callback is still current and registration has not
                    // happened yet. If there is still no callback after the update and the owner
                    // has not started, a retry is scheduled.
                    if (Comparisons.equalsSafe(owner.networkCallback, callback2) && !owner.registered) {
                        owner.update();
                        if (owner.networkCallback == null && !owner.owner.started) {
                            owner.owner.scheduleRetry();
                        }
                    }
                }
            }
        }
    }

    public ContinuationTask(byte state) {
        this.state = state;
    }
}
