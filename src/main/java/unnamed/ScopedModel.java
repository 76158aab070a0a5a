package unnamed;

/**
 * Base of the view-models that LayoutUtilsKt.newInstanceOf creates through their public no-arg
 * constructor.
 */
public abstract class ScopedModel {
}
