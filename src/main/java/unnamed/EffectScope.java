package unnamed;

/**
 * What a disposable effect is run with; INSTANCE is the one scope every effect gets.
 */
public final class EffectScope {
    public static final EffectScope INSTANCE = new EffectScope();
}
