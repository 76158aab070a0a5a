/*
 * Builds and refreshes a DragGestureNode from the five values this element holds. createNode
 * builds a new node from the shared defaults key factory, antiAlias and fillType, then stores
 * shape, startInset and endInset on it. updateNode reuses an existing node: it reassigns shape
 * only when it differs, always overwrites both insets, and passes whether shape changed on to j1.
 * equals and hashCode cover the same five values, so the element changes when any one of them
 * does.
 */
package unnamed;

public final class ShapeElement extends ModifierNodeElement {
   public static final KeyFactory defaults;
   public DraggableState shape;
   public Axis fillType;
   public boolean antiAlias;
   public TripleArgLambda startInset;
   public TripleArgLambda endInset;

   static {
      // Created once when the class loads; createNode and updateNode pass this same instance to
      // every node.
      defaults = new KeyFactory((byte) 5);
   }

   @Override
   public final Frame createNode() {
      DraggableState shape = this.shape;
      Axis fillType = this.fillType;
      boolean antiAlias = this.antiAlias;
      TripleArgLambda startInset = this.startInset;
      TripleArgLambda endInset = this.endInset;
      KeyFactory keyFactory = defaults;
      DragGestureNode node = new DragGestureNode(keyFactory, antiAlias, null, fillType);
      // The shape and both insets are assigned after construction; the constructor receives only
      // the key factory, antiAlias, a null argument and fillType.
      node.O = shape;
      node.P = startInset;
      node.Q = endInset;
      return node;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null) {
         Class otherClass = other.getClass();
         Class ownClass = ShapeElement.class;
         // Requires the exact runtime class, not just an instanceof match.
         if (otherClass == ownClass) {
            ShapeElement element = (ShapeElement) other;
            // fillType is compared by reference with ==, while shape and the two insets go through
            // Comparisons.areEqual.
            if (Comparisons.areEqual(this.shape, element.shape) && this.fillType == element.fillType && this.antiAlias == element.antiAlias && Comparisons.areEqual(this.startInset, element.startInset) && Comparisons.areEqual(this.endInset, element.endInset)) {
               return true;
            }
         }
      }

      return false;
   }

   @Override
   public final void updateNode(Frame frame) {
      DragGestureNode node = (DragGestureNode) frame;
      DraggableState shape = this.shape;
      Axis fillType = this.fillType;
      boolean antiAlias = this.antiAlias;
      TripleArgLambda startInset = this.startInset;
      TripleArgLambda endInset = this.endInset;
      // XOR with true negates the comparison, so shapeChanged is true exactly when the node's
      // current shape differs from this element's.
      boolean shapeChanged = Comparisons.areEqual(node.O, shape) ^ true;
      if (shapeChanged) {
         node.O = shape;
      }

      // Unlike shape, both insets are written on every update, whether or not they changed.
      node.P = startInset;
      node.Q = endInset;
      KeyFactory keyFactory = defaults;
      node.j1(keyFactory, antiAlias, null, fillType, shapeChanged);
   }

   @Override
   public final int hashCode() {
      int shapeHash = this.shape.hashCode() * 31;
      int fillHash = (this.fillType.hashCode() + shapeHash) * 31;
      // The null argument and the fixed false flags hash as 0 and 1237.
      int flagsHash = ((Boolean.hashCode(this.antiAlias) + fillHash) * 961 + 1237) * 31;
      int startHash = (this.startInset.hashCode() + flagsHash) * 31;
      return (this.endInset.hashCode() + startHash) * 31 + 1237;
   }
}
