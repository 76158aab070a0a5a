package unnamed;

/** Reports the measured viewport length along an axis to the scroll state that sizes itself by it. */
public final class Resizer {
    public Sizer sizer;

    public static final class Sizer {
        public Viewport target;
    }

    public static final class Viewport {
        public float size;

        public final void updateSize(float size) {
            this.size = size;
        }
    }
}
