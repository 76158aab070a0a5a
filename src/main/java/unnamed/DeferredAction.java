package unnamed;

import java.util.ArrayList;

/**
 * Runs a key command later on an edit scope (kind 20): first the command, second the field,
 * third the handled flag, cleared when the command does not apply.
 */
public final class DeferredAction {
    public final byte kind;
    public Object first;
    public Object second;
    public Object third;

    public DeferredAction(byte kind) {
        this.kind = kind;
    }

    public final void invoke(EditScope scope) {
        KeyCommand command = (KeyCommand) first;
        TextFieldKeyInput field = (TextFieldKeyInput) second;
        String text = scope.text.text;
        long selection = scope.selection;
        int start = TextRangeValue.start(selection);
        int end = TextRangeValue.end(selection);
        int min = TextRangeValue.min(selection);
        int max = TextRangeValue.max(selection);
        boolean collapsed = start == end;
        ArrayList edits = new ArrayList();
        switch (command) {
            case LEFT_CHAR:
                scope.selection = cursor(collapsed ? previous(text, end) : min);
                break;
            case RIGHT_CHAR:
                scope.selection = cursor(collapsed ? next(text, end) : max);
                break;
            case LINE_START:
            case HOME:
                scope.selection = cursor(command == KeyCommand.LINE_START ? lineStart(scope, end) : 0);
                break;
            case LINE_END:
            case END:
                scope.selection = cursor(command == KeyCommand.LINE_END ? lineEnd(scope, end) : text.length());
                break;
            case SELECT_LEFT_CHAR:
                scope.selection = TextRangeValue.pack(start, previous(text, end));
                break;
            case SELECT_RIGHT_CHAR:
                scope.selection = TextRangeValue.pack(start, next(text, end));
                break;
            case SELECT_ALL:
                scope.selection = TextRangeValue.pack(0, text.length());
                break;
            case DESELECT:
                scope.selection = cursor(end);
                break;
            case DELETE_PREV_CHAR:
                edits.add(collapsed ? new DeleteSurroundingEdit(end - previous(text, end), 0) : new CommitTextEdit("", 1));
                break;
            case DELETE_NEXT_CHAR:
                edits.add(collapsed ? new DeleteSurroundingEdit(0, next(text, end) - end) : new CommitTextEdit("", 1));
                break;
            case NEW_LINE:
                if (field.singleLine) {
                    ((DragState) third).value = false;
                } else {
                    edits.add(new CommitTextEdit("\n", 1));
                }
                break;
            case TAB:
                if (field.singleLine) {
                    ((DragState) third).value = false;
                } else {
                    edits.add(new CommitTextEdit("\t", 1));
                }
                break;
        }
        if (!edits.isEmpty()) field.applyCommands(edits);
    }

    private static long cursor(int offset) {
        return TextRangeValue.pack(offset, offset);
    }

    private static int previous(String text, int offset) {
        return offset > 0 ? offset - Character.charCount(text.codePointBefore(offset)) : 0;
    }

    private static int next(String text, int offset) {
        return offset < text.length() ? offset + Character.charCount(text.codePointAt(offset)) : text.length();
    }

    private static int lineStart(EditScope scope, int offset) {
        if (scope.layout == null) return scope.text.text.lastIndexOf('\n', offset - 1) + 1;
        android.text.Layout layout = scope.layout.paragraph.layout.layout;
        return layout.getLineStart(layout.getLineForOffset(offset));
    }

    private static int lineEnd(EditScope scope, int offset) {
        String text = scope.text.text;
        if (scope.layout == null) {
            int newline = text.indexOf('\n', offset);
            return newline < 0 ? text.length() : newline;
        }
        android.text.Layout layout = scope.layout.paragraph.layout.layout;
        int line = layout.getLineForOffset(offset);
        int lineEnd = layout.getLineEnd(line);
        return line < layout.getLineCount() - 1 ? Math.max(layout.getLineStart(line), lineEnd - 1) : lineEnd;
    }
}
