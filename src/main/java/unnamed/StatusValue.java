package unnamed;

/** A status with its code; code 2 means done. */
public final class StatusValue {
    public int code;
}
