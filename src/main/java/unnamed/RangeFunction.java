package unnamed;

/**
 * TripleArgLambda under the name its callers use.
 */
public interface RangeFunction extends TripleArgLambda {
}
