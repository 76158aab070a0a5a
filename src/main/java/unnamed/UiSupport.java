package unnamed;

/** Slot lookups shared by the battery row's states, and the content offset editor of the settings page. */
public final class UiSupport {
    private UiSupport() {
    }

    public static SlotKind slotAt(int index) {
        return SlotLayout.allSlots[index];
    }

    /**
     * The offset of one content slot: its title, then sliders for the x and y offsets stored under
     * xKey and yKey in half pixels, within ContentOffsetSpec's bounds.
     */
    public static void offsetEditor(ThemeSettings host, String title, String xKey, String yKey, Composer composer, int changed) {
        ThemedComponents.plainText(title, composer, 0);
        offsetSlider(host, "X", xKey, composer);
        offsetSlider(host, "Y", yKey, composer);
    }

    /** A slider over one stored half-pixel offset; the value shows in pixels, each change is saved and published on release. */
    private static void offsetSlider(ThemeSettings host, String label, String key, Composer composer) {
        ContentOffsetSpec spec = ContentOffsetSpec.INSTANCE;
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.EMPTY) {
            remembered = new IntState(ContextUtil.clampHalfOffset(host.prefs.getInt(key, 0)));
            composer.updateRememberedValue(remembered);
        }
        IntState state = (IntState) remembered;
        Object onFinished = composer.rememberedValue();
        if (onFinished == Composer.EMPTY) {
            // The release publishes what the drag steps held back.
            onFinished = new FlushReference(0, host, ThemeSettings.class, "flushSettings", "flushSettings()V", 0, (byte) 10);
            composer.updateRememberedValue(onFinished);
        }
        ActionFunction format = new ActionFunction() {
            @Override
            public Object invoke(Object value) {
                return ((Number) value).intValue() / 2.0F + " px";
            }
        };
        ActionFunction onValue = new ActionFunction() {
            @Override
            public Object invoke(Object value) {
                int halfPx = ContextUtil.clampHalfOffset(((Number) value).intValue());
                state.setIntValue(halfPx);
                host.setInt(key, halfPx);
                return Unit.INSTANCE;
            }
        };
        // Defaults: step, enabled, onChanged and the label shape.
        ThemedComponents.labeledSlider(label, state.getIntValue(), spec.minHalfPx, spec.maxHalfPx, 1, "", true, (NoArgFunction) onFinished, null,
                format, null, onValue, composer, 0, 0, 0x550);
    }
}
