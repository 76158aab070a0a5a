package unnamed;

import android.graphics.Bitmap;

/** An image backed by an android.graphics.Bitmap. */
public final class BitmapImage implements Controller {
    public final Bitmap bitmap;

    public BitmapImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public final Bitmap getBitmap() {
        return bitmap;
    }
}
