/*
 * Value object holding two integers and a ResourceProvider that resolves into a LayoutResult.
 * resolve ignores its converter and builds a fresh snapshot on each call, and equals and hashCode
 * both cover exactly the three fields.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class ResolvedSpec implements Resolvable {
    public int primaryValue;
    public int secondaryValue;
    public ResourceProvider provider;

    @Override
    public final ResolvedAnimation resolve(ValueConverter converter) {
        return buildSnapshot();
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ResolvedSpec)) {
            return false;
        }
        ResolvedSpec spec = (ResolvedSpec) other;
        if (spec.primaryValue != this.primaryValue) {
            return false;
        }
        if (spec.secondaryValue != this.secondaryValue) {
            return false;
        }
        if (!Equality.areEqual(spec.provider, this.provider)) {
            return false;
        }
        return true;
    }

    /**
     * Copies both values into the result and into ShaderParams, where they are also multiplied by
     * 1,000,000; 250 becomes 250,000,000, and because the int is multiplied by a long the product
     * is computed in long and cannot overflow int.
     */
    public final LayoutResult buildSnapshot() {
        int primaryValue = this.primaryValue;
        int secondaryValue = this.secondaryValue;
        ResourceProvider provider = this.provider;
        LayoutResult result = new LayoutResult();
        result.primaryValue = primaryValue;
        result.secondaryValue = secondaryValue;
        long factor = 1000000;
        ShaderParams params = new ShaderParams();
        params.primaryValue = primaryValue;
        params.provider = provider;
        params.primaryNanos = primaryValue * factor;
        params.secondaryNanos = factor * secondaryValue;
        // This fence publishes the fields of params before the object is handed to LabelMeasureHelper.
        VarHandle.storeStoreFence();
        LabelMeasureHelper lazyValue2 = new LabelMeasureHelper(params);
        result.delegate = lazyValue2;
        // A second fence orders the delegate write before the result is returned.
        VarHandle.storeStoreFence();
        return result;
    }

    @Override
    public final int hashCode() {
        return ((primaryValue * 31) + this.provider.hashCode()) * 31 + secondaryValue;
    }
}
