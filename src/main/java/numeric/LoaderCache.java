package numeric;

import android.util.TypedValue;

/**
 * Per-thread scratch value for resource look-ups.
 */
public final class LoaderCache {
    public static final ThreadLocal<TypedValue> threadLocal = ThreadLocal.withInitial(TypedValue::new);

    private LoaderCache() {
    }
}
