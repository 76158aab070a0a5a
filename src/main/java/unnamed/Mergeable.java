package unnamed;

/**
 * A state object that keeps its value in records, newest first, and compares writes by its policy.
 */
public interface Mergeable {
    Keyframe firstRecord();

    void prependRecord(Keyframe keyframe);

    /** The record that merges two conflicting writes, or null when they cannot merge. */
    Keyframe merge(Keyframe previous, Keyframe current, Keyframe applied);

    EmptyKey policy();
}
