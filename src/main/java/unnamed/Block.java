package unnamed;

/**
 * Block run on a scope, such as a layer's property block or a draw block: ActionFunction under the
 * name its callers use.
 */
public interface Block extends ActionFunction {
}
