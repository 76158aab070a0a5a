package unnamed;

import android.graphics.Paint;

/** A linear progress bar: the track, and progress (0..1) of it filled in the accent, muted while disabled. */
public final class LabelContentKt {
    private LabelContentKt() {
    }

    /** style is added to the bar's modifier; composition is the caller's. */
    public static void labelContent(boolean enabled, Combinable modifier, float progress, Combinable style, Composition composition, Composer composer,
            int changed) {
        Palette palette = (Palette) composer.consume(Palettes.LOCAL);
        int fill = PaintWrapper.toArgb(enabled ? palette.accent() : palette.mutedText());
        int track = PaintWrapper.toArgb(PackedColor.withAlpha(palette.mutedText(), 0.25F));
        Combinable bar = Sizing.size((modifier != null ? modifier : NoOpModifier.INSTANCE).andThen(Sizing.fillWidth), Float.NaN, 4.0F);
        if (style != null) {
            bar = bar.andThen(style);
        }
        BoxHelpers.box(ModifierFactory.decorate(bar, new ActionFunction() {
            @Override
            public Object invoke(Object scopeArg) {
                DrawScope scope = (DrawScope) scopeArg;
                long size = scope.getSize();
                float width = Float.intBitsToFloat((int) (size >> 32));
                float height = Float.intBitsToFloat((int) size);
                android.graphics.Canvas canvas = scope.getCanvas().canvas.canvas;
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(track);
                canvas.drawRoundRect(0.0F, 0.0F, width, height, height / 2.0F, height / 2.0F, paint);
                paint.setColor(fill);
                canvas.drawRoundRect(0.0F, 0.0F, width * UtilityHelpers.clamp01(progress), height, height / 2.0F, height / 2.0F, paint);
                return Unit.INSTANCE;
            }
        }), composer, 0);
    }
}
