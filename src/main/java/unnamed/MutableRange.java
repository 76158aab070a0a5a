/*
 * A value object that pairs an item with a start position, an end position and a string tag.
 * Equality, hashing and toString all cover the four fields.
 */
package unnamed;

public final class MutableRange {
   public final Object item;
   public final int start;
   public final int end;
   public final String tag;

   public MutableRange(int start, int end, Object item, String tag) {
      this.item = item;
      this.start = start;
      this.end = end;
      this.tag = tag;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MutableRange)) {
         return false;
      } else {
         MutableRange range = (MutableRange)other;
         // item and tag are compared through Comparisons.equal, while start and end are compared
         // as plain ints; the first mismatch returns false.
         if (!Comparisons.equal(this.item, range.item)) {
            return false;
         } else if (this.start != range.start) {
            return false;
         } else if (this.end != range.end) {
            return false;
         } else {
            return Comparisons.equal(this.tag, range.tag);
         }
      }
   }

   @Override
   public final int hashCode() {
      Object value = this.item;
      int itemHash;
      if (value == null) {
         itemHash = 0;
      } else {
         itemHash = value.hashCode();
      }

      // A null item contributes 0. The item hash times 31 is folded together with start and then
      // end through HashUtil.combineInt, and the tag's hash is added last, so tag must be non-null
      // here.
      return this.tag.hashCode() + HashUtil.combineInt(this.end, HashUtil.combineInt(this.start, itemHash * 31, 31), 31);
   }

   @Override
   public final String toString() {
      Object value = this.item;
      int rangeStart = this.start;
      int rangeEnd = this.end;
      String rangeTag = this.tag;
      return "MutableRange(item=" + value + ", start=" + rangeStart + ", end=" + rangeEnd + ", tag=" + rangeTag + ")";
   }
}
