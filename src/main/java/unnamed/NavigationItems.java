package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's four pages in order: the three tabs of the glass bar (preview, appearance, display),
 * then the about page.
 */
public final class NavigationItems {
    public static final List items;

    static {
        ArrayList pages = new ArrayList(ThemeComponents.tabs);
        pages.add(new GlassNavigationItem(TabIcons.about, "关于", "关于"));
        items = List.copyOf(pages);
    }

    private NavigationItems() {
    }
}
