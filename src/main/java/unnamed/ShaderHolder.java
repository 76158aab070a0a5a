package unnamed;

public abstract class ShaderHolder {
    /**
     * Created lazily on first access and shared after that.
     */
    public static final SharedSource sharedShaderSource = Comparisons.lazy(new ShaderFactory((byte) 26));
}
