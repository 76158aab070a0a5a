package unnamed;

/**
 * A function of two arguments whose implementations name it e or invoke; each name calls the one
 * that is implemented.
 */
public interface c70 extends CoroutineScope {
    @Override
    default Object invoke(Object first, Object second) {
        return e(first, second);
    }
}
