package unnamed;

/** Source of compiled runtime shaders, keyed by name; a shader is built from its source once. */
public interface ButtonFactory {
    ShaderProgram resolve(String tag, String source);
}
