/*
 * Small Android helpers with no shared state, callable in any order. They wrap a view's autofill
 * id in an AnimationHost, memory-map a content URI read-only, pack four masked ints into one
 * flagged long, and join strings with '+'.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.autofill.AutofillId;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public abstract class AndroidUtils {
    public static AnimationHost createAutofillTag(View view) {
        AutofillId autofillId = view.getAutofillId();
        AnimationHost anchor = new AnimationHost((byte) 5);
        anchor.delegate = autofillId;
        // The fence orders the delegate write before the reference is returned, so a thread that
        // receives the object sees the autofill id set.
        VarHandle.storeStoreFence();
        return anchor;
    }

    public static MappedByteBuffer mapFile(Context context, Uri uri) {
        try {
            ContentResolver resolver = context.getContentResolver();
            ParcelFileDescriptor pfd = resolver.openFileDescriptor(uri, "r", null);
            // A null descriptor yields null. An IOException from opening or mapping also ends as
            // null, while any other Throwable is rethrown after both resources are closed.
            if (pfd == null) {
                return null;
            }
            MappedByteBuffer result;
            try {
                FileInputStream stream = new FileInputStream(pfd.getFileDescriptor());
                try {
                    FileChannel channel = stream.getChannel();
                    result = channel.map(FileChannel.MapMode.READ_ONLY, 0L, channel.size());
                } catch (Throwable th) {
                    try {
                        stream.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                // Closing the stream and then the descriptor does not unmap the buffer, so the
                // returned mapping stays usable.
                stream.close();
            } catch (Throwable th3) {
                try {
                    pfd.close();
                } catch (Throwable th4) {
                    th3.addSuppressed(th4);
                }
                throw th3;
            }
            pfd.close();
            return result;
        } catch (IOException ex) {
            return null;
        }
    }

    // Packs four 15-bit values into one long, with the sign bit set as a marker.
    public static long packFields(int start, int end, int keyCode, int keyChar) {
        // Only the low 15 bits of each field are kept, so 32768 becomes 0. packFields(1, 2, 3, 4)
        // gives 1 | 2<<15 | 3<<30 | 4<<45 with bit 63 set, which makes the result negative.
        return (start & 0x7fff) | ((long) (end & 0x7fff) << 15) | ((long) (keyCode & 0x7fff) << 30) | ((long) (keyChar & 0x7fff) << 45) | Long.MIN_VALUE;
    }

    public static final void appendWithSeparator(StringBuilder builder, String value) {
        // The '+' goes only between values: appending "a" and then "b" to an empty builder yields
        // "a+b".
        if (builder.length() > 0) {
            builder.append('+');
        }
        builder.append(value);
    }

}
