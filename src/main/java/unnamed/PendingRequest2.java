/*
 * Mutable record of a pending request with its start time, cancel flag, its own CanvasState queue,
 * a controller and a listener.
 */
package unnamed;

public final class PendingRequest2 {
    public long startTime = 0L;
    public boolean cancelled = false;
    public final CanvasState queue = new CanvasState();
    public Controller controller;
    public Listener listener;

}
