package unnamed;

/**
 * Unit under its obfuscated name; a is Unit.INSTANCE.
 */
public interface ix1 {
    Unit a = Unit.INSTANCE;
}
