package unnamed;

/**
 * A clickable element's node: its interactions, indication, whether it clips and is enabled, its
 * click label, role and click action.
 */
public class ShapeNode extends Frame {
    public Outline interactions;
    public Brush indication;
    public boolean clip;
    public boolean clickEnabled;
    public String label;
    public ColorMode role;
    public NoArgFunction onClick;

    public ShapeNode(Outline interactions, Brush indication, boolean clip, boolean clickEnabled, String label, ColorMode role,
            NoArgFunction onClick) {
        applyProperties(interactions, indication, clip, clickEnabled, label, role, onClick);
    }

    public final void applyProperties(Outline interactions, Brush indication, boolean clip, boolean clickEnabled, String label,
            ColorMode role, NoArgFunction onClick) {
        this.interactions = interactions;
        this.indication = indication;
        this.clip = clip;
        this.clickEnabled = clickEnabled;
        this.label = label;
        this.role = role;
        this.onClick = onClick;
    }

    // Runs the click action while enabled; returns whether it ran.
    public final boolean performClick() {
        if (!clickEnabled || onClick == null) return false;
        onClick.invoke();
        return true;
    }
}
