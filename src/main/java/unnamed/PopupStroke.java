package unnamed;

/** The rim of a glass popup: a base packed color and two highlights along it, laid out top to bottom. */
public final class PopupStroke {
    public final long color;
    public final StrokeHighlight first;
    public final StrokeHighlight second;
    public final StrokeDirection direction = StrokeDirection.Vertical;

    public PopupStroke(long color, StrokeHighlight first, StrokeHighlight second) {
        this.color = color;
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof PopupStroke)) return false;
        PopupStroke o = (PopupStroke) other;
        return color == o.color && first.equals(o.first) && second.equals(o.second);
    }

    @Override
    public final int hashCode() {
        return (Long.hashCode(color) * 31 + first.hashCode()) * 31 + second.hashCode();
    }
}
