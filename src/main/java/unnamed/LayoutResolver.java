package unnamed;

/** Resolves a layout request to a result holding the resolved value. */
public interface LayoutResolver {
    LayoutRequest resolve(LayoutRequest request);
}
