package unnamed;

/**
 * Reads an animated state where it is used, so a frame of the animation redraws or re-places only
 * what reads it. Kind 4 fills the drawn area with the colour (a packed colour); 5 gives the offset
 * (packed ints) of a thumb at the position in dp along x; 6 scales a layer; 7 fills a circle
 * inscribed in the drawn area with the colour.
 */
public final class AnimatedValueReader implements ActionFunction {
    public final byte kind;
    public ValueProvider state;

    public AnimatedValueReader(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object scope) {
        Number value = (Number) this.state.getValue();
        switch (this.kind) {
            case 4:
                DrawScope.drawRect((DrawScope) scope, value.longValue(), 0L, 0L, 1.0F, 126);
                return Unit.INSTANCE;
            case 5:
                return PackedSize.box(PlacementScope.pack(Math.round(value.floatValue() * ((Density) scope).getDensity()), 0));
            case 6: {
                LayerScope layer = (LayerScope) scope;
                layer.setScaleX(value.floatValue());
                layer.setScaleY(value.floatValue());
                return Unit.INSTANCE;
            }
            default: {
                DrawScope draw = (DrawScope) scope;
                long size = draw.getSize();
                PaintWrapper paint = new PaintWrapper();
                paint.setColor(value.longValue());
                float radius = Math.min(DrawCanvas.x(size), DrawCanvas.y(size)) / 2.0F;
                draw.canvasState.context.canvas.drawCircle(radius, PackedPair.of(DrawCanvas.x(size) / 2.0F, DrawCanvas.y(size) / 2.0F), paint);
                return Unit.INSTANCE;
            }
        }
    }
}
