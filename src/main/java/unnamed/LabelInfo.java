package unnamed;

/** The measured parts of a signal label: detail text, label text and their sizes and spacing. */
public final class LabelInfo {
    public String text = "";
    public String unit = "";
    public String label = "";
    public String detailText = "";
    public boolean useSummary;
    public float labelTextSize;
    public float detailTextSize;
    public float labelWidth;
    public float detailWidth;
    public float summaryWidth;
    public float labelSpacing;
    public float textWidth;
    public float totalWidth;
    public float iconHeight;
}
