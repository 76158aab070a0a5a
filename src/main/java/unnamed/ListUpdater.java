package unnamed;

import java.util.ArrayList;

/**
 * Tracks interactions that have started but not ended. Kind picks drag (0), focus (1), hover (2)
 * or press (any other value).
 */
public final class ListUpdater implements FlowReceiver {
    public final byte kind;
    public ArrayList items;
    public StateHolder hasItems;

    public ListUpdater(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object request, Continuation2 continuation) {
        byte b = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        switch (b) {
            case 0: {
                InteractionEvent interaction = (InteractionEvent) request;
                ArrayList arrayList = this.items;
                // A stop or cancel removes the start event it points to, not itself. An end
                // without a matching start leaves the list unchanged.
                if (interaction instanceof DragStarted) {
                    arrayList.add(interaction);
                } else if (interaction instanceof DragStopped) {
                    arrayList.remove(((DragStopped) interaction).start);
                } else { if (interaction instanceof DragCancelled) {
                    arrayList.remove(((DragCancelled) interaction).start);
                } }
                // Published after every event, including ignored ones, so hasItems is true exactly
                // while the list is non-empty.
                this.hasItems.setValue(Boolean.valueOf(arrayList.isEmpty() ^ true));
                return unit;
            }
            case 1: {
                InteractionEvent interaction = (InteractionEvent) request;
                ArrayList arrayList = this.items;
                if (interaction instanceof FocusGained) {
                    arrayList.add(interaction);
                } else if (interaction instanceof FocusLost) {
                    // Focus has no cancel event. Any other interaction type only republishes the
                    // current state.
                    arrayList.remove(((FocusLost) interaction).focus);
                }
                this.hasItems.setValue(Boolean.valueOf(arrayList.isEmpty() ^ true));
                return unit;
            }
            case 2: {
                InteractionEvent interaction = (InteractionEvent) request;
                ArrayList arrayList = this.items;
                if (interaction instanceof HoverEnter) {
                    arrayList.add(interaction);
                } else if (interaction instanceof HoverExit) {
                    // A hover exit removes the enter event it refers to.
                    arrayList.remove(((HoverExit) interaction).enter);
                }
                this.hasItems.setValue(Boolean.valueOf(arrayList.isEmpty() ^ true));
                return unit;
            }
            default: {
                InteractionEvent interaction = (InteractionEvent) request;
                ArrayList arrayList = this.items;
                if (interaction instanceof PressStarted) {
                    arrayList.add(interaction);
                } else if (interaction instanceof PressReleased) {
                    arrayList.remove(((PressReleased) interaction).press);
                } else { if (interaction instanceof PressCancelled) {
                    arrayList.remove(((PressCancelled) interaction).press);
                } }
                this.hasItems.setValue(Boolean.valueOf(arrayList.isEmpty() ^ true));
                return unit;
            }
        }
    }
}
