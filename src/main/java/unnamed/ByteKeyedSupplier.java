/*
 * Returns a fixed value chosen by a byte code: code 0 yields the UnitValue singleton, and any
 * other code yields null.
 */
package unnamed;

public final class ByteKeyedSupplier implements NoArgFunction {

    public final byte type;

    public ByteKeyedSupplier(byte type) {
        this.type = type;
    }

    @Override
    public final Object resolve() {
        switch (type) {
            case 0:
                return UnitValue.INSTANCE;
            default:
                return null;
        }
    }
}
