/*
 * Exposes a single long timestamp that implementing types report.
 */
package unnamed;

public interface Timestamped {

    long getTimestamp();
}
