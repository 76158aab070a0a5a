package unnamed;

/** Builds the edge light shader source of a mode when first needed (kind 0). */
public final class EdgeStrokeSourceFactory implements NoArgFunction {
    public final byte kind0;
    public EdgeLightMode kind;

    public EdgeStrokeSourceFactory(byte kind) {
        this.kind0 = kind;
    }

    @Override
    public final Object invoke() {
        return EdgeStrokeShaders.edgeStrokeSource(kind);
    }
}
