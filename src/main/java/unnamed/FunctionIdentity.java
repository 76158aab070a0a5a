package unnamed;

/**
 * The function an adapter stands for; two adapters of the same function have equal identities.
 */
public interface FunctionIdentity {
}
