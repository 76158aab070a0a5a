package unnamed;

/** The shared empty int array of the int sets. */
public final class IntSets {
    public static final int[] EMPTY = new int[0];

    private IntSets() {
    }
}
