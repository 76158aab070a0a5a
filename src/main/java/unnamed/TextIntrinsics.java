package unnamed;

/**
 * The intrinsic widths of a text, and whether a font it uses has since resolved differently.
 */
public interface TextIntrinsics {
    float getMaxIntrinsicWidth();

    boolean hasStaleResolvedFonts();
}
