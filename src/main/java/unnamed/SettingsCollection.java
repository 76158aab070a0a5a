package unnamed;

import android.view.MotionEvent;

import java.util.ArrayList;

/** A pointer event as the platform gave it: its pointers (EntryRecord), time (ms) and motion event. */
public final class SettingsCollection {
    public final ArrayList entries = new ArrayList();
    public long uptime;
    public MotionEvent motionEvent;
}
