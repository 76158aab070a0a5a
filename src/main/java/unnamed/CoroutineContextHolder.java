package unnamed;

/**
 * Target of SettingsAdapter kind 3: marked dirty by a settings change, which then runs onChange.
 */
public final class CoroutineContextHolder {
    public boolean dirty;
    public Runnable onChange;
}
