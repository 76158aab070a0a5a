package unnamed;

import java.util.Map;
import java.util.function.Predicate;

/** Kind 0 drops the signal views that a host registered, so that it can register them again. */
public final class SignalRemovalFilter implements Predicate<Object> {
    public final byte kind;
    public BatteryIslandHost host;

    public SignalRemovalFilter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object entry) {
        return ((Map.Entry) entry).getValue() == host;
    }
}
