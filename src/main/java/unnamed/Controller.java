package unnamed;

import android.graphics.Bitmap;

/** An image that a canvas can draw: a bitmap with its pixel size. */
public interface Controller {
    Bitmap getBitmap();

    default int getWidth() {
        return getBitmap().getWidth();
    }

    default int getHeight() {
        return getBitmap().getHeight();
    }
}
