package unnamed;

/**
 * The block that measures a layout node, run while its state reads are observed.
 */
public interface MeasureBlock extends NoArgFunction {
}
