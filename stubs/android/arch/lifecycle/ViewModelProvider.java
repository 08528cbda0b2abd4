/* Stand-in for android.arch.lifecycle 1.1.1 (not served here): only the members support-library 28 calls. */
package android.arch.lifecycle;

public class ViewModelProvider {
    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);
    }

    private final ViewModelStore store;
    private final Factory factory;

    public ViewModelProvider(ViewModelStore store, Factory factory) {
        this.store = store;
        this.factory = factory;
    }

    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T get(Class<T> modelClass) {
        // Local or anonymous classes get a key here; the library throws IllegalArgumentException.
        String key = ViewModelProvider.class.getName() + ":" + modelClass.getCanonicalName();
        ViewModel m = store.get(key);
        if (modelClass.isInstance(m)) return (T) m;
        T created = factory.create(modelClass);
        store.put(key, created);
        return created;
    }
}
