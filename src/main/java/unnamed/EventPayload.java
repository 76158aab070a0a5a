/*
 * Evaluator that writes semantics onto the PropertyReceiver it is given. The title becomes the
 * description and the subtitle is stored under SECONDARY_TEXT. When an action or a trailing
 * evaluator is set, it also stores a click entry whose ClickHandler carries the width range,
 * weight, trailing, fallback and action. All fields are assigned by the caller before invoke runs,
 * and the result is always UnitResult.INSTANCE.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class EventPayload implements Evaluator {
    public String title;
    public String subtitle;
    public short weight;
    public Evaluator trailing;
    public Evaluator fallback;
    public int minWidth;
    public int maxWidth;
    public NoArgFunction action;

    @Override
    public final Object invoke(final Object obj) {
        final String title = this.title;
        final String subtitle = this.subtitle;
        final NoArgFunction action = this.action;
        final Evaluator trailing = this.trailing;
        final int minWidth = this.minWidth;
        final int maxWidth = this.maxWidth;
        final short weight = this.weight;
        final Evaluator fallback = this.fallback;
        final PropertyReceiver receiver = (PropertyReceiver) obj;
        receiver.getClass();
        SemanticsSetters.setDescription(receiver, title);
        PropertyKey key = SemanticsKeys.SECONDARY_TEXT;
        PropertyRef property = SemanticsSetters.properties[1];
        key.getClass();
        receiver.set(key, subtitle);
        // With neither an action nor a trailing evaluator, no click entry is stored and the
        // receiver gets only the two text properties.
        if (action != null || trailing != null) {
            ClickHandler handler = new ClickHandler();
            handler.minWidth = minWidth;
            handler.maxWidth = maxWidth;
            handler.weight = weight;
            handler.trailing = trailing;
            handler.fallback = fallback;
            handler.action = action;
            // The fence keeps the handler's field writes ordered before the handler is published
            // inside the ActionEntry, so code that sees the entry also sees the filled fields.
            VarHandle.storeStoreFence();
            receiver.set(ActionKeys.CLICK, new ActionEntry(null, handler));
        }
        return UnitResult.INSTANCE;
    }
}
