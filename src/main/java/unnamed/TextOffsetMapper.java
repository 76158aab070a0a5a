/*
 * Builds size constraints whose height fits a given number of text lines. It uses a one-line
 * height and a per-line increment, measured with textStyle and cached in baseOffset and slope.
 * Width bounds and max height come from the container constraints.
 */
package unnamed;

public final class TextOffsetMapper {

   public FontResolver constraints;
   public TextStyleSpec fontFamilyStyle;
   public TextStyleSpec textStyle;
   public FontSettings textMeasurer;
   public DensityUnitConverter density;
   public LayoutDirection layoutDirection;
   public float slope;
   public float baseOffset;

   public final long computeOffset(int textLength, long containerSize) {
      FontResolver resolver = this.constraints;
      TextStyleSpec style = this.textStyle;
      float base = this.baseOffset;
      float step = this.slope;
      // measured once and cached: height of one line and the extra height of each further line
      if (Float.isNaN(base) || Float.isNaN(step)) {
         String sample = SampleTexts.oneLineSample;
         DensityUnitConverter density = this.density;
         LayoutDirection direction = this.layoutDirection;
         EmptyItems none = EmptyItems.instance;
         long open = PackedSizeUtils.create(0, PackedSizeUtils.INFINITY, 0, PackedSizeUtils.INFINITY);
         base = CapsuleLayoutUtils.buildTextLayout(Util.createIntrinsics(sample, style, none, density, resolver, none, false, direction), open, 1, 1).height;
         step = CapsuleLayoutUtils.buildTextLayout(Util.createIntrinsics(SampleTexts.twoLineSample, style, none, this.density, resolver, none, true, this.layoutDirection), open, 2, 1).height - base;
         this.baseOffset = base;
         this.slope = step;
      }

      int height;
      // Example: base 20, step 18 and textLength 3 give round(18 * 2 + 20) = 56, which is cut to a
      // container max height of 50. textLength 1 takes the container's min height instead.
      if (textLength != 1) {
         int rounded = Math.round(step * (float) (textLength - 1) + base);
         // A textLength below 1 can make the sum negative; for example -1 gives 20 - 36 = -16,
         // which is raised to 0.
         if (rounded < 0) {
            rounded = 0;
         }

         int maxHeight = PackedSizeUtils.maxHeight(containerSize);
         height = rounded;
         if (rounded > maxHeight) {
            height = maxHeight;
         }
      } else {
         height = PackedSizeUtils.minHeight(containerSize);
      }

      return PackedSizeUtils.create(PackedSizeUtils.minWidth(containerSize), PackedSizeUtils.maxWidth(containerSize), height, PackedSizeUtils.maxHeight(containerSize));
   }
}
