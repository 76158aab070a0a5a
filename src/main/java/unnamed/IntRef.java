/*
 * Holds one mutable int; toString shows the value and the identity hash in hex, e.g.
 * "IntRef(element = 3)@1b6d3586".
 */
package unnamed;

public final class IntRef {
    public int element = 0;

    @Override
    public final String toString() {
        int i = this.element;
        StringBuilder sb = new StringBuilder("IntRef(element = ");
        sb.append(i);
        sb.append(")@");
        int hashCode = hashCode();
        ArrangeUtil.u(16);
        String string = Integer.toString(hashCode, 16);
        string.getClass();
        sb.append(string);
        return sb.toString();
    }
}
