package unnamed;

import java.util.Arrays;

/** The lengths of a path's contours in order, with their running total. */
public final class LengthList {
    public float[] values = new float[4];
    public int count;
    public float total;

    public final void add(float length) {
        if (count == values.length) {
            values = Arrays.copyOf(values, count * 2);
        }
        values[count++] = length;
        total += length;
    }

    /** Distance along the whole path at which contour index starts. */
    public final float startOf(int index) {
        float start = 0.0F;
        for (int i = 0; i < index && i < count; i++) {
            start += values[i];
        }
        return start;
    }
}
