package unnamed;

/** A float tween: duration and delay in ms and in ns, and its easing. */
public final class ShaderParams {
    public int primaryValue;
    public long primaryNanos;
    public long secondaryNanos;
    public ResourceProvider provider;
}
