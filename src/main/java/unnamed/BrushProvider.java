package unnamed;

/** The touch configuration that a composition local hands each layout node. */
public interface BrushProvider {
}
