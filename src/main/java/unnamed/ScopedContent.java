package unnamed;

/**
 * Content composed in a layout's scope, as a group's entries are.
 */
public interface ScopedContent {
    void render(Scope scope, Composer composer, int changed);
}
