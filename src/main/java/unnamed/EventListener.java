/*
 * Abstract callback whose one hook, onEvent, subclasses implement to handle a MapNode.
 */
package unnamed;

public abstract class EventListener {
    public abstract void onEvent(MapNode node);
}
