package unnamed;

/**
 * What is shown over the main pages: a message dialog, an info page or a settings sub-page.
 * ThemeSettings.selectedPage holds it; null shows the pages.
 */
public interface Page {
    String title();
}
