/*
 * Operation that reads an ActionFunction from slot 0 of its context and applies it to the
 * OpArgument in slot 1; the other execute parameters are unused.
 */
package unnamed;

public final class InvokeFunctionNode extends BaseOperation {
    public static final InvokeFunctionNode DEFAULT = new InvokeFunctionNode(0, 2, 1);

    @Override
    public final void execute(OpContext opContext, OpCanvas opCanvas, OpLayout opLayout, OpRect opRect, OpState opState) {
        ((ActionFunction) opContext.get(0)).apply((OpArgument) opContext.get(1));
    }

    public InvokeFunctionNode(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
