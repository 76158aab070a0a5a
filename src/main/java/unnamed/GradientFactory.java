/*
 * Builds Android linear, radial and sweep shaders from points packed into a long, with the x
 * coordinate's float bits in the upper 32 bits and y's in the lower 32. Color arrays and stops
 * pass straight through, and an int tile mode is mapped through Strings.toTileMode.
 */
package unnamed;

import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.SweepGradient;

public final class GradientFactory {

    public static final GradientFactory INSTANCE = new GradientFactory();

    public final LinearGradient createLinear(long start, long end, long[] colors, float[] stops, int tileMode) {
        // Example: a start of 0x3F800000_40000000 unpacks to x 1.0 and y 2.0, and the end point is
        // split the same way.
        return new LinearGradient(Float.intBitsToFloat((int) (start >> 32)), Float.intBitsToFloat((int) (start & 4294967295L)), Float.intBitsToFloat((int) (end >> 32)), Float.intBitsToFloat((int) (end & 4294967295L)), colors, stops, Strings.toTileMode(tileMode));
    }

    public final RadialGradient createRadial(long center, float radius, long[] colors, float[] stops, int tileMode) {
        float centerX = Float.intBitsToFloat((int) (center >> 32));
        float centerY = Float.intBitsToFloat((int) (center & 4294967295L));
        RadialGradient radialGradient = new RadialGradient(centerX, centerY, radius, colors, stops, Strings.toTileMode(tileMode));
        return radialGradient;
    }

    /**
     * A sweep gradient takes no tile mode, so none is passed here.
     */
    public final SweepGradient createSweep(long center, long[] colors, float[] stops) {
        float centerX = Float.intBitsToFloat((int) (center >> 32));
        float centerY = Float.intBitsToFloat((int) (center & 4294967295L));
        SweepGradient sweepGradient = new SweepGradient(centerX, centerY, colors, stops);
        return sweepGradient;
    }
}
