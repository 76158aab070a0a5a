/*
 * Callback contract that receives a NodeRef when it attaches and receives it again with an extra
 * object when it updates.
 */
package unnamed;

public interface NodeDispatcher {
    void onAttach(NodeRef ref);

    void onUpdate(NodeRef ref, Object obj);
}
