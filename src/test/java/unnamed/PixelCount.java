package unnamed;

import android.graphics.Bitmap;

/** Test helper: how many pixels of a bitmap were painted. */
final class PixelCount {
    private PixelCount() {
    }

    static int painted(Bitmap bitmap) {
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if ((bitmap.getPixel(x, y) >>> 24) != 0) {
                    count++;
                }
            }
        }
        return count;
    }
}
