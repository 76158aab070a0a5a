package unnamed;

/** Where a child was measured or placed by its parent in the current pass. */
public enum UsageState {
    InMeasureBlock,
    InLayoutBlock,
    NotUsed
}
