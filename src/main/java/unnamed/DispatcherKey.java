package unnamed;

/**
 * Key that matches every dispatcher whose key is baseKey; safeCast picks the element to answer.
 */
public final class DispatcherKey implements ElementKey {
    public ElementKey baseKey;
    public KeyFactory safeCast;
}
