package unnamed;

/**
 * Which point of a handle sits on its position.
 */
public enum HandleAnchor {
    Left,
    Middle,
    Right
}
