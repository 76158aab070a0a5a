package unnamed;

/**
 * The upstream flow a shared state collects from.
 */
public interface JobScope {
}
