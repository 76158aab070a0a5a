package unnamed;

/**
 * One change-list operation: how many int and object arguments it takes and its flags. Subclasses
 * name the step execute, apply or render; each default calls the next name, round to execute, so a
 * subclass overrides one of them.
 */
public abstract class BaseOperation {
    public final int ints;
    public final int objects;
    public final int flags;

    public BaseOperation(int ints, int objects, int flags) {
        this.ints = ints;
        this.objects = objects;
        this.flags = flags;
    }

    public void execute(OpContext context, OpCanvas canvas, OpLayout layout, OpRect rect, OpState state) {
        apply(context, canvas, layout, rect, state);
    }

    public void apply(OpContext context, OpCanvas canvas, OpLayout layout, OpRect rect, OpState state) {
        render(context, canvas, layout, rect, state);
    }

    public void render(OpContext context, OpCanvas canvas, OpLayout layout, OpRect rect, OpState state) {
        execute(context, canvas, layout, rect, state);
    }
}
