package unnamed;

/** Default sizes of a scrollable viewport: the minimum length in dp it reports. */
public final class SizeDefault {
    public final float minLength;

    public SizeDefault(float minLength) {
        this.minLength = minLength;
    }
}
