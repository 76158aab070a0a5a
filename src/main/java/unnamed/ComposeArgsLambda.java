/*
 * Replays ColorMatrices.render with ten captured fields. Kind 0 always renders and passes
 * updateChangedFlags(1) as its changed value. Any other kind first checks the incoming int to
 * decide whether to skip and then renders with changed 0.
 */
package unnamed;

public final class ComposeArgsLambda implements TwoArgLambda {
    public final byte kind;

    public CoroutineScope primary;
    public CoroutineScope secondary;
    public CoroutineScope tertiary;
    public CoroutineScope quaternary;

    /**
     * flagsA and flagsB are forwarded positionally beside slotA and slotB and are never read here.
     */
    public byte flagsA;
    public CoroutineScope slotA;
    public byte flagsB;
    public CoroutineScope slotB;

    public ShapeStyle shape;
    public CoroutineScope trailing;

    public ComposeArgsLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            // The second argument is ignored on this path.
            case 0: {
                ColorMatrices.render(
                    this.primary,
                    this.secondary,
                    this.tertiary,
                    this.quaternary,
                    this.flagsA,
                    this.slotA,
                    this.flagsB,
                    this.slotB,
                    this.shape,
                    this.trailing,
                    (Composer) composer,
                    LayoutUtilsKt.updateChangedFlags(1)
                );

                return unit;
            }

            default: {
                Composer composer1 = (Composer) composer;
                int intValue = (Integer) i;

                // The second argument is false only when i has bit 1 set and bit 0 clear: i=2
                // gives false, while 3 or 0 give true.
                if (composer1.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    int changed = 0;
                    ColorMatrices.render(
                        this.primary,
                        this.secondary,
                        this.tertiary,
                        this.quaternary,
                        this.flagsA,
                        this.slotA,
                        this.flagsB,
                        this.slotB,
                        this.shape,
                        this.trailing,
                        composer1,
                        changed
                    );
                } else {
                    composer1.skipToGroupEnd();
                }

                return unit;
            }
        }
    }
}
