package unnamed;

/**
 * An owner that reports when its content is fully drawn.
 */
public interface DrawReporterOwner {
    FullyDrawnReporter getFullyDrawnReporter();
}
