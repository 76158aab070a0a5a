package unnamed;

/** Modifier node that hands its target the current context whenever configuration or context change. */
public final class ContextHost extends Frame implements Bindable {
    public MutableValue configurationState;
    public MutableValue contextState;
    public ContextSink contextSink;
}
