/*
 * Abstract extension point that adds nothing to its Strings superclass.
 */
package unnamed;

public abstract class ContentBase extends Strings {
}
