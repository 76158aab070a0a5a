/*
 * Carries out settings and text-field actions selected by the mode byte, using the controller,
 * state and target fields that the caller fills in beforehand. execute works on the shared state
 * holder. Mode 0 saves a cleaned technology text and reloads it, mode 1 passes the state's Boolean
 * to dismissAiNotice, and mode 2 flushes and clears. Any other mode starts a restart thread unless
 * one is already flagged. invoke runs execute when target is null; otherwise it applies a copy,
 * cut, paste, select-all, IME or focus action to target.
 */
package unnamed;

import android.content.SharedPreferences;

import com.elvetor.circular.data.settings.ConfigProvider;

import java.lang.invoke.VarHandle;

/**
 * Runs one of four actions chosen by mode; controller and state must be set before execute, and
 * every branch returns UnitAlias.a. invoke runs the text actions on target, chosen by the same mode.
 */
public final class ActionTask implements NoArgFunction {
    public final byte mode;
    public ThemeSettings controller;
    public StateHolder state;
    public ActionTarget target;

    public ActionTask(byte mode) {
        this.mode = mode;
    }

    @Override
    public Object execute() {
        switch (mode) {
            case 0:
                ThemeSettings settings = controller;
                StateHolder state = this.state;
                String value = (String) (state.getValue());
                // trim characters <= ' ' from both ends
                int len = value.length();
                // Manual trim: st skips leading chars up to ' ', then len2 walks back from the
                // end, so "  ab " gives st 2 and len2 3, yielding "ab". An empty or all-blank
                // string ends with st equal to len2 + 1, so the substring is empty.
                int st = 0;
                int len2 = len - 1;
                boolean startFound = false;
                while (st <= len2) {
                    boolean isBlank = value.charAt(startFound ? len2 : st) <= ' ';
                    if (!startFound) {
                        if (!isBlank) {
                            startFound = true;
                            continue;
                        } else {
                            st++;
                        }
                    } else if (isBlank) {
                        len2--;
                    } else {
                        break;
                    }
                }
                String trimmed2 = value.subSequence(st, len2 + 1).toString();
                // Text is capped at 400 characters after trimming; a 450-character entry keeps its
                // first 400.
                String trimmed = trimmed2.length() > 400
                        ? trimmed2.substring(0, 400) : trimmed2;
                // Stores the cleaned text under the technology_text key through commitSettings.
                settings.commitSettings(new MapBundle(trimmed, "technology_text"), false);
                LayoutHelper rawPrefs = ConfigProvider.settingsStore;
                SharedPreferences prefs = settings.prefs;
                ValueStore prefsData = BatteryIndicatorUtils.createPrefsHolder(prefs);
                // The state is refreshed from the preferences rather than from trimmed, so it
                // holds what reading technology_text back yields.
                state.setValue(PreferenceHelper.getTechnologyText(prefsData));
                return UnitAlias.a;

            case 2:
                settings = controller;
                state = this.state;

                settings.flushPending();
                // The state is cleared only after flushPending has run.
                state.setValue(null);
                return UnitAlias.a;

            case 1:
                settings = controller;
                state = this.state;

                Boolean dismissed = (Boolean) (state.getValue());
                settings.dismissAiNotice(dismissed);
                return UnitAlias.a;
            default:
                settings = controller;
                state = this.state;

                // The state is set to false before flushing and before the restart check, so it is
                // reset even when a restart is already under way.
                state.setValue(false);
                settings.flushPending();
                // compareAndSet lets only the call that flips restarting from false to true start
                // the restart; later calls skip the block while the flag stays true.
                if (RootRestarter.restarting.compareAndSet(false, true)) {
                    settings.fullscreenEnabled.setValue(true);
                    ActionRunnable task = new ActionRunnable((byte) 2);
                    task.controller = settings;
                    // The fence orders the store of task.controller before the stores that follow,
                    // which hand the task to the new thread.
                    VarHandle.storeStoreFence();
                    Thread t = new Thread(task, "circluar-restart");
                    t.start();
                    // sceneController runs on the calling thread right after the restart thread is
                    // started.
                    settings.sceneController.run();
                }
                return UnitAlias.a;
        }
    }

    @Override
    public final Object invoke() {
        ActionTarget target = this.target;
        // Without a target this is execute's task (a button's action), which NoArgFunction reaches
        // through invoke.
        if (target == null) {
            return execute();
        }
        byte opcode = this.mode;
        UnitValue done = UnitValue.INSTANCE;
        switch (opcode) {
            case 0:
                // Modes 0 and 4 release the target and return UnitValue.INSTANCE instead of
                // Boolean.TRUE.
                ContextUtil.releaseTarget(target);
                return done;
            case 1:
                target.controller.copy(true);
                break;
            case 2:
                target.controller.cut(true);
                break;
            case 3:
                target.controller.paste();
                break;
            case 4:
                ContextUtil.releaseTarget(target);
                return done;
            case 5:
                target.controller.selectAll();
                break;
            case 6:
                target.gate.runner.onImeAction(StateMapper.map(target.config.value));
                break;
            // Any other mode: without focus the lock is released; with focus, the handler, if
            // present, is hidden as an ImeActionRunner.
            default: {
                FieldState gate = target.gate;
                ActionLock lock = target.lock;
                if (!gate.hasFocus()) {
                    ActionLock.release(lock);
                    break;
                }
                SoftKeyboardOrRestartHandler handler = gate.handler;
                if (handler != null) {
                    ((ImeActionRunner) handler).hide();
                }
                break;
            }
        }
        return Boolean.TRUE;
    }
}
