package unnamed;

/**
 * A value that a group remembers and that is told when it is forgotten; empty is what a slot
 * holds before anything is remembered in it.
 */
public interface Remembered {
    LayoutHelper empty = Composer.EMPTY;
}
