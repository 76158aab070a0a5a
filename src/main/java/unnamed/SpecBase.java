package unnamed;

/** An animation spec that a SpecProvider hands out. */
public interface SpecBase {
}
