/*
 * Holds one TwoArgLambda, set by the constructor and replaceable afterwards.
 */
package unnamed;

public final class ContentHolder {
    public TwoArgLambda content;

    public ContentHolder(TwoArgLambda content) {
        this.content = content;
    }
}
