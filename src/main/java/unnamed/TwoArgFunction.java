package unnamed;

/**
 * CoroutineScope under the short name some callers use, whose implementations name it e.
 */
public interface TwoArgFunction extends CoroutineScope {
    @Override
    default Object invoke(Object first, Object second) {
        return e(first, second);
    }
}
