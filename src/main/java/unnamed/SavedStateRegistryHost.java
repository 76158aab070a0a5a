/*
 * Gives each key its own restorable registry, built on first composition from that key's saved map
 * in values, and composes content with the registry and owner locals set to a shared
 * NavHostDelegate. A disposable effect is attached for each key, and the call leaves a restart
 * lambda that replays it with the same arguments.
 */
package unnamed;

import android.os.Bundle;

import java.lang.invoke.VarHandle;
import java.util.Map;

public final class SavedStateRegistryHost {
    /**
     * Maps each key to the saved map handed to its registry on creation.
     */
    public final Map values;

    public static final SignalIconDrawer pipeline = Pipelines.create(
        new SaveFunction((byte) 16),
        new RestoreFunction((byte) 3)
    );
    public StateRegistry registry;

    public final ListenerMap cache;
    /**
     * Built with kind 10 and pointing back to this host; its result decides whether a key is
     * accepted.
     */
    public final KeyCheckLambda canBeSaved;

    public SavedStateRegistryHost(Map m) {
        this.values = m;
        long[] emptyGroup = ScatterMapConstants.EMPTY_GROUP;
        this.cache = new ListenerMap();
        KeyCheckLambda hh = new KeyCheckLambda((byte) 10);
        hh.holder = this;
        // Orders the write of holder before canBeSaved publishes the lambda.
        VarHandle.storeStoreFence();
        this.canBeSaved = hh;
    }

    public final void renderSavedState(Object value, ContentLambda content, Composer composer, int changed) {
        composer.startRestartGroup(533563200);
        int changedc = changed;
        if ((changed & 0b110) == 0) {
            // A pair is filled only when the caller left it as 0: 4 if value changed and 2 if not,
            // with the same pattern giving 32 or 16 for content and 0x100 or 0x80 for this.
            changedc |= composer.changed(value) ? 4 : 2;
        }

        if ((changed & 0b110000) == 0) {
            changedc |= composer.changed(content) ? 32 : 16;
        }

        if ((changed & 0x180) == 0) {
            changedc |= composer.changed(this) ? 0x100 : 0x80;
        }

        // The second argument is false only when all three pairs say unchanged and bit 0 is clear:
        // 2, 16 and 0x80 add up to 0x92, while a changed value gives 0x94, which masks to 0x90 and
        // runs the body.
        if (composer.shouldExecute(changedc & 1, (changedc & 0x93) != 0x92)) {
            // Keying the group by value gives each key its own remembered owner.
            composer.startReusableGroup(value);
            Object cached = composer.rememberedValue();

            if (cached == ComposerConstants.EMPTY) {
                KeyCheckLambda hh = this.canBeSaved;
                boolean requirement = ((Boolean) hh.invoke(value)).booleanValue();

                if (!requirement) {
                    CoroutineLog.reportError(
                        "Type of the key ",
                        value,
                        " is not supported. On Android you can only use types which can be stored inside the Bundle."
                    );
                    return;
                }

                Map v = this.values;
                Map m = (Map) v.get(value);
                RestorableRegistry x = RegistryLocals.createRegistry(m, hh);

                NavHostDelegate owner = new NavHostDelegate();
                owner.delegate = x;

                // Only a Bundle under this key is used for ensureHost; any other type, or nothing,
                // leaves the owner without one.
                Object restored = x.consumeRestored("androidx.savedstate.SavedStateRegistry");
                Bundle bundle;
                if (restored instanceof Bundle) {
                    bundle = (Bundle) restored;
                } else {
                    bundle = null;
                }

                if (bundle != null) {
                    owner.ensureHost(bundle);
                }

                HookBuilder provider = new HookBuilder((byte) 28);
                provider.owner = owner;
                VarHandle.storeStoreFence();

                // Registered under the same key that was just consumed.
                x.registerProvider("androidx.savedstate.SavedStateRegistry", provider);
                VarHandle.storeStoreFence();

                composer.updateRememberedValue(owner);

                cached = (Object) owner;

            }

            NavHostDelegate as = (NavHostDelegate) cached;
            ProvidedEntry[] environment = new ProvidedEntry[]{
                RegistryLocals.LOCAL_REGISTRY.provides(as),
                OwnerLocals.LOCAL_OWNER.provides(as)
            };

            // changedc & 0x70 passes on only the bits describing content.
            Comparisons.provideValues(environment, content, composer, changedc & 0x70);
            // The non-short-circuit | makes all three changed calls run, so each records its value
            // in its slot on every pass.
            boolean needsDisplayUpdate = composer.changed(this) | composer.changed(value) | composer.changed(as);

            Object composer2 = composer.rememberedValue();
            ActionFunction actions;

            // The effect lambda is rebuilt whenever this host, the key or the owner differs from
            // the last composition.
            if (needsDisplayUpdate || composer2 == ComposerConstants.EMPTY) {
                EffectLambda acts = new EffectLambda((byte) 15);
                composer2 = (Object) acts;
                acts.holder = this;
                acts.key = value;
                acts.owner = as;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(composer2);
            }

            actions = (ActionFunction) composer2;
            Effects.disposableEffect(
                Unit.INSTANCE,
                actions,
                composer
            );

            // closes the reusable group opened for this key
            if (composer.reusing && composer.reader.parent == composer.reusingGroup) {
                composer.reusingGroup = -1;
                composer.reusing = false;
            }

            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }

        RestartScope scope = composer.endRestartGroup();

        if (scope != null) {
            RestartLambda lambda = new RestartLambda((byte) 6);
            lambda.holder = this;
            lambda.key = value;
            lambda.content = content;

            // Keeps the caller's original changed, not changedc, so a restart recomputes the pairs
            // itself.
            lambda.changed = changed;
            VarHandle.storeStoreFence();
            scope.updateBlock = lambda;
        }

    }
}
