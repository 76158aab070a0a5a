/*
 * Holds two shared GlassShadow presets that use one black colour at 0.05 alpha and differ only in
 * their first two arguments.
 */
package unnamed;

public abstract class LayoutBounds {
   public static final GlassShadow wide;
   public static final GlassShadow narrow;

   static {
      long color = ColorUtil.color(0.0F, 0.0F, 0.0F, 0.05F, 16);
      wide = new GlassShadow(2.0F, 64.0F, color);
      narrow = new GlassShadow(0.0F, 24.0F, color);
   }
}
