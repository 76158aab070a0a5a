package unnamed;

/**
 * A task waiting to be resumed once.
 */
public interface ResumableTask extends Resumable {
}
