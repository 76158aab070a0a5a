package unnamed;

import android.os.Bundle;

/**
 * Base of several state holders, and shared static helpers for saved state, rectangles and color
 * schemes.
 */
public abstract class FlowOperators {
    /**
     * The bundle saved under key in bundle; the caller has checked that key is present.
     */
    public static Bundle F(String key, Bundle bundle) {
        Bundle saved = bundle.getBundle(key);
        if (saved == null) {
            throw new IllegalArgumentException("No valid saved state was found for the key '" + key + "'. It may be missing, null, or not of the expected type.");
        }
        return saved;
    }

    public static Object checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /**
     * Rectangle at offset with size; both pack x (or width) in the high and y (or height) in the
     * low 32 bits as float bits.
     */
    public static FloatRect rectOf(long offset, long size) {
        float left = Float.intBitsToFloat((int) (offset >> 32));
        float top = Float.intBitsToFloat((int) (offset & 0xffffffffL));
        return new FloatRect(left, top, left + Float.intBitsToFloat((int) (size >> 32)), top + Float.intBitsToFloat((int) (size & 0xffffffffL)));
    }

    /**
     * The light-theme form of context: the same source, variant, contrast and palettes with dark
     * off.
     */
    public static EvalContext lightSchemeOf(EvalContext context) {
        if (!context.isDark) {
            return context;
        }
        return new EvalContext(context.rules, context.variant, false, context.contrastLevel, context.platform, context.specVersion,
                context.primaryPalette, context.secondaryPalette, context.tertiaryPalette, context.neutralPalette,
                context.neutralVariantPalette, context.errorPalette);
    }

    /**
     * Collects upstream into collector under continuation, which keeps the arguments; once
     * resumed it answers the value it was resumed with.
     */
    public static Object runFlow(Upstream upstream, Object collector, NoArgFunction dispatcher, LockHandle mutex, StateHolder stateFlow,
            EventChannel channel, FoldFunction scope, FlowContinuation continuation) {
        if (continuation.labelIndex < 0) {
            continuation.labelIndex &= Integer.MAX_VALUE;
            ResultUtils.throwOnFailure(continuation.result);
            return continuation.result;
        }
        continuation.upstream = upstream;
        continuation.dispatcher = dispatcher;
        continuation.mutex = mutex;
        continuation.stateFlow = stateFlow;
        continuation.channel = channel;
        continuation.scope = scope;
        return upstream.collect(collector, continuation);
    }
}
