/*
 * Holds a default EmptyKey and a static test on a resolver's pointer changes.
 */
package unnamed;

import android.view.InputEvent;

import java.util.List;

public abstract class PointerEventFilter {

    public static final EmptyKey DEFAULT_KEY = EmptyKey.DEFAULT;
    /**
     * Skips changes of type 2 and, at the first other change, returns whether the resolver's
     * native event comes from the mouse or touchpad source; a null event gives false. An empty
     * list, or one with only type-2 changes, gives true.
     */
    public static final boolean hasPointerEvent(final GestureTypeResolver resolver) {
        List changes = resolver.changes;
        int size = changes.size();
        for (int i = 0; i < size; i++) {
            PointerChange change = (PointerChange) changes.get(i);
            if (change.type == 2) {
                continue;
            }
            // 8194 is the mouse source, 1048584 the touchpad source
            InputEvent event = resolver.nativeEvent();
            if (event == null || !event.isFromSource(8194)) {
                InputEvent event1 = resolver.nativeEvent();
                if (event1 == null || !event1.isFromSource(1048584)) {
                    return false;
                }
            }
            break;
        }
        return true;
    }
}
