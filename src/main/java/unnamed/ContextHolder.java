package unnamed;

import java.util.Set;

/** Holds the activity once its context is available, and the listeners told about it. */
public final class ContextHolder {
    public ComponentActivity context;
    public Set listeners;
}
