package unnamed;

/** What a drag reports its end to: onDragStopped gets the scope, the speed along the axis and a continuation. */
public final class DragHandler {
    public TripleArgLambda onDragStopped;
}
