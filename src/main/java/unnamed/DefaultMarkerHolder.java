package unnamed;

/** The composer's empty-slot marker under the name the settings defaults read. */
public final class DefaultMarkerHolder {
    public static final Marker MARKER = Composer.EMPTY;

    private DefaultMarkerHolder() {
    }
}
