/*
 * Immutable value of a text field: annotated text, a packed selection range and an optional
 * composition range. The primary constructor clamps selection and composition to the text length
 * with RangeUtil.coerceIn, so instances made by copy and by the string constructor also hold
 * ranges inside their text.
 */
package unnamed;

public final class TextFieldValue {

   public final AnnotatedText text;
   public final long selection;
   public final TextRangeValue composition;

   static {
      Pipelines.create(new ProtoDecoder((byte) 15), new ProtoDecoder((byte) 16));
   }

   public TextFieldValue(AnnotatedText annotatedString, long selection, TextRangeValue composition) {
      this.text = annotatedString;
      this.selection = RangeUtil.coerceIn(annotatedString.text.length(), selection);
      TextRangeValue coerced;
      if (composition != null) {
         long packed = composition.packedValue;
         coerced = TextRangeValue.box(RangeUtil.coerceIn(annotatedString.text.length(), packed));
      } else {
         coerced = null;
      }

      this.composition = coerced;
   }

   // Bits of mask pick the current text (1), selection (2) and composition (4); without bit 4 the composition is cleared.
   public static TextFieldValue copy(TextFieldValue value, AnnotatedText text, long selection, int mask) {
      // Example: copy(v, t, s, 1) keeps v.text, takes s as the selection and drops the
      // composition; the constructor then clamps s to v.text's length.
      AnnotatedText newText = (mask & 1) != 0 ? value.text : text;
      long newSelection = (mask & 2) != 0 ? value.selection : selection;
      TextRangeValue newComposition = (mask & 4) != 0 ? value.composition : null;
      return new TextFieldValue(newText, newSelection, newComposition);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof TextFieldValue)) {
         return false;
      }
      TextFieldValue value = (TextFieldValue) other;
      // Selection is compared with rangesEqual and the other two parts with areEqual, and hashCode
      // below mixes the same three parts.
      return TextRangeValue.rangesEqual(this.selection, value.selection) && Comparisons.areEqual(this.composition, value.composition) && Comparisons.areEqual(this.text, value.text);
   }

   @Override
   public final int hashCode() {
      // The text hash times 31 is combined with the selection by combineLong, and the
      // composition's packed hash is added, or 0 when there is none.
      int result = this.text.hashCode() * 31;
      int stability = TextRangeValue.stability;
      int combined = HashUtil.combineLong(this.selection, result, 31);
      TextRangeValue composition = this.composition;
      return combined + (composition != null ? Long.hashCode(composition.packedValue) : 0);
   }

   @Override
   public final String toString() {
      String range = TextRangeValue.format(this.selection);
      return "TextFieldValue(text='" + this.text + "', selection=" + range + ", composition=" + this.composition + ")";
   }

   public TextFieldValue(String text, long selection, int mask) {
      // Mask bit 1 replaces text with an empty string and bit 2 replaces selection with
      // TextRangeValue.zero; composition is always null.
      this(new AnnotatedText((mask & 1) != 0 ? "" : text), (mask & 2) != 0 ? TextRangeValue.zero : selection, null);
   }
}
