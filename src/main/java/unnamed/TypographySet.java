package unnamed;

/**
 * Text styles of the app theme. The title style is a state, so screens follow a change of it.
 */
public final class TypographySet {
    public final StateHolder titleStyle;
    public final TextStyleSpec body;
    public final TextStyleSpec label;

    public TypographySet(StateHolder titleStyle, TextStyleSpec body, TextStyleSpec label) {
        this.titleStyle = titleStyle;
        this.body = body;
        this.label = label;
    }

    public final TextStyleSpec bodyStyle() {
        return body;
    }

    public final TextStyleSpec labelStyle() {
        return label;
    }
}
