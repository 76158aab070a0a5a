package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

/** Draws a vector icon in one tint colour, scaled from its viewport to the node's size. */
public final class GlassIconRendererKt {
    private GlassIconRendererKt() {
    }

    /** The icon in a box sized by modifier; contentDescription only names it. */
    public static void GlassIconRenderer(GlassIcon icon, String contentDescription, Combinable modifier, long tint, Composer composer, int changed) {
        int argb = PaintWrapper.toArgb(tint);
        BoxHelpers.box(ModifierFactory.decorate(modifier, new ActionFunction() {
            @Override
            public Object invoke(Object scopeArg) {
                DrawScope scope = (DrawScope) scopeArg;
                long size = scope.getSize();
                Canvas canvas = scope.getCanvas().canvas.canvas;
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(argb);
                canvas.save();
                canvas.scale(Float.intBitsToFloat((int) (size >> 32)) / icon.width, Float.intBitsToFloat((int) size) / icon.height);
                drawGroup(canvas, icon.tint, paint);
                canvas.restore();
                return Unit.INSTANCE;
            }
        }), composer, 0);
    }

    private static void drawGroup(Canvas canvas, ColorTint group, Paint paint) {
        canvas.save();
        canvas.translate(group.translationX, group.translationY);
        canvas.rotate(group.rotate, group.pivotX, group.pivotY);
        canvas.scale(group.scaleX, group.scaleY, group.pivotX, group.pivotY);
        for (Object child : group.children) {
            if (child instanceof ColorTint) {
                drawGroup(canvas, (ColorTint) child, paint);
            } else {
                ColorTint.VectorPath path = (ColorTint.VectorPath) child;
                paint.setStyle(path.fill != null ? Paint.Style.FILL : Paint.Style.STROKE);
                paint.setStrokeWidth(path.strokeWidth);
                canvas.drawPath(path.toPath().path, paint);
            }
        }
        canvas.restore();
    }
}
