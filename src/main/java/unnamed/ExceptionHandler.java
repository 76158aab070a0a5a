package unnamed;

/**
 * CoroutineExceptionHandler under the name some callers use, with the key it is stored under.
 */
public interface ExceptionHandler extends CoroutineExceptionHandler {
    ElementKey KEY = EmptyKey.exceptionHandlerKey;
}
