package unnamed;

/**
 * A function of two arguments: composable content and update blocks take (composer, changed), a
 * fold takes (accumulator, element); e is the fold's name for the same call.
 */
public interface CoroutineScope {
    Object invoke(Object first, Object second);

    default Object e(Object first, Object second) {
        return invoke(first, second);
    }
}
