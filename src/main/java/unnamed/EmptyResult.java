package unnamed;

/**
 * Unit under the name some callers use; the value is Unit.INSTANCE.
 */
public interface EmptyResult {
    Unit INSTANCE = Unit.INSTANCE;
}
