package unnamed;

/** The text of a lambda that has no text of its own: its class name. */
public final class LambdaRenderer {
    private LambdaRenderer() {
    }

    public static String render(Object lambda) {
        return lambda.getClass().getName();
    }
}
