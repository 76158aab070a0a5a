package unnamed;

/**
 * Flow that runs block on each value of upstream and hands block's results on. context, capacity
 * and overflow are the buffering it was fused with.
 */
public final class FlowOperator {
    public final BinaryFunction block;
    public final FlowSource upstream;
    public final CoroutineContext context;
    public final int capacity;
    public final OverflowMode overflow;

    public FlowOperator(BinaryFunction block, FlowSource upstream, CoroutineContext context, int capacity, OverflowMode overflow) {
        this.block = block;
        this.upstream = upstream;
        this.context = context;
        this.capacity = capacity;
        this.overflow = overflow;
    }

    /**
     * The same operator with context added and the given buffering; the default capacity -2 and
     * SUSPEND keep the current ones.
     */
    public FlowOperator fuse(CoroutineContext context, int capacity, OverflowMode overflow) {
        CoroutineContext joined = this.context.plus(context);
        int newCapacity = capacity == -2 ? this.capacity : capacity;
        OverflowMode newOverflow = overflow == OverflowMode.SUSPEND ? this.overflow : overflow;
        return new FlowOperator(this.block, this.upstream, joined, newCapacity, newOverflow);
    }

    public Object collectInto(Object collector, Object completion) {
        FlowReceiver downstream = (FlowReceiver) collector;
        BinaryFunction block = this.block;
        FlowReceiver transform = (value, emitter) -> {
            // A block that suspends answers later through this continuation: its result goes
            // downstream before the emitter resumes.
            Object result = block.invoke(value, new Continuation2() {
                @Override
                public KeyedContext f() {
                    return emitter.f();
                }

                @Override
                public void h(Object blockResult) {
                    Object handed = ResultUtils.extractThrowable(blockResult) != null ? blockResult
                            : downstream.invoke(blockResult, emitter);
                    if (handed != CoroutineSingletons.COROUTINE_SUSPENDED) {
                        emitter.h(handed);
                    }
                }
            });
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : downstream.invoke(result, emitter);
        };
        return this.upstream.collect(transform, (Continuation2) completion);
    }
}
