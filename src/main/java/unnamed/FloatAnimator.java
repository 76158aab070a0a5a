package unnamed;

/**
 * A one-axis velocity tracker: a ring of the last 20 (time, value) samples, fitted by least squares
 * to a quadratic whose slope at the newest sample is the velocity.
 */
public class FloatAnimator implements AxisTracker {
    /** A sample: time in ms and value. */
    public static final class Sample {
        public final long time;
        public final float value;

        public Sample(long time, float value) {
            this.time = time;
            this.value = value;
        }
    }

    public final Object[] samples = new Object[20];
    public int index;

    public final void update(long time, float value) {
        this.index = (this.index + 1) % 20;
        this.samples[this.index] = new Sample(time, value);
    }

    @Override
    public final void addDataPoint(long timeMillis, float value) {
        update(timeMillis, value);
    }

    /** Units per second; samples older than 100 ms or after a 40 ms pause are ignored. */
    public final float computeVelocity() {
        Sample newest = (Sample) this.samples[this.index];
        if (newest == null) {
            return 0.0F;
        }
        float[] times = new float[20];
        float[] values = new float[20];
        int count = 0;
        int i = this.index;
        Sample previous = newest;
        while (count < 20) {
            Sample sample = (Sample) this.samples[i];
            if (sample == null) {
                break;
            }
            float age = newest.time - sample.time;
            float gap = Math.abs(sample.time - previous.time);
            previous = sample;
            if (age > 100.0F || gap > 40.0F) {
                break;
            }
            times[count] = -age;
            values[count] = sample.value;
            i = (i == 0 ? 20 : i) - 1;
            count++;
        }
        return count < 3 ? 0.0F : slopeAtZero(times, values, count) * 1000.0F;
    }

    public final float computeVelocity(float maximumVelocity) {
        float velocity = computeVelocity();
        if (velocity == 0.0F || Float.isNaN(velocity)) {
            return 0.0F;
        }
        return velocity > 0.0F ? Math.min(velocity, maximumVelocity) : Math.max(velocity, -maximumVelocity);
    }

    /** b of the least-squares fit a + b t + c t^2, from the normal equations; 0 if singular. */
    static float slopeAtZero(float[] t, float[] y, int n) {
        double[][] m = new double[3][4];
        for (int k = 0; k < n; k++) {
            double[] p = {1.0, t[k], (double) t[k] * t[k]};
            for (int r = 0; r < 3; r++) {
                for (int c = 0; c < 3; c++) {
                    m[r][c] += p[r] * p[c];
                }
                m[r][3] += p[r] * y[k];
            }
        }
        for (int col = 0; col < 3; col++) {
            int pivot = col;
            for (int r = col + 1; r < 3; r++) {
                if (Math.abs(m[r][col]) > Math.abs(m[pivot][col])) {
                    pivot = r;
                }
            }
            double[] swap = m[col];
            m[col] = m[pivot];
            m[pivot] = swap;
            if (Math.abs(m[col][col]) < 1e-9) {
                return 0.0F;
            }
            for (int r = 0; r < 3; r++) {
                if (r != col) {
                    double f = m[r][col] / m[col][col];
                    for (int c = col; c < 4; c++) {
                        m[r][c] -= f * m[col][c];
                    }
                }
            }
        }
        return (float) (m[1][3] / m[1][1]);
    }
}
