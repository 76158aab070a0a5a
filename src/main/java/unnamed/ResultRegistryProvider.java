package unnamed;

import android.os.Bundle;

/** Saves an activity's result registry (kind 0). */
public final class ResultRegistryProvider implements NoArgFunction {
    public final byte kind;
    public ComponentActivity activity;

    public ResultRegistryProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Bundle outState = new Bundle();
        activity.resultRegistry.onSaveInstanceState(outState);
        return outState;
    }
}
