package unnamed;

/**
 * A data item stored in an indexed source.
 */
public interface DataEntry extends DataItem {
}
