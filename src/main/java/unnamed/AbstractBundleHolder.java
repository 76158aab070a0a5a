/*
 * Abstract subclass of FlowOperators that declares no members of its own.
 */
package unnamed;

public abstract class AbstractBundleHolder extends FlowOperators {
}
