package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The glass slider: a track filled in the accent up to value (a fraction 0..1) and a round thumb
 * there. Dragging it moves the fraction by the drag over the track's width, snapped to steps
 * stops between the ends, and hands it to onValueChange; the release runs onValueChangeFinished.
 */
public final class RangeSliderLayout {
    private RangeSliderLayout() {
    }

    /**
     * Defaults bits: 4 modifier (none), 8 enabled (true), 0x80 thumb size (24 dp), 0x400 track
     * height (4 dp). range, shape and track are not shown.
     */
    public static void render(float value, ActionFunction onValueChange, Combinable modifier, boolean enabled, FloatRange range, int steps,
            NoArgFunction onValueChangeFinished, float thumbSize, SliderShape shape, SliderTrack track, float trackHeight, Composer composer,
            int changed, int defaults) {
        composer.startRestartGroup(1604327245);
        boolean any = composer.changedFloat(value) | composer.changedInstance(onValueChange) | composer.changed(modifier)
                | composer.changedBoolean(enabled) | composer.changedInt(steps) | composer.changedInstance(onValueChangeFinished)
                | composer.changedFloat(thumbSize) | composer.changedFloat(trackHeight);
        if (composer.shouldExecute(changed & 1, any)) {
            boolean on = (defaults & 8) != 0 || enabled;
            float thumb = (defaults & 0x80) != 0 ? 24.0F : thumbSize;
            float trackDp = (defaults & 0x400) != 0 ? 4.0F : trackHeight;
            Palette palette = (Palette) composer.consume(Palettes.LOCAL);
            int active = PaintWrapper.toArgb(on ? palette.accent() : palette.mutedText());
            int rest = PaintWrapper.toArgb(PackedColor.withAlpha(palette.mutedText(), 0.3F));
            Object slot = composer.rememberedValue();
            if (slot == Composer.EMPTY) {
                slot = new float[2];
                composer.updateRememberedValue(slot);
            }
            // [0]: the track width in pixels at the last draw; [1]: the fraction while dragging.
            float[] drag = (float[]) slot;
            DragState state = Draggables.rememberState(new ActionFunction() {
                @Override
                public Object invoke(Object delta) {
                    if (drag[0] > 0.0F) {
                        drag[1] = UtilityHelpers.clamp01(drag[1] + ((Number) delta).floatValue() / drag[0]);
                        float snapped = steps > 0 ? Math.round(drag[1] * (steps + 1)) / (float) (steps + 1) : drag[1];
                        onValueChange.invoke(snapped);
                    }
                    return Unit.INSTANCE;
                }
            }, composer);
            Combinable box = Sizing.size(((defaults & 4) != 0 || modifier == null ? NoOpModifier.INSTANCE : modifier).andThen(Sizing.fillWidth),
                    Float.NaN, thumb);
            box = ModifierFactory.decorate(box, new ActionFunction() {
                @Override
                public Object invoke(Object scopeArg) {
                    DrawScope scope = (DrawScope) scopeArg;
                    long size = scope.getSize();
                    float width = Float.intBitsToFloat((int) (size >> 32));
                    float height = Float.intBitsToFloat((int) size);
                    float radius = height / 2.0F;
                    drag[0] = Math.max(0.0F, width - height);
                    float x = radius + drag[0] * UtilityHelpers.clamp01(value);
                    float half = trackDp * scope.getDensity() / 2.0F;
                    Canvas canvas = scope.getCanvas().canvas.canvas;
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint.setColor(rest);
                    canvas.drawRoundRect(radius, radius - half, width - radius, radius + half, half, half, paint);
                    paint.setColor(active);
                    canvas.drawRoundRect(radius, radius - half, x, radius + half, half, half, paint);
                    canvas.drawCircle(x, radius, radius, paint);
                    return Unit.INSTANCE;
                }
            });
            if (on) {
                box = Draggables.draggable(box, state, (a, b, c) -> {
                    drag[1] = UtilityHelpers.clamp01(value);
                    return Unit.INSTANCE;
                }, (a, b, c) -> {
                    if (onValueChangeFinished != null) {
                        onValueChangeFinished.invoke();
                    }
                    return Unit.INSTANCE;
                });
            }
            BoxHelpers.box(box, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = (again, bits) -> {
                render(value, onValueChange, modifier, enabled, range, steps, onValueChangeFinished, thumbSize, shape, track, trackHeight,
                        (Composer) again, changed | 1, defaults);
                return Unit.INSTANCE;
            };
        }
    }
}
