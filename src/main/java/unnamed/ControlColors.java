package unnamed;

/**
 * Resolved styling of a glass selection control: selection and border styles, shadow, look and
 * accent colour.
 */
public final class ControlColors {
    public SelectionStyle selection;
    public BorderStyle border;
    public GlassShadow shadow;
    public MutableLook look;
    public long accentColor;
}
