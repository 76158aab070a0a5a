package unnamed;

/** Transforms an int, giving a Number. */
public interface IntTransform {
    Object transform(int value);
}
