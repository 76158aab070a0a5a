package unnamed;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The process-wide emoji support. loadState: 0 loading, 1 loaded, 2 failed, 3 not started. Once
 * loaded, processor finds emoji; callbacks registered before are told on their executors.
 */
public final class EmojiRegistry {
    public static volatile EmojiRegistry instance;

    public final ReadWriteLock initLock = new ReentrantReadWriteLock();
    public final Set initCallbacks = new LinkedHashSet();
    public final MetadataLoader loader;
    public volatile int loadState = 3;
    public GlyphProcessor processor;
    public EmojiTable table;

    public EmojiRegistry(MetadataLoader loader) {
        this.loader = loader;
    }

    public static boolean isConfigured() {
        return instance != null;
    }

    public static EmojiRegistry get() {
        EmojiRegistry registry = instance;
        if (registry == null) {
            throw new IllegalStateException("EmojiCompat is not initialized.");
        }
        return registry;
    }

    public final int getLoadState() {
        initLock.readLock().lock();
        try {
            return loadState;
        } finally {
            initLock.readLock().unlock();
        }
    }

    /** Starts loading unless a load runs or has succeeded. */
    public final void load() {
        initLock.writeLock().lock();
        try {
            if (loadState == 0 || loadState == 1) return;
            loadState = 0;
        } finally {
            initLock.writeLock().unlock();
        }
        loader.load(this);
    }

    public final void onLoaded(EmojiTable loaded) {
        table = loaded;
        processor = new GlyphProcessor(loaded);
        finish(1);
    }

    public final void onFailed(Throwable failure) {
        finish(2);
    }

    private void finish(int state) {
        ArrayList registrations;
        initLock.writeLock().lock();
        try {
            loadState = state;
            registrations = new ArrayList(initCallbacks);
            initCallbacks.clear();
        } finally {
            initLock.writeLock().unlock();
        }
        for (Object item : registrations) {
            CallbackRegistration registration = (CallbackRegistration) item;
            CallbackDispatch dispatch = new CallbackDispatch((byte) (state == 1 ? 0 : 1));
            dispatch.registration = registration;
            registration.executor.execute(dispatch);
        }
    }

    /** Tells an editor which emoji metadata this process renders, once loaded. */
    public final void updateEditorInfo(EditorInfo info) {
        if (getLoadState() != 1 || info == null) return;
        if (info.extras == null) info.extras = new Bundle();
        info.extras.putInt("android.support.text.emoji.emojiCompat_metadataVersion", table.version);
        info.extras.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", false);
    }

    /** The start of the emoji that covers offset, or -1. */
    public final Integer getEmojiStart(CharSequence text, int offset) {
        if (getLoadState() != 1) return -1;
        if (offset < 0 || offset >= text.length() || processor.disabled) return -1;
        RangeResult match = (RangeResult) processor.matcher.segmentRun(text, Math.max(0, offset - 16),
                Math.min(text.length(), offset + 16), Integer.MAX_VALUE, true, 1, offset, null, null);
        return match != null ? match.start : -1;
    }
}
