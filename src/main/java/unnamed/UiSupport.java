package unnamed;

/** Slot lookups shared by the battery row's states. */
public final class UiSupport {
    private UiSupport() {
    }

    public static SlotKind slotAt(int index) {
        return SlotLayout.allSlots[index];
    }
}
