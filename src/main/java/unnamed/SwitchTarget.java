package unnamed;

/**
 * The theme a theme switch shows.
 */
public enum SwitchTarget {
    LIGHT,
    DARK
}
