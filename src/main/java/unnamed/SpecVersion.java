package unnamed;

import java.util.List;

/**
 * Colour spec of the app theme, stored by name under "color_spec".
 */
public enum SpecVersion {
    Spec2021,
    Spec2025;

    public static final List<SpecVersion> entries = List.of(values());
}
