package unnamed;

/** An offset computed from the placement scope by source; sized places it without a layer. */
public final class Scaler {
    public Evaluator source;
    public boolean sized;
}
