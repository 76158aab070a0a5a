package unnamed;

import java.util.ArrayList;

/** States that follow the interactions of a source. */
public final class Interactions {
    private Interactions() {
    }

    /** Whether a press has begun and not ended, remembered by the calling group; follows source while remembered. */
    public static ReadableState collectIsPressed(InteractionSource source, Composer composer) {
        Object slot = composer.rememberedValue();
        if (slot == Composer.EMPTY || ((PressedState) slot).source != source) {
            slot = new PressedState(source);
            composer.updateRememberedValue(slot);
        }
        return (PressedState) slot;
    }

    /** The pressed flag and the collector that keeps it. */
    public static final class PressedState implements ReadableState, StateHolder, RememberListener {
        public final InteractionSource source;
        public final MutableValue pressed = new MutableValue(Boolean.FALSE);
        public final ListUpdater collector = new ListUpdater((byte) 3);

        public PressedState(InteractionSource source) {
            this.source = source;
            this.collector.items = new ArrayList();
            this.collector.hasItems = this;
        }

        @Override
        public final Object getValue() {
            return this.pressed.getValue();
        }

        @Override
        public final void setValue(Object value) {
            this.pressed.setValue(value);
        }

        @Override
        public final void onRemembered() {
            this.source.collect(this.collector, null);
        }

        @Override
        public final void onForgotten() {
            this.source.remove(this.collector);
        }

        @Override
        public final void onAbandoned() {
            onForgotten();
        }
    }
}
