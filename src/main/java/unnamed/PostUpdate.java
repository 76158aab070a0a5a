package unnamed;

/**
 * A posted refresh. Kind 2 lays out a status icon host again after a width change, kind 3 rebinds
 * the second SIM, kind 4 syncs the watched panel style, kind 6 stores the preview scene, kind 7
 * repaints the battery views after a network change.
 */
public final class PostUpdate implements Runnable {
    public final byte kind;
    public Object target;
    public StatusIconHost owner;

    public PostUpdate(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                // Cleared first, so the next width change posts again.
                owner.updatePosted = false;
                owner.invalidateViews();
                return;
            case 3:
                ((PollScheduler) target).start();
                return;
            case 4:
                ((ConfigWatcher) target).syncState();
                return;
            case 6:
                ((ThemeSettings) target).saveSceneState();
                return;
            default:
                StatusBarHooks oem = ((BatteryIslandHooker) target).module.oem;
                if (oem != null) {
                    oem.scheduleUpdate();
                }
                for (BatteryIslandHost controller : ((BatteryIslandHooker) target).module.batteries.values()) {
                    if (controller.attached) {
                        controller.invalidateChildren();
                        controller.hostView.invalidate();
                    }
                }
        }
    }
}
