/*
 * Float state that works with snapshots, holding a chain of timed records, each tagged with a
 * snapshot id. Reads return the record visible to the current snapshot. Writes skip a value equal
 * to the current one; otherwise they get a writable record under the global lock and then notify
 * the snapshot. Conflicting writes merge only when both sides hold the same value. Parcelling
 * writes just the current float.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class MutableFloatState extends VersionedObject implements Parcelable, Mergeable, MutableState, FloatHolder, FloatStateAccessor, Fraction {
    public static final Parcelable.Creator<MutableFloatState> CREATOR = new StateCreator((byte) 2);
    public TimedFloat record;

    public MutableFloatState(float f) {
        SnapshotView snapshot = SnapshotOps.current();
        TimedFloat timedFloat = new TimedFloat(snapshot.id(), f);
        // Outside the global snapshot, a second record with id 1 and the same value is chained
        // after the snapshot's own record.
        if (!(snapshot instanceof GlobalSnapshotView)) {
            timedFloat.next = new TimedFloat(1L, f);
        }
        this.record = timedFloat;
    }

    @Override
    public final Keyframe firstRecord() {
        return this.record;
    }

    @Override
    public final Keyframe merge(Keyframe previous, Keyframe current, Keyframe applied) {
        TimedFloat currentFloat = (TimedFloat) current;
        TimedFloat appliedFloat = (TimedFloat) applied;
        // Returns the current record when its value equals the applied one, and null otherwise.
        if (currentFloat.value == appliedFloat.value) {
            return current;
        }
        return null;
    }

    @Override
    public final void prependRecord(Keyframe keyframe) {
        this.record = (TimedFloat) keyframe;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final EmptyKey policy() {
        return EmptyKey.STRUCTURAL_POLICY;
    }

    @Override
    public final float getFloatValue() {
        return ((TimedFloat) SnapshotOps.readRecord(this.record, this)).value;
    }

    @Override
    public final void setFloatValue(float f) {
        TimedFloat current = (TimedFloat) SnapshotOps.currentRecord(this.record, this);
        // Writing the value already visible does nothing: no record is created and no notification
        // is sent.
        if (current.value == f) {
            return;
        }
        TimedFloat timedFloat = this.record;
        SnapshotView snapshot;
        // The writable record is obtained and written while holding the lock. Notification happens
        // only after the lock is released.
        synchronized (SnapshotOps.LOCK) {
            snapshot = SnapshotOps.current();
            ((TimedFloat) SnapshotOps.writableRecord(timedFloat, this, snapshot, current)).value = f;
        }
        SnapshotOps.notifyWrite(snapshot, this);
    }

    @Override
    public final Object getValue() {
        return getFloatValue();
    }

    @Override
    public final void setValue(Object obj) {
        setFloatValue(((Number) obj).floatValue());
    }

    @Override
    public final String toString() {
        return "MutableFloatState(value=" + ((TimedFloat) SnapshotOps.currentRecord(this.record, this)).value + ")@" + hashCode();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeFloat(getFloatValue());
    }
}
