package unnamed;

/**
 * Told which remembered values and which compositions leave the composition.
 */
public interface RememberManager {
    void forget(Remembered value);

    void releaseComposition(CompositionHandle composition);
}
