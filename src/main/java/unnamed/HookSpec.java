package unnamed;

/**
 * One parsed hook-spec entry: "group|kind|class|member|signature".
 */
public final class HookSpec {
    public final String group;
    public final String kind;
    public final String className;
    public final String member;
    public final String signature;

    public HookSpec(String spec) {
        String[] parts = spec.split("\\|", -1);
        if (parts.length != 5) {
            throw new IllegalArgumentException("Bad hook spec: " + spec);
        }
        group = parts[0];
        kind = parts[1];
        className = parts[2];
        member = parts[3];
        signature = parts[4];
    }
}
