package unnamed;

/** Gives the animation spec for an index. */
public interface SpecProvider {
    SpecBase get(int i);
}
