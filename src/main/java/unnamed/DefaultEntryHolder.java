/*
 * Holds one shared DefaultEntry, built with 0 when the class initializes.
 */
package unnamed;

public abstract class DefaultEntryHolder {
    public static final DefaultEntry DEFAULT = new DefaultEntry(0);
}
