package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Text with styled ranges: spanStyles and paragraphStyles hold Range items over offsets of text.
 * Either list may be null when the text has none of that kind.
 */
public final class AnnotatedText implements CharSequence {
    public final String text;
    public final List spanStyles;
    public final ArrayList paragraphStyles;

    public AnnotatedText(String text, List spanStyles, ArrayList paragraphStyles) {
        this.text = text;
        this.spanStyles = spanStyles;
        this.paragraphStyles = paragraphStyles;
    }

    public AnnotatedText(String text, List spanStyles) {
        this(text, spanStyles, null);
    }

    public AnnotatedText(String text) {
        this(text, null, null);
    }

    @Override
    public int length() {
        return text.length();
    }

    @Override
    public char charAt(int index) {
        return text.charAt(index);
    }

    /** The ranges of both lists are clipped to [start, end) and rebased to start. */
    @Override
    public AnnotatedText subSequence(int start, int end) {
        if (start == 0 && end == text.length()) return this;
        List spans = AnnotatedTextUtil.rangesIn(spanStyles, start, end, null);
        List paragraphs = AnnotatedTextUtil.rangesIn(paragraphStyles, start, end, null);
        return new AnnotatedText(text.substring(start, end), spans,
                paragraphs == null ? null : new ArrayList(paragraphs));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AnnotatedText)) return false;
        AnnotatedText that = (AnnotatedText) other;
        return text.equals(that.text) && Objects.equals(spanStyles, that.spanStyles)
                && Objects.equals(paragraphStyles, that.paragraphStyles);
    }

    @Override
    public int hashCode() {
        return (text.hashCode() * 31 + Objects.hashCode(spanStyles)) * 31 + Objects.hashCode(paragraphStyles);
    }

    @Override
    public String toString() {
        return text;
    }
}
