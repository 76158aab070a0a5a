package unnamed;

public abstract class LayoutBounds {
   public static final PopupShadow wide;
   public static final PopupShadow narrow;

   static {
      // Both shadows share this one packed colour; they differ only in their first two parameters.
      long color = ElementOps.pack(0.0F, 0.0F, 0.0F, 0.05F, 16);
      wide = new PopupShadow(2.0F, 64.0F, color);
      narrow = new PopupShadow(0.0F, 24.0F, color);
   }
}
