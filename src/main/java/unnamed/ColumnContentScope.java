package unnamed;

/** Scope of the children of a column. */
public interface ColumnContentScope {
}
