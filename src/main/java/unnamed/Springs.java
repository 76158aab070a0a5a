package unnamed;

/** Springs given by damping ratio and response, the period in seconds of the undamped spring. */
public final class Springs {
    private Springs() {
    }

    public static FloatSpec spring(float dampingRatio, float response) {
        double omega = 2.0 * Math.PI / response;
        return new FloatSpec(dampingRatio, (float) (omega * omega), null);
    }
}
