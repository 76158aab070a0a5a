package unnamed;

/**
 * Unit under its obfuscated name; a is Unit.INSTANCE.
 */
public interface UnitAlias {
    Unit a = Unit.INSTANCE;
}
