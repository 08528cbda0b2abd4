/* Stand-in for android.arch.lifecycle 1.1.1 (not served here): only the members support-library 28 calls. */
package android.arch.lifecycle;

import java.util.HashMap;

public class ViewModelStore {
    private final HashMap<String, ViewModel> map = new HashMap<>();

    final void put(String key, ViewModel model) {
        ViewModel old = map.put(key, model);
        if (old != null) old.onCleared();
    }

    final ViewModel get(String key) {
        return map.get(key);
    }

    public final void clear() {
        for (ViewModel m : map.values()) m.onCleared();
        map.clear();
    }
}
