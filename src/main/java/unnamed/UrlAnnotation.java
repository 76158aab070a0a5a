/*
 * Text annotation carrying a URL; equality and hash depend only on url, so two annotations with
 * the same url are interchangeable as map keys.
 */
package unnamed;

public final class UrlAnnotation implements TextAnnotation {
    public String url;

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof UrlAnnotation && url.equals(((UrlAnnotation) obj).url);
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        return HashUtil.format("UrlAnnotation(url=", this.url, ")");
    }
}
