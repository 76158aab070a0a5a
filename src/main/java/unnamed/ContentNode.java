/*
 * Adds no behavior; the constructor hands its continuation and context to ContinuationBase.
 */
package unnamed;

public final class ContentNode extends ContinuationBase {
    public ContentNode(Continuation2 continuation, ExecutionContext context) {
        super(continuation, context);
    }
}
