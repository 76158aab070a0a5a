package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns hardware keys into edits of a text field (ActionHandler kind 19 runs it).
 */
public final class TextFieldKeyInput {
    public TextFieldValue value;
    public boolean editable;
    public boolean singleLine;
    public FieldState layoutHolder;
    public SelectionState preparedSelection;
    public OffsetMapping inputState;
    public Evaluator onValueChange;
    public DeadKeyCombiner deadKeys;
    public EditSession session;
    /** The edit processor (SignalIconDrawer's EditorState kind) the commands run through. */
    public SignalIconDrawer processor;

    /** Ends any composition, runs the edits and hands the new value on. */
    public final void applyCommands(List commands) {
        ArrayList all = new ArrayList(commands.size() + 1);
        all.add(new FinishComposingEdit());
        all.addAll(commands);
        value = processor.applyEditCommands(all);
        onValueChange.invoke(value);
    }
}
