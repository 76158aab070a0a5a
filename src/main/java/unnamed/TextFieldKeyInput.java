package unnamed;

import android.content.ClipData;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns hardware keys into edits of a text field (ActionHandler kind 19 runs it), and runs its
 * copy, cut, paste and select-all actions (ActionTask.invoke).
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
    /** The platform clipboard: a SignalIconDrawer whose primary is the Context (getClipboardManager). */
    public SignalIconDrawer clipboard;

    /** Ends any composition, runs the edits and hands the new value on. */
    public final void applyCommands(List commands) {
        ArrayList all = new ArrayList(commands.size() + 1);
        all.add(new FinishComposingEdit());
        all.addAll(commands);
        value = processor.applyEditCommands(all);
        onValueChange.invoke(value);
    }

    /** Puts the selected text on the clipboard; cancelSelection then leaves the cursor at its end. */
    public final void copy(boolean cancelSelection) {
        long selection = value.selection;
        if (TextRangeValue.isCollapsed(selection)) {
            return;
        }
        int max = TextRangeValue.max(selection);
        String selected = value.text.text.substring(TextRangeValue.min(selection), max);
        clipboard.getClipboardManager().setPrimaryClip(ClipData.newPlainText(null, selected));
        if (cancelSelection) {
            applyCommands(ArrangeUtil.listOfOne(new SetSelectionCommand(max, max)));
        }
    }

    /** Copies the selected text and deletes it; the selection ends with the text either way. */
    public final void cut(boolean cancelSelection) {
        if (TextRangeValue.isCollapsed(value.selection)) {
            return;
        }
        copy(false);
        applyCommands(ArrangeUtil.listOfOne(new CommitTextEdit("", 1)));
    }

    /** Replaces the selection with the clipboard's text, if it holds any. */
    public final void paste() {
        ClipData clip = clipboard.getClipboardManager().getPrimaryClip();
        CharSequence text = clip != null && clip.getItemCount() > 0 ? clip.getItemAt(0).getText() : null;
        if (text != null) {
            applyCommands(ArrangeUtil.listOfOne(new CommitTextEdit(text.toString(), 1)));
        }
    }

    /** Selects the whole text (SetSelectionCommand clamps the end to its length). */
    public final void selectAll() {
        applyCommands(ArrangeUtil.listOfOne(new SetSelectionCommand(0, Integer.MAX_VALUE)));
    }
}
