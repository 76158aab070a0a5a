package unnamed;

/** Maps a time fraction in [0, 1] to a progress fraction. */
public interface Easing {
    float transform(float fraction);
}
