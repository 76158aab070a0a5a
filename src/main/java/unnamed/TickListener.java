/*
 * Listener that receives the elapsed time in milliseconds on each tick.
 */
package unnamed;

public interface TickListener extends Listener {
  public void onTick(long elapsedTimeMs);
}
