package unnamed;

/**
 * Owner of a suspending method: resumeWith re-enters the method with its saved frame.
 */
public interface ResumeOwner {
    Object resumeWith(ResumableCall call);
}
