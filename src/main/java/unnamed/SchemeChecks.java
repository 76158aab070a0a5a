package unnamed;

/** Checks of a dynamic colour scheme. */
public final class SchemeChecks {
    private SchemeChecks() {
    }

    /** Whether the scheme keeps its source colour's tone: the fidelity and content variants. */
    public static boolean usesSourceTone(EvalContext scheme) {
        return scheme.variant == SettingsSource.FIDELITY || scheme.variant == SettingsSource.CONTENT;
    }
}
