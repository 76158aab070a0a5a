package unnamed;

/**
 * One-argument function: ActionFunction under the name its callers use.
 */
public interface UnaryFunction extends ActionFunction {
}
