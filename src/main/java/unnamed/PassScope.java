package unnamed;

/** The scope a registration block runs in. */
public interface PassScope {
}
