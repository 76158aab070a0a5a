package unnamed;

import java.util.ArrayList;

/** Shares the pointer input of a glass navigation bar with the nodes attached to it. */
public final class GlassModel {
    public final ArrayList<DispatchFunction> handlers = new ArrayList<>();

    public final void attach(DispatchFunction handler) {
        if (!handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public final void detach(DispatchFunction handler) {
        handlers.remove(handler);
    }

    public final void dispatch(Object input) {
        for (int i = 0; i < handlers.size(); i++) {
            handlers.get(i).evaluate(input);
        }
    }
}
