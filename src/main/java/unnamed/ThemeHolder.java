/*
 * Builds, once at class load, a shared default FamilySpec wrapping only FontDefaults.DEFAULT.
 */
package unnamed;

public abstract class ThemeHolder {
    
    public static final FamilySpec defaultFamily;

    static {
        FontDefaults fontDefaults = FontDefaults.DEFAULT;
        
        defaultFamily = new FamilySpec(null, java.util.Collections.singletonList(fontDefaults));
    }
}
