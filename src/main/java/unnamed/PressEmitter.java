package unnamed;

/** Reports a press of a clickable as cancelled to its interaction source: a key press (0) or the pointer press (1). */
public final class PressEmitter implements CoroutineScope {
    public final byte kind;
    public final ClickableNode node;
    public final PressStarted press;

    public PressEmitter(ClickableNode node, PressStarted press, Continuation2 completion, byte kind) {
        this.kind = kind;
        this.node = node;
        this.press = press;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        InteractionSource source = this.node.interactionSource;
        if (source != null) {
            source.tryEmit(new PressCancelled(this.press));
        }
        return Unit.INSTANCE;
    }
}
