package unnamed;

/**
 * Told when an item is selected.
 */
public interface ChangeObserver {
    void onSelection(SelectionTarget item);
}
