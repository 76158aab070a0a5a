package unnamed;

/**
 * The single Unit value. UnitResult, UnitValue and UnitAlias are the same value under other names.
 */
public final class Unit implements UnitResult, UnitValue, UnitAlias {
    public static final Unit INSTANCE = new Unit();
    public static final Unit instance = INSTANCE;

    private Unit() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
