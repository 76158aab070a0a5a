package unnamed;

/**
 * A node of a linked list of handlers; the head of a list is one too.
 */
public abstract class ConstrainedContentScrollCaptureWrapper {
}
