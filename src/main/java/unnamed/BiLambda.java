package unnamed;

/**
 * TripleArgLambda under the name its callers use, e.g. a measure block or a drag callback.
 */
public interface BiLambda extends TripleArgLambda {
}
