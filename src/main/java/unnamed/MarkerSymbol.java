package unnamed;

/**
 * A unique marker value, named for diagnostics.
 */
public final class MarkerSymbol {
    public final String symbol;

    public MarkerSymbol(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public final String toString() {
        return "<" + symbol + ">";
    }
}
