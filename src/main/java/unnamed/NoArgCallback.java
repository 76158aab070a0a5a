package unnamed;

/**
 * A callback without arguments, such as a back handler's completion.
 */
public interface NoArgCallback extends NoArgFunction {
}
