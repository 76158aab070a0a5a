package unnamed;

import java.util.List;

/**
 * Computes an intrinsic width of a multi-paragraph text (owner): kind 0 the minimum, kind 1 the
 * maximum, each the largest over its paragraphs.
 */
public final class WidthLambda implements NoArgFunction {
    public final byte kind;
    public TextLayoutHolder owner;

    public WidthLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        List paragraphs = (List) owner.lines;
        float width = 0.0F;
        for (int index = 0; index < paragraphs.size(); index++) {
            IntrinsicWidthMeasurer intrinsics = ((ParagraphInfo) paragraphs.get(index)).intrinsics;
            width = Math.max(width, kind == 0 ? intrinsics.getMinIntrinsicWidth() : intrinsics.getMaxIntrinsicWidth());
        }
        return width;
    }
}
