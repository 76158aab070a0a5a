/*
 * Passes each setValue call straight to the held MutableValue, which must be assigned first.
 */
package unnamed;

public final class ValueBinding extends BaseBinding implements Bindable, Observer {
    public BindingTarget target;
    public MutableValue value;

    public final void setValue(ValueData valueData) {
        this.value.setValue(valueData);
    }
}
