package unnamed;

/** Lazy initializers of the shader holders; kind 26 makes the shared shader cache. */
public final class ShaderFactory implements NoArgFunction {
    public final byte kind;

    public ShaderFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return new ShaderState();
    }
}
