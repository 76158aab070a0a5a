/*
 * Reads and replaces a single ShadowCache value through setValue and getValue.
 */
package unnamed;

public interface ValueHolder {
    void setValue(ShadowCache value);

    ShadowCache getValue();
}
