package unnamed;

/**
 * The image a host view renders its content into.
 */
public interface ViewController extends Controller {
}
