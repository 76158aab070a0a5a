/*
 * Holds one shared StaticLocalKey whose default comes from a DefaultFactory built with kind byte
 * 23.
 */
package unnamed;

public abstract class ConstantsHolder {
    public static final StaticLocalKey instance = new StaticLocalKey(new DefaultFactory((byte) 23));
}
