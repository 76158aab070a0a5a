package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A list of locales (TextLocale), most preferred first. f is the empty list.
 */
public final class TextLocaleList {
    public static final TextLocaleList f = new TextLocaleList(Collections.emptyList());

    public final List d;

    public TextLocaleList(List d) {
        this.d = d;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextLocaleList && ((TextLocaleList) other).d.equals(d);
    }

    @Override
    public int hashCode() {
        return d.hashCode();
    }
}
