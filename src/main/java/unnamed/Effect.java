package unnamed;

/** Parameters of a layer effect. */
public interface Effect {
}
