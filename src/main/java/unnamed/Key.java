package unnamed;

/**
 * Identity of the factory a NodeElement builds its node from; elements are equal only for the
 * same Key instance.
 */
public interface Key {
}
