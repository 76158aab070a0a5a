package unnamed;

/** A node of a glass navigation bar; its handler receives the model's pointer input while attached. */
public final class GlassNavigationNode extends Frame {
    public GlassModel model;
    public DispatchFunction handler;

    @Override
    public final void onAttach() {
        model.attach(handler);
    }

    @Override
    public final void onDetach() {
        model.detach(handler);
    }
}
