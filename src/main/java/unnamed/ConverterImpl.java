package unnamed;

/**
 * One half of a value converter: even kinds turn a value into the float components an animation
 * moves, odd kinds turn them back. 0/1 a Float; 2/3 a packed int pair (PackedSize); 4/5 a packed
 * colour (Long) as alpha, red, green, blue; 6/7 a packed float pair (Long); other kinds a Float.
 */
public final class ConverterImpl implements ActionFunction {
    public final byte kind;

    public ConverterImpl(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0:
                return new float[]{((Number) value).floatValue()};
            case 2: {
                long packed = ((PackedSize) value).packed;
                return new float[]{(int) (packed >> 32), (int) packed};
            }
            case 3: {
                float[] v = (float[]) value;
                return PackedSize.box((long) Math.round(v[0]) << 32 | Math.round(v[1]) & 0xffffffffL);
            }
            case 4: {
                int argb = PaintWrapper.toArgb((Long) value);
                return new float[]{argb >>> 24, argb >> 16 & 0xff, argb >> 8 & 0xff, argb & 0xff};
            }
            case 5: {
                float[] v = (float[]) value;
                long argb = channel(v[0]) << 24 | channel(v[1]) << 16 | channel(v[2]) << 8 | channel(v[3]);
                return argb << 32;
            }
            case 6: {
                long packed = (Long) value;
                return new float[]{Float.intBitsToFloat((int) (packed >> 32)), Float.intBitsToFloat((int) packed)};
            }
            case 7: {
                float[] v = (float[]) value;
                return PackedPair.of(v[0], v[1]);
            }
            default:
                return ((float[]) value)[0];
        }
    }

    private static long channel(float value) {
        return Math.round(Math.max(0.0F, Math.min(255.0F, value)));
    }
}
