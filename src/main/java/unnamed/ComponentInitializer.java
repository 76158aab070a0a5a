package unnamed;

import android.content.Context;

import java.util.List;

/**
 * A component started at app startup: create builds it once its dependencies (other
 * ComponentInitializer classes) have been created.
 */
public interface ComponentInitializer {
    Object create(Context context);

    List dependencies();
}
