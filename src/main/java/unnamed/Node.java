package unnamed;

/**
 * Parent-data node of a row or column child: a weight (weighted) or a cross-axis alignment
 * (value).
 */
public final class Node extends Frame implements ParentDataNode {
    public SpecKey value;
    public boolean weighted;
    public float weight;
    public boolean fill;

    @Override
    public final Object modifyParentData(Object parentData) {
        WeightData data = parentData instanceof WeightData ? (WeightData) parentData : new WeightData();
        if (this.weighted) {
            data.weight = this.weight;
            data.fill = this.fill;
        } else {
            data.alignment = this.value;
        }
        return data;
    }
}
