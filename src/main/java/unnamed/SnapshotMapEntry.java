/*
 * Map entry handed out while iterating a SnapshotMapBuilder through a BuilderIterator. setValue
 * changes the local value and, while the key is still present, writes through to the builder and
 * keeps the iterator usable.
 */
package unnamed;

public final class SnapshotMapEntry extends MapEntryBase implements MutableEntry {
   public EntryIteratorWrapper map;
   public Object value;

   public SnapshotMapEntry(Object key, Object value) {
      super(key, value);
      this.value = value;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }

   @Override
   public final Object setValue(Object newValue) {
      Object oldValue = this.value;
      this.value = newValue;
      EntryIteratorWrapper map = this.map;
      Object key = super.key;
      BuilderIterator snapshotMap = (BuilderIterator) map.delegate;
      SnapshotMapBuilder snapshotStateMap = snapshotMap.builder;
      // If the key has already left the builder, only this entry's own copy changes.
      if (!snapshotStateMap.containsKey(key)) {
         return oldValue;
      }
      boolean hasCurrent = snapshotMap.hasCurrent;
      if (hasCurrent) {
         if (!hasCurrent) {
            CoroutineLog.failUnexpected();
            return null;
         }
         // The current key is read before put, which may rebuild nodes; resetPath then walks to it
         // from the new root, using hash 0 for a null key.
         PathNode node = snapshotMap.path[snapshotMap.pathLastIndex];
         Object current = node.buffer[node.index];
         snapshotStateMap.put(key, newValue);
         // re-anchor the iterator on the current key after the builder changed
         snapshotMap.resetPath(current != null ? current.hashCode() : 0, snapshotStateMap.root, current, 0);
      } else {
         snapshotStateMap.put(key, newValue);
      }

      // Matching the builder's new modCount keeps the iterator from treating this write as a
      // concurrent change.
      snapshotMap.expectedModCount = snapshotStateMap.modCount;
      return oldValue;
   }
}
