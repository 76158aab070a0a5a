package unnamed;

import java.util.List;

public final class SaverKt {
    private SaverKt() {}

    public static Object lastOrNull(List list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }
}
