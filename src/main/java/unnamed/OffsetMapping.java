package unnamed;

/**
 * Maps offsets between a field's text and the text it shows after a visual transformation.
 */
public interface OffsetMapping {
    int originalToTransformed(int offset);

    int transformedToOriginal(int offset);
}
