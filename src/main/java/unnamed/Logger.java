package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * ModuleMain's companion: reflection lookups that make the member accessible and throw the
 * reflective exception unchecked, and the timestamp format of the diagnostic traces.
 */
public final class Logger {
    public static Class findClass(ClassLoader loader, String name) {
        try {
            return Class.forName(name, false, loader);
        } catch (ClassNotFoundException e) {
            throw Logger.<RuntimeException>sneakyThrow(e);
        }
    }

    /** Looks in the class and then its superclasses. */
    public static Field findField(Class cls, String name) {
        for (Class c = cls; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw Logger.<RuntimeException>sneakyThrow(new NoSuchFieldException(cls.getName() + "." + name));
    }

    /** Looks in the class and then its superclasses, with exactly these parameter types. */
    public static Method findMethod(Class cls, String name, Class... parameterTypes) {
        for (Class c = cls; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name, parameterTypes);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException ignored) {
            }
        }
        throw Logger.<RuntimeException>sneakyThrow(new NoSuchMethodException(cls.getName() + "." + name));
    }

    /** Wall-clock time of day with milliseconds, e.g. "14:03:27.512". */
    public static String formatTimestamp(long millis) {
        return new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(new Date(millis));
    }

    public static String recordTime(long millis) {
        return formatTimestamp(millis);
    }

    // The lookups throw the reflective exception itself, unchecked, as their callers expect.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
