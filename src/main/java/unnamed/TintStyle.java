package unnamed;

/** The tint a glass navigation bar lays over its backdrop. */
public interface TintStyle {
}
