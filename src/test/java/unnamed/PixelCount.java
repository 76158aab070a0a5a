package unnamed;

import android.graphics.Bitmap;

/** Test helper: how many pixels of a bitmap were painted. */
final class PixelCount {
    private PixelCount() {
    }

    static int painted(Bitmap bitmap) {
        return painted(bitmap, 0);
    }

    /** Painted pixels in the columns from fromX to the right edge. */
    static int painted(Bitmap bitmap, int fromX) {
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = fromX; x < bitmap.getWidth(); x++) {
                if ((bitmap.getPixel(x, y) >>> 24) != 0) {
                    count++;
                }
            }
        }
        return count;
    }

    /** Pixels of exactly one colour. */
    static int ofColor(Bitmap bitmap, int color) {
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == color) {
                    count++;
                }
            }
        }
        return count;
    }

    /** Pixels painted at more than half alpha. */
    static int opaque(Bitmap bitmap) {
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if ((bitmap.getPixel(x, y) >>> 24) >= 0x80) {
                    count++;
                }
            }
        }
        return count;
    }
}
