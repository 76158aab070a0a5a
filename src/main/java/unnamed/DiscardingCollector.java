package unnamed;

/** A flow collector that drops every value. */
public final class DiscardingCollector implements FlowReceiver {
    public static final DiscardingCollector INSTANCE = new DiscardingCollector();

    private DiscardingCollector() {
    }

    @Override
    public Object invoke(Object value, Continuation2 completion) {
        return Unit.INSTANCE;
    }
}
