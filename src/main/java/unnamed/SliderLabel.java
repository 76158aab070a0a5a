package unnamed;

/**
 * Kind 1: the effect of a labelled slider. When the slider leaves the composition, or gets a new
 * onChange, the old onChange runs once, so a drag in progress is still finished.
 */
public final class SliderLabel implements ActionFunction {
    public final byte kind;
    public NoArgFunction onChange;

    public SliderLabel(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        NoArgFunction finish = this.onChange;
        return (Releasable) () -> {
            if (finish != null) {
                finish.invoke();
            }
        };
    }
}
