package unnamed;

import java.util.Collections;
import java.util.List;

public final class FillPaints {
    // Clip path data of a group that does not clip.
    public static final List SOLID_FILL = Collections.emptyList();

    private FillPaints() {}
}
