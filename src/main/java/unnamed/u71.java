package unnamed;

/**
 * The upstream flow that a flow operator collects from.
 */
public interface u71 {
}
