package unnamed;

/**
 * The single Unit value. UnitResult, UnitValue and ix1 are the same value under other names.
 */
public final class Unit implements UnitResult, UnitValue, ix1 {
    public static final Unit INSTANCE = new Unit();
    public static final Unit instance = INSTANCE;

    private Unit() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
