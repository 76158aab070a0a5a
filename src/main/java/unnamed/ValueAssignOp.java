/*
 * Operation that emits an assignment of a value to a variable reference inside its own block. The
 * shared INSTANCE is built with opcode 0, two stack entries and one output.
 */
package unnamed;

public final class ValueAssignOp extends BaseOperation {

    public static final ValueAssignOp INSTANCE = new ValueAssignOp(0, 2, 1);

    public ValueAssignOp(int opcode, int stackCount, int outputCount) {
        super(opcode, stackCount, outputCount);
    }

    @Override
    public final void apply(OpContext builder, OpCanvas canvas, OpLayout monitor, OpRect invoke, OpState entry) {
        // Arguments are read in reverse order: index 1 is the target reference and index 0 the
        // value.
        final OpRef variable = (OpRef) builder.getArgument(1);
        final OpValue value = (OpValue) builder.getArgument(0);
        monitor.beginBlock();
        // The value is first converted through the target's valueOf before the assignment is
        // emitted.
        monitor.emitAssign(variable, variable.valueOf(value));
        monitor.endBlock();
    }
}
