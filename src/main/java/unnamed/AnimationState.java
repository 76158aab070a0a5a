/*
 * Holds a per-slot animation record made of four live arrays (flags, values, velocities,
 * accelerations), four matching target arrays, a start, end and duration range, and a timestamp.
 * loadFrom and copyFrom fill the live arrays directly from an IconSnapshot or from another state.
 * setKeyframes and offsetFrom first stage entries in the target arrays and then call commit, which
 * copies the targets into the live arrays and sets the range, timestamp and valid. Every false
 * return from these loaders leaves valid false.
 */
package unnamed;

/**
 * Live per-slot arrays sit beside target arrays used for staging, and commit copies target into
 * live. All arrays are sized by SlotLayout.count.
 */
public final class AnimationState {

    /**
     * Only loadFrom, copyFrom and commit set this true, and reset clears it; the slot getters
     * below ignore it, and only isValidFor checks it.
     */
    public boolean valid;
    public final boolean[] flags = new boolean[SlotLayout.count];
    public final float[] values = new float[SlotLayout.count];
    public final float[] velocities = new float[SlotLayout.count];
    public final float[] accelerations = new float[SlotLayout.count];
    public final boolean[] targetFlags = new boolean[SlotLayout.count];
    public final float[] targetValues = new float[SlotLayout.count];
    public final float[] targetVelocities = new float[SlotLayout.count];
    public final float[] targetAccelerations = new float[SlotLayout.count];
    public long timestamp;
    public float start;
    public float end;
    public float duration;
    public float startVelocity;
    public float endVelocity;
    public float targetVelocity;
    public float targetStart;
    public float targetEnd;
    public float targetDuration;

    /**
     * Zeroes every live and target entry and the scalar fields, but leaves targetStart, targetEnd
     * and targetDuration as they are.
     */
    public final void reset() {
        this.valid = false;
        this.timestamp = 0L;
        this.start = 0.0F;
        this.end = 0.0F;
        this.duration = 0.0F;
        this.startVelocity = 0.0F;
        this.endVelocity = 0.0F;
        this.targetVelocity = 0.0F;
        int size = SlotLayout.count;

        for (int i = 0; i < size; ++i) {
            this.flags[i] = false;
            this.values[i] = 0.0F;
            this.velocities[i] = 0.0F;
            this.accelerations[i] = 0.0F;
            this.targetFlags[i] = false;
            this.targetValues[i] = 0.0F;
            this.targetVelocities[i] = 0.0F;
            this.targetAccelerations[i] = 0.0F;
        }
    }

    /**
     * A null or invalid snapshot returns false and leaves the record reset.
     */
    public final boolean loadFrom(IconSnapshot snapshot, long timestamp) {
        this.reset();
        int i = 0;
        if (snapshot != null && snapshot.valid) {
            int size = SlotLayout.count;
            for (; i < size; i++) {
                SlotKind[] slots = SlotLayout.allSlots;
                // Live position i takes the snapshot entry at the ordinal of UiSupport.slotAt(i),
                // not the entry at i itself.
                SlotKind slot = UiSupport.slotAt(i);
                this.flags[i] = snapshot.flags[slot.ordinal()];
                this.values[i] = snapshot.values[slot.ordinal()];
                this.velocities[i] = snapshot.velocities[slot.ordinal()];
                this.accelerations[i] = snapshot.accelerations[slot.ordinal()];
            }
            this.start = snapshot.start;
            this.end = snapshot.end;
            // Duration is copied from the snapshot here, whereas commit derives it as end - start.
            this.duration = snapshot.duration;
            this.timestamp = timestamp;
            this.valid = true;
            return true;
        }
        return false;
    }

    public final boolean copyFrom(AnimationState other) {
        // When Comparisons.areEqual reports other equal to this, nothing is reset and the current
        // valid flag is returned.
        if (Comparisons.areEqual(other, this)) {
            return this.valid;
        }
        this.reset();
        if (other != null && other.valid) {
            int size = SlotLayout.count;
            // Only the live arrays and range fields are copied; the target arrays stay zero from
            // the reset above.
            System.arraycopy(other.flags, 0, this.flags, 0, size);
            System.arraycopy(other.values, 0, this.values, 0, size);
            System.arraycopy(other.velocities, 0, this.velocities, 0, size);
            System.arraycopy(other.accelerations, 0, this.accelerations, 0, size);
            this.timestamp = other.timestamp;
            this.start = other.start;
            this.end = other.end;
            this.duration = other.duration;
            this.valid = true;
            return true;
        }
        return false;
    }

    /**
     * Reads newValues, newVelocities and newAccelerations as the from, to and span of each flagged
     * slot, and gives unflagged slots zero targets. Any null array, or any array shorter than
     * SlotLayout.count, returns false.
     */
    public final boolean setKeyframes(boolean[] newFlags, float[] newValues, float[] newVelocities, float[] newAccelerations, long timestamp) {
        this.reset();
        if (newFlags != null && newValues != null && newVelocities != null && newAccelerations != null) {
            int size = SlotLayout.count;
            if (newFlags.length >= size && newValues.length >= size && newVelocities.length >= size && newAccelerations.length >= size) {
                float min = Float.POSITIVE_INFINITY;
                float max = Float.NEGATIVE_INFINITY;
                boolean any = false;
                for (int i = 0; i < size; i++) {
                    this.targetFlags[i] = newFlags[i];
                    if (!newFlags[i]) {
                        this.targetValues[i] = 0.0F;
                        this.targetVelocities[i] = 0.0F;
                        this.targetAccelerations[i] = 0.0F;
                    } else {
                        float from = newValues[i];
                        float to = newVelocities[i];
                        float span = newAccelerations[i];
                        // each entry must be a finite, non-empty range whose span matches to - from
                        if (!Float.isFinite(from) || !Float.isFinite(to) || !Float.isFinite(span) || span <= 0.0F || to <= from
                                || Math.abs(to - from - span) > 0.001F) {
                            // One bad flagged slot discards every slot staged so far, so the
                            // update is all or nothing.
                            this.reset();
                            return false;
                        }
                        this.targetValues[i] = from;
                        this.targetVelocities[i] = to;
                        this.targetAccelerations[i] = span;
                        // Example: slots (2, 5, 3) and (4, 10, 6) give min 2 and max 10, so
                        // commit(2, 10, t) sets duration 8. A span of 2.5 for (2, 5) is off by 0.5
                        // from 3 and is rejected.
                        min = Math.min(min, from);
                        max = Math.max(max, to);
                        any = true;
                    }
                }
                // With no flagged slot, min and max stay infinite, so this test fails and the
                // record is reset.
                if (any && Float.isFinite(min) && Float.isFinite(max) && !(max <= min)) {
                    this.commit(min, max, timestamp);
                    return true;
                }
                this.reset();
            }
        }
        return false;
    }

    /**
     * Shifts the source's live from and to values by offset into this record's targets and then
     * commits; the span is kept because both ends move together. Example: source slot (2, 5, 3)
     * with range 2 to 10 and offset 1.5 gives slot (3.5, 6.5, 3) and range 3.5 to 11.5, still
     * duration 8. On success there is no reset first, so scalars that commit does not write keep
     * their old values.
     */
    public final boolean offsetFrom(AnimationState source, float offset) {
        if (source != null && source.valid && Float.isFinite(offset)) {
            int size = SlotLayout.count;
            for (int i = 0; i < size; ++i) {
                this.targetFlags[i] = source.flags[i];
                if (!source.flags[i]) {
                    this.targetValues[i] = 0.0F;
                    this.targetVelocities[i] = 0.0F;
                    this.targetAccelerations[i] = 0.0F;
                } else {
                    this.targetValues[i] = source.values[i] + offset;
                    this.targetVelocities[i] = source.velocities[i] + offset;
                    this.targetAccelerations[i] = source.accelerations[i];
                }
            }

            long timestamp = source.timestamp;
            this.commit(source.start + offset, source.end + offset, timestamp);
            return true;
        }
        this.reset();
        return false;
    }

    /**
     * Reads position state.ordinal() of the live array whether or not valid is set; getVelocityFor
     * and hasValueFor below work the same way.
     */
    public final float getValueFor(SlotKind state) {
        return this.values[state.ordinal()];
    }

    /**
     * Copies all four target arrays into the live ones and derives duration as end - start; the
     * target arrays keep their contents afterwards.
     */
    public final void commit(float start, float end, long timestamp) {
        int size = SlotLayout.count;
        System.arraycopy(this.targetFlags, 0, this.flags, 0, size);
        System.arraycopy(this.targetValues, 0, this.values, 0, size);
        System.arraycopy(this.targetVelocities, 0, this.velocities, 0, size);
        System.arraycopy(this.targetAccelerations, 0, this.accelerations, 0, size);
        this.start = start;
        this.end = end;
        this.duration = end - start;
        this.timestamp = timestamp;
        this.valid = true;
    }

    public final float getVelocityFor(SlotKind state) {
        return this.velocities[state.ordinal()];
    }

    public final boolean hasValueFor(SlotKind state) {
        return this.flags[state.ordinal()];
    }

    /** Whether this state is valid and holds the slot. */
    public final boolean isValidFor(SlotKind state) {
        return this.valid && this.flags[state.ordinal()];
    }
}
