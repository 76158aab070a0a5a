package unnamed;

/** A branch's content, composed in a box across the width. */
public final class BranchContent {
    private BranchContent() {
    }

    public static void render(CoroutineScope content, Composer composer, int changed) {
        BoxHelpers.emit(Sizing.fillWidth, ComposeDefaults.specFor(EmptyKey.TOP_START, false), (scope, c, bits) -> content.invoke(c, 0), null,
                composer, 0);
    }
}
