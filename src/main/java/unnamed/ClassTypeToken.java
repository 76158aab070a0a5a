package unnamed;

/**
 * A class as a value, holding the Java class.
 */
public final class ClassTypeToken implements TypeToken {
    public final Class jClass;

    public ClassTypeToken(Class jClass) {
        this.jClass = jClass;
    }

    @Override
    public final Class getJavaClass() {
        return jClass;
    }
}
