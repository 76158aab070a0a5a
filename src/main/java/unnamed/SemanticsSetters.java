package unnamed;

import java.util.Collections;

/**
 * Setters of the delegated description properties.
 */
public final class SemanticsSetters {
    private SemanticsSetters() {
    }

    public static final PropertyRef[] properties = {
        new PropertyRef("SemanticsPropertiesKt", "contentDescription"),
        new PropertyRef("SemanticsPropertiesKt", "stateDescription")
    };

    public static void setDescription(PropertyReceiver receiver, String description) {
        receiver.set(SemanticsKeys.CONTENT_DESCRIPTION, Collections.singletonList(description));
    }
}
