package unnamed;

/**
 * Something suspended that continues when resumed with a value.
 */
public interface Resumable {
    void resume(Object value);
}
