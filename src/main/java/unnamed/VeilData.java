package unnamed;

/** A veil: a colour laid over the content, from initialColor to targetColor, and whether it clips. */
public final class VeilData {
    public long initialColor;
    public long targetColor;
    public AnimSpec spec;
    public boolean clip;
}
