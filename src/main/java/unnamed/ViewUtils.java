package unnamed;

import android.view.ViewGroup;

/**
 * A key object, told apart by kind (a modifier local key, or the default of an icon), and the
 * clipping switch for the view groups that glass effects draw beyond.
 */
public final class ViewUtils {
    public final byte kind;

    public ViewUtils(byte kind) {
        this.kind = kind;
    }

    // Sets a group's clipping from flags: 1 clips children, 2 clips to padding, 4 clips to outline.
    public static void markClipped(int flags, Object view) {
        ViewGroup group = (ViewGroup) view;
        group.setClipChildren((flags & 1) != 0);
        group.setClipToPadding((flags & 2) != 0);
        group.setClipToOutline((flags & 4) != 0);
    }
}
