package unnamed;

/**
 * The track content a slider draws under its thumb.
 */
public interface SliderTrack {
}
