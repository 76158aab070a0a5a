package unnamed;

import android.view.MotionEvent;

import java.util.List;

/** A pointer event: the changes of its pointers and the motion event it came from, if any. */
public final class GestureTypeResolver {
    public final List changes;
    public final MotionEvent motionEvent;

    public GestureTypeResolver(List changes, MotionEvent motionEvent) {
        this.changes = changes;
        this.motionEvent = motionEvent;
    }

    public final MotionEvent nativeEvent() {
        return this.motionEvent;
    }

    public final MotionEvent getMotionEvent() {
        return this.motionEvent;
    }
}
