package unnamed;

/** A value handed into a content slot; path data nodes such as HorizontalTo are among them. */
public abstract class Modifier2 {
}
