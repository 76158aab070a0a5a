/*
 * A map entry that also links to its neighbouring entries through before and after, and is
 * read-only through Map.Entry because setValue always throws.
 */
package unnamed;

import java.util.Map;

public final class MapNode implements Map.Entry {
  public NodeKey key;
  public NodeValue value;
  public MapNode before;
  public MapNode after;

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (other instanceof MapNode) {
      MapNode entry = (MapNode)other;
      // Keys are compared with equals but values only by reference, and only another MapNode can
      // be equal.
      return this.key.equals(entry.key) && this.value == entry.value;
    } else {
      return false;
    }
  }

  @Override
  public final Object getKey() {
    return this.key;
  }

  @Override
  public final Object getValue() {
    return this.value;
  }

  @Override
  public final int hashCode() {
    // Both key and value must be non-null here, or hashCode throws NullPointerException.
    return this.key.hashCode() ^ this.value.hashCode();
  }

  @Override
  public final Object setValue(Object obj) {
    throw new UnsupportedOperationException("An entry modification is not supported");
  }

  @Override
  public final String toString() {
    return this.key + "=" + this.value;
  }
}
