package unnamed;

/**
 * Texts measured to find the height of one line and of each further line.
 */
public final class SampleTexts {
    public static final String oneLineSample = "HHHHHHHHHH";
    public static final String twoLineSample = oneLineSample + "\n" + oneLineSample;

    private SampleTexts() {
    }
}
