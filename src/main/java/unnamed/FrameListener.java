/*
 * Joins TickSource and ChangeObserver and supplies empty default onTick and onSelection methods,
 * so an implementer overrides only the callbacks it needs.
 */
package unnamed;

public interface FrameListener extends TickSource, ChangeObserver {
    @Override
    default void onTick(long frameTimeNanos) {}

    default void onSelection(SelectionTarget item) {}
}
