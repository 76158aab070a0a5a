package unnamed;

import android.view.ScrollCaptureSession;

/**
 * Captures one area of a scroll capture session; returns the area actually captured, or the
 * suspension marker with the result delivered to the continuation later.
 */
public interface CaptureHandler {
    Object captureArea(ScrollCaptureSession session, IntBounds area, Object continuation);
}
