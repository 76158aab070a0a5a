package unnamed;

import android.graphics.Canvas;

/**
 * The Text composable: one layout node that lays its text out with the text engine
 * (Util.createIntrinsics, then CapsuleLayoutUtils.buildTextLayout) and draws the laid-out
 * StaticLayout.
 */
public abstract class TextComponent {
    /** Platform typefaces for every text. */
    public static final FontResolver FONTS = new FontResolver();

    static {
        FONTS.host = new AnimationHost((byte) 12);
        FONTS.host.delegate = new TypefaceLoader() {
        };
    }

    /**
     * Composes text in style. color 0 or unspecified (16) takes the style's colour, else the palette's
     * text colour; a null
     * modifier is none; maxLines 0 is unlimited, overflow 0 clips; softWrap is on unless maxLines
     * is 1. fontSize, fontWeight, letterSpacing, textAlign, lineHeight, minLines and onTextLayout
     * come from the style, so callers leave them empty.
     */
    public static final void text(String text, Combinable modifier, long color, long fontSize, Object fontWeight, long letterSpacing,
            Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object onTextLayout,
            TextStyleSpec style, Composer composer, int changed, int changed1, int defaults) {
        Policy policy = new Policy();
        policy.text = text;
        policy.style = style;
        policy.color = color;
        policy.maxLines = maxLines > 0 ? maxLines : Integer.MAX_VALUE;
        policy.overflow = overflow != 0 ? overflow : 1;
        policy.softWrap = policy.maxLines != 1;
        DrawElement draw = new DrawElement();
        draw.policy = policy;
        Combinable base = modifier != null ? modifier : NoOpModifier.INSTANCE;
        int hash = Long.hashCode(composer.compoundKeyHash);
        Object locals = composer.snapshot();
        Combinable materialized = Strings.materialize(composer, base.andThen(draw));
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(LayoutNode.CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        NodeUpdates.set(LayoutKeys.measurePolicy, composer, policy);
        NodeUpdates.set(LayoutKeys.snapshotSetter, composer, locals);
        NodeUpdates.set(LayoutKeys.hashSetter, composer, hash);
        NodeUpdates.apply(composer);
        NodeUpdates.set(LayoutKeys.modifierSetter, composer, materialized);
        composer.endNode(true);
    }

    /** Measures the text: as wide as its longest line within the constraints, as tall as its lines. */
    static final class Policy extends MeasurePolicy {
        String text;
        TextStyleSpec style;
        long color;
        int maxLines;
        int overflow;
        boolean softWrap;
        /** The paragraph of the last measure, drawn by DrawElement's node. */
        LaidOutParagraph paragraph;

        @Override
        public final LayoutResult measure(MeasureScope scope, java.util.List measurables, long constraints) {
            IntrinsicWidthMeasurer intrinsics = Util.createIntrinsics(text, style, null, scope, FONTS, null, softWrap,
                    scope.getLayoutDirection());
            int maxWidth = PackedSizeUtils.maxWidth(constraints);
            int width = (int) Math.ceil(intrinsics.getMaxIntrinsicWidth());
            if (maxWidth != PackedSizeUtils.INFINITY) {
                width = Math.min(width, maxWidth);
            }
            width = Math.max(width, PackedSizeUtils.minWidth(constraints));
            LaidOutParagraph laidOut = CapsuleLayoutUtils.buildTextLayout(intrinsics,
                    PackedSizeUtils.create(0, width, 0, PackedSizeUtils.maxHeight(constraints)), maxLines, overflow);
            paragraph = laidOut;
            int height = (int) Math.ceil(laidOut.topPadding + laidOut.layout.height());
            return scope.layout(ConstraintMath.constrainWidth(width, constraints), ConstraintMath.constrainHeight(height, constraints),
                    EmptyLinesMap.INSTANCE, new EmptyBlock((byte) 2));
        }

        @Override
        public final int maxIntrinsicWidth(Object scope, java.util.List measurables, int height) {
            return (int) Math.ceil(Util.createIntrinsics(text, style, null, (Density) scope, FONTS, null, softWrap,
                    ((Density) scope).getLayoutDirection()).getMaxIntrinsicWidth());
        }

        @Override
        public final int minIntrinsicWidth(Object scope, java.util.List measurables, int height) {
            return (int) Math.ceil(Util.createIntrinsics(text, style, null, (Density) scope, FONTS, null, softWrap,
                    ((Density) scope).getLayoutDirection()).getMinIntrinsicWidth());
        }
    }

    /** The modifier that draws a text node's paragraph. */
    static final class DrawElement extends ModifierNodeElement {
        Policy policy;

        @Override
        public final Frame createNode() {
            Drawer node = new Drawer();
            node.policy = policy;
            return node;
        }

        @Override
        public final void updateNode(Frame node) {
            ((Drawer) node).policy = policy;
        }
    }

    static final class Drawer extends Frame implements EffectNode {
        Policy policy;

        @Override
        public final void draw(DrawScope scope) {
            scope.drawContent();
            LaidOutParagraph paragraph = policy.paragraph;
            if (paragraph == null) {
                return;
            }
            long color = policy.color;
            if (color == 0L || color == 16L) {
                SpanStyleSpec span = policy.style.spanStyle;
                color = span != null && span.foreground != null ? span.foreground.getColor() : 16L;
            }
            if (color == 16L) {
                color = ((Palette) CompositionLocals.currentValueOf(this, Palettes.LOCAL)).textColor();
            }
            paragraph.intrinsics.i.setColor(PaintWrapper.toArgb(color));
            Canvas canvas = scope.getCanvas().canvas().canvas;
            int saveCount = canvas.save();
            canvas.clipRect(0.0F, 0.0F, Float.intBitsToFloat((int) (scope.getSize() >> 32)), Float.intBitsToFloat((int) scope.getSize()));
            canvas.translate(0.0F, paragraph.topPadding);
            paragraph.layout.layout.draw(canvas);
            canvas.restoreToCount(saveCount);
        }
    }
}
