package unnamed;

/** One shader slot of a node: its program and the uniform values last uploaded. */
public final class ShaderEntry {
    public ShaderProgram program;
    public float[] uniforms;
}
