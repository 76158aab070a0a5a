package unnamed;

/**
 * Holds a model: the preview's style model, or an observer's holder.
 */
public final class StyleHost {
    public Object model;
    public Object holder;
}
