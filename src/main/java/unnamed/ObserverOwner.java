package unnamed;

/** Ties an observer node to snapshot read observation; ON_CHANGE tells the node of a change. */
public final class ObserverOwner {
    public static final Evaluator ON_CHANGE = new Evaluator() {
        @Override
        public Object invoke(Object owner) {
            ObserverOwner observerOwner = (ObserverOwner) owner;
            if (((Frame) observerOwner.node).isAttached) {
                observerOwner.node.invalidateDraw();
            }
            return Unit.INSTANCE;
        }
    };
    public ObserverNode node;
}
