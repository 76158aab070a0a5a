package unnamed;

/**
 * Kind 2 restarts System UI through root off the main thread, then posts kind 3 with the outcome.
 * Kind 3, on the main thread, ends the restart and shows the error message if there is one.
 */
public final class ActionRunnable implements Runnable {
    public final byte kind;
    public ThemeSettings controller;
    public String message;

    public ActionRunnable(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 2) {
            ActionRunnable done = new ActionRunnable((byte) 3);
            done.controller = controller;
            done.message = RootRestarter.restartSystemUi();
            controller.handler.post(done);
            return;
        }
        RootRestarter.restarting.set(false);
        controller.fullscreenEnabled.setValue(false);
        if (!message.isEmpty()) {
            controller.setSelectedPage(new MessageDialogState("重启失败", message));
        }
    }
}
