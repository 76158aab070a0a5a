package unnamed;

/**
 * Hands an expansion fraction from another thread to the main looper.
 */
public final class FractionUpdateTask implements Runnable {
    public StatusBarHooks hooks;
    public float fraction;

    @Override
    public final void run() {
        hooks.setExpandFraction(fraction);
    }
}
