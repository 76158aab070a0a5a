/*
 * Builds state for a view transition and reports interactivity and a progress-based scale;
 * attachment and animation checks default to true.
 */
package unnamed;

public interface LayoutCallback {
	@SuppressWarnings("unused")
	Object createState(ViewTransition viewTransition, ProgressSource progressSource, ViewCallbackContext viewCallbackContext);

	default boolean isAttached() {
		return true;
	}

	default boolean canAnimate() {
		return true;
	}

	@SuppressWarnings("unused")
	boolean isInteractive();

	@SuppressWarnings("unused")
	float scale(final float progress);
}
