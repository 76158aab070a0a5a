package unnamed;

/**
 * EMPTY is the composer's empty-slot marker; NO_VALUE marks a flow that has emitted nothing yet.
 */
public abstract class Sentinels {
    public static final LayoutHelper EMPTY = Composer.EMPTY;
    public static final Object NO_VALUE = new Object();
}
