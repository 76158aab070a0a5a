package unnamed;

/** Scope of content shown for one target state of an animated content switch. */
public final class ContentScope {
}
