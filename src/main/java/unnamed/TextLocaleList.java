package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A list of locales (TextLocale), most preferred first.
 */
public final class TextLocaleList {
    public static final TextLocaleList EMPTY = new TextLocaleList(Collections.emptyList());

    public final List locales;

    public TextLocaleList(List locales) {
        this.locales = locales;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextLocaleList && ((TextLocaleList) other).locales.equals(locales);
    }

    @Override
    public int hashCode() {
        return locales.hashCode();
    }
}
