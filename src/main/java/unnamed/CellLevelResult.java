package unnamed;

/**
 * A cell signal level with the probe text that explains where it came from.
 */
public final class CellLevelResult {
    public final String detail;
    public final int level;

    public CellLevelResult(String detail, int level) {
        this.detail = detail;
        this.level = level;
    }
}
