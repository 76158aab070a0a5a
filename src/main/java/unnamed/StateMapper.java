package unnamed;

import android.view.inputmethod.EditorInfo;

/**
 * Maps an EditorInfo IME action to the action code that ComposeHolder.onImeAction runs: 0 none,
 * 1 default, 2 go, 3 search, 4 send, 5 previous, 6 next, 7 done.
 */
public final class StateMapper {
    public static int map(int editorAction) {
        switch (editorAction) {
            case EditorInfo.IME_ACTION_UNSPECIFIED:
                return 1;
            case EditorInfo.IME_ACTION_NONE:
                return 0;
            case EditorInfo.IME_ACTION_NEXT:
                return 6;
            case EditorInfo.IME_ACTION_DONE:
                return 7;
            case EditorInfo.IME_ACTION_PREVIOUS:
                return 5;
            default:
                // go, search and send keep their numbers
                return editorAction;
        }
    }
}
