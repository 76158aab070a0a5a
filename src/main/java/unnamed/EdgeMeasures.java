package unnamed;

/**
 * Padding on the four sides, in dp; start and end depend on the layout direction.
 */
public interface EdgeMeasures {
    float startEdge(LayoutDirection layoutDirection);

    float topEdge();

    float endEdge(LayoutDirection layoutDirection);

    float bottomEdge();
}
