/*
 * Returns the field value as a Boolean for kind 0 and its negation for any other kind, read at
 * each call so later changes to value show through.
 */
package unnamed;

public final class NegatableBooleanSupplier implements NoArgFunction {
    public final byte kind;
    public boolean value;

    public NegatableBooleanSupplier(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        boolean value = this.value;
        switch (kind) {
            case 0: {
                return value;
            }

            default: {
                return !value;
            }
        }
    }
}
