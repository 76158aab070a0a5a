package unnamed;

import android.text.Layout;

/**
 * The result of laying out a text: the text and the paragraph that holds its lines.
 */
public final class TextLayout {
    public final AnnotatedText text;
    public final LaidOutParagraph paragraph;

    public TextLayout(AnnotatedText text, LaidOutParagraph paragraph) {
        this.text = text;
        this.paragraph = paragraph;
    }

    public final int lineForOffset(int offset) {
        return paragraph.layout.lineForOffset(offset);
    }

    /**
     * The line of offset; at a soft line break, upstream picks the line that ends there and
     * downstream the line that starts there.
     */
    public static int lineForOffset(Layout layout, int offset, boolean upstream) {
        if (offset <= 0) return 0;
        if (offset >= layout.getText().length()) return layout.getLineCount() - 1;
        int line = layout.getLineForOffset(offset);
        int lineStart = layout.getLineStart(line);
        int lineEnd = layout.getLineEnd(line);
        if (lineStart != offset && lineEnd != offset) return line;
        if (lineStart == offset) return upstream ? line - 1 : line;
        return upstream ? line : line + 1;
    }

    /** Direction of the paragraph that holds the offset. */
    public final Direction paragraphDirection(int offset) {
        Layout layout = paragraph.layout.layout;
        return layout.getParagraphDirection(layout.getLineForOffset(offset)) == Layout.DIR_RIGHT_TO_LEFT
                ? Direction.Rtl : Direction.Ltr;
    }

    /** The box of the char at offset: its line's top and bottom, its edges' x. */
    public final FloatRect boundingBox(int offset) {
        Layout layout = paragraph.layout.layout;
        int line = layout.getLineForOffset(offset);
        float start = layout.getPrimaryHorizontal(offset);
        float end = offset + 1 < layout.getText().length() && layout.getLineForOffset(offset + 1) == line
                ? layout.getPrimaryHorizontal(offset + 1) : layout.getLineRight(line);
        float top = paragraph.topPadding + layout.getLineTop(line);
        float bottom = paragraph.topPadding + layout.getLineBottom(line);
        return new FloatRect(Math.min(start, end), top, Math.max(start, end), bottom);
    }

    /** Direction of the bidi run that holds the offset. */
    public final Direction bidiRunDirection(int offset) {
        return paragraph.layout.layout.isRtlCharAt(offset) ? Direction.Rtl : Direction.Ltr;
    }
}
