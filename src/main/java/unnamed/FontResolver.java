package unnamed;

/**
 * Resolves typeface requests; host's payload is the platform typeface loader.
 */
public final class FontResolver {
    public AnimationHost host;

    /** The typeface for the request, through the platform loader (TaggedLambda kind 12). */
    public final TypefaceHolder resolve(FontSpec spec) {
        TaggedLambda load = new TaggedLambda((byte) 12);
        load.receiver = this;
        load.argument = spec;
        return (TypefaceHolder) load.invoke(null);
    }
}
