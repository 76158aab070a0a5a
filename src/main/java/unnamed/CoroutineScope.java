package unnamed;

/**
 * A function of two arguments: composable content and update blocks take (composer, changed), a
 * fold takes (accumulator, element). e and apply are other names for invoke.
 */
public interface CoroutineScope {
    Object invoke(Object first, Object second);

    default Object e(Object first, Object second) {
        return invoke(first, second);
    }

    default Object apply(Object first, Object second) {
        return invoke(first, second);
    }
}
