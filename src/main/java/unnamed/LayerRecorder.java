package unnamed;

/** Records cached drawing into layers; state holds the draw parameters of the node it records for. */
public final class LayerRecorder {
    public State state;

    public static final class State {
        public DrawParams params;
    }

    public final void record(ShadowCache layer, long size, RecordAction action) {
        layer.record(action.density, action.direction, size, action);
    }
}
