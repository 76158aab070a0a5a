package unnamed;

/** The filled button colours under the name the dialogs use; the same as ButtonDefaults'. */
public final class ButtonStyles {
    private ButtonStyles() {
    }

    public static ButtonColors filledColors(Composer composer) {
        return ButtonDefaults.filledColors(composer);
    }
}
