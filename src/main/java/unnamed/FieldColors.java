package unnamed;

/**
 * Colours of a text field, as packed Compose colours: text, container, cursor and indicator,
 * focused and unfocused, and the text when disabled.
 */
public final class FieldColors {
    public final long textColor;
    public final long disabledTextColor;
    public final long containerColor;
    public final long cursorColor;
    public final long focusedIndicatorColor;
    public final long unfocusedIndicatorColor;

    public FieldColors(long textColor, long disabledTextColor, long containerColor, long cursorColor, long focusedIndicatorColor,
            long unfocusedIndicatorColor) {
        this.textColor = textColor;
        this.disabledTextColor = disabledTextColor;
        this.containerColor = containerColor;
        this.cursorColor = cursorColor;
        this.focusedIndicatorColor = focusedIndicatorColor;
        this.unfocusedIndicatorColor = unfocusedIndicatorColor;
    }
}
