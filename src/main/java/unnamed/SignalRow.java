package unnamed;

/**
 * One SIM row of the preview's cellular indicator: shown or not, its level (0..4) and label.
 */
public final class SignalRow {
    public boolean visible;
    public int level;
    public String label;
}
