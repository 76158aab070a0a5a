package unnamed;

/** One registration in a pending request; equal registrants are the same registration. */
public interface Registrant {
}
