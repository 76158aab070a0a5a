package unnamed;

import java.util.EnumMap;

/**
 * What the loaded System UI supports: every capability starts available, and a failed spec check,
 * install or runtime step reports it unavailable with the phase and the reason.
 */
public final class Compatibility {
    public final EnumMap<Capability, Status> statuses = new EnumMap<>(Capability.class);
    public final EnumMap<Capability, String> reasons = new EnumMap<>(Capability.class);

    public final synchronized boolean isEnabled(Capability capability) {
        return statuses.get(capability) != Status.UNAVAILABLE;
    }

    public final synchronized void report(Capability capability, Status status, String phase, String reason) {
        statuses.put(capability, status);
        reasons.put(capability, phase + ": " + reason);
    }

    /** One "id=STATUS(phase: reason)" item per reported capability. */
    public final synchronized String describe() {
        StringBuilder text = new StringBuilder();
        for (Capability capability : Capability.values()) {
            Status status = statuses.get(capability);
            if (status != null) {
                if (text.length() > 0) {
                    text.append(' ');
                }
                text.append(capability.id).append('=').append(status).append('(').append(reasons.get(capability)).append(')');
            }
        }
        return text.toString();
    }
}
