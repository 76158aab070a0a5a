/*
 * Holds a content node together with dirty and attached flags, and adds no logic.
 */
package unnamed;

public final class OverlayState extends FlowOperators {
    public Answer contentNode;
    public boolean dirty;
    public boolean attached;
}
