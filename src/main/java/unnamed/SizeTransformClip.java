/*
 * A stateless class whose only behaviour is the fixed text "SizeTransform(clip=true)".
 */
package unnamed;

public final class SizeTransformClip {
    @Override
    public final String toString() {
        return "SizeTransform(clip=true)";
    }
}
