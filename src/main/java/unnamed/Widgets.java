package unnamed;

/** Renders a WidgetState: its content in a box, dimmed to 38% while not enabled. */
public final class Widgets {
    private Widgets() {
    }

    public static void render(WidgetState state, boolean enabled, Composer composer, int changed) {
        Combinable box = ModifierFactory.graphicsLayer(state.modifier != null ? state.modifier : NoOpModifier.INSTANCE, new ActionFunction() {
            @Override
            public Object invoke(Object value) {
                ((LayerScope) value).alpha = enabled ? 1.0F : 0.38F;
                return Unit.INSTANCE;
            }
        });
        BoxHelpers.emit(box, ComposeDefaults.specFor(EmptyKey.TOP_START, false), (s, c, bits) -> state.content.invoke(c, 0), null, composer, 0);
    }
}
