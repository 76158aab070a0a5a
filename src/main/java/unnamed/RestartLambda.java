package unnamed;

import java.util.HashMap;

/**
 * Update block that composes a group again, by kind: 0 the root content of a compose view, which
 * gets the owner view, its context, configuration, resources, density, direction, input mode,
 * window, lifecycle and saved-state owners and a restorable state registry; 2 the themed content;
 * 6 provided content, or the saved-state content of a holder under a key.
 */
public final class RestartLambda implements CoroutineScope {
    public final byte kind;
    public Object holder;
    public Object key;
    public Object content;
    public int changed;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public int flags;

    public RestartLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0: {
                OwnerView owner = (OwnerView) holder;
                HashMap provided = new HashMap();
                provided.put(ViewLocals.CURRENT_VIEW, owner);
                provided.put(PlatformLocals.context, owner.getContext());
                provided.put(PlatformLocals.configuration, owner.getResources().getConfiguration());
                provided.put(UiLocals.resources, owner.getResources());
                provided.put(CompositionLocals.density, owner.density);
                provided.put(CompositionLocals.localDensity, owner.density);
                provided.put(CompositionLocals.layoutDirection, owner.getLayoutDirection() == android.view.View.LAYOUT_DIRECTION_RTL ? LayoutDirection.Rtl : LayoutDirection.Ltr);
                provided.put(CompositionLocals.windowInfo, owner);
                provided.put(CompositionLocals.localInputMode, owner);
                // The owners the activity set on its decor view, and a registry for restorable state.
                provided.put(LifecycleLocals.localLifecycle, LifecycleOwnerTag.get(owner));
                provided.put(BrushLocals.localBrush, SavedStateRegistryTag.get(owner));
                StateRegistry registry = new StateRegistry();
                registry.restored = new HashMap();
                provided.put(FontLocals.localFont, registry);
                composer.startProviders(new CompositionLocalMap(provided));
                ((CoroutineScope) content).invoke(composer, 0);
                composer.endProviders();
                break;
            }
            case 2:
                UtilityHelpers.ThemedContent((Boolean) first, (ColorOverride) second, (OwnerView) third, (Evaluator) fourth, composer, flags | 1);
                break;
            default:
                if (holder instanceof SavedStateRegistryHost) {
                    ((SavedStateRegistryHost) holder).renderSavedState(key, (ContentLambda) content, composer, changed | 1);
                } else {
                    ComposeDefaults.ProvideContent((Combinable) content, composer, 1);
                }
        }
        return Unit.INSTANCE;
    }
}
