package unnamed;

/** The shape style handed to a slotted content layout. */
public interface ShapeStyle {
}
