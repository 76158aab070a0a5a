/*
 * Holds shared style constants built once at class load: an unspecified size made of two NaNs, a
 * default pipeline built from two decoders, and a spring spec built from seedValue.
 */
package unnamed;

public abstract class StyleDefaults {
    public static final FloatPair UNSPECIFIED_SIZE = new FloatPair(Float.NaN, Float.NaN);
    public static final SignalIconDrawer defaultBrush = Pipelines.create(new ProtoDecoder((byte) 15), new ProtoDecoder((byte) 16));
    public static final long seedValue = 4333543705419175690L;
    public static final FloatSpec seedHolder = Comparisons.spring(0.0F, 0.0F, Result.wrap(seedValue), 3);
}
