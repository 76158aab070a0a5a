package unnamed;

/**
 * The layout values kept for one style, so that switching styles restores them.
 */
public final class WidgetModel {
    public final int size;
    public final int weight;
    public final int wifiScale;
    public final int wifiWeight;
    public final int networkScale;
    public final int networkWeight;
    public final boolean showPercentage;
    public final int percentageScale;
    public final int percentageWeight;
    public final boolean swapContents;
    public final ContentOffsets contentOffsets;

    public WidgetModel(int size, int weight, int wifiScale, int wifiWeight, int networkScale, int networkWeight, boolean showPercentage,
            int percentageScale, int percentageWeight, boolean swapContents, ContentOffsets contentOffsets) {
        this.size = size;
        this.weight = weight;
        this.wifiScale = wifiScale;
        this.wifiWeight = wifiWeight;
        this.networkScale = networkScale;
        this.networkWeight = networkWeight;
        this.showPercentage = showPercentage;
        this.percentageScale = percentageScale;
        this.percentageWeight = percentageWeight;
        this.swapContents = swapContents;
        this.contentOffsets = contentOffsets;
    }

    /**
     * The "v2" form that ContentOffsets.parseModel reads.
     */
    public final String serialize() {
        ContentOffsets o = contentOffsets;
        return "v2|" + size + "|" + weight + "|" + wifiScale + "|" + wifiWeight + "|" + networkScale + "|" + networkWeight + "|"
                + (showPercentage ? 1 : 0) + "|" + percentageScale + "|" + percentageWeight + "|" + (swapContents ? 1 : 0) + "|"
                + o.topX + "|" + o.topY + "|" + o.centerX + "|" + o.centerY + "|" + o.bottomX + "|" + o.bottomY;
    }
}
