/* Stand-in for android.arch.lifecycle 1.1.1 (not served here): only the members support-library 28 calls. */
package android.arch.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LiveData<T> {
    private static final Object NOT_SET = new Object();
    private final Map<Observer<? super T>, Binding> observers = new LinkedHashMap<>();
    private Object data = NOT_SET;
    private int version = -1;
    private int activeCount;

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
        Binding existing = observers.get(observer);
        if (existing != null) {
            if (existing.owner != owner) throw new IllegalArgumentException("Cannot add the same observer with different lifecycles");
            return;
        }
        Binding b = new Binding(owner, observer);
        observers.put(observer, b);
        owner.getLifecycle().addObserver(b);
    }

    public void removeObserver(Observer<? super T> observer) {
        Binding b = observers.remove(observer);
        if (b == null) return;
        b.owner.getLifecycle().removeObserver(b);
        b.setActive(false);
    }

    /**
     * Each call posts its own task, so every value is set in turn; the library keeps one pending
     * value, and only the last value posted before its task runs is delivered.
     */
    protected void postValue(final T value) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                setValue(value);
            }
        });
    }

    /**
     * No main-thread check here; the library's setValue throws IllegalStateException off the main
     * thread.
     */
    protected void setValue(T value) {
        version++;
        data = value;
        for (Binding b : new ArrayList<>(observers.values())) b.deliver();
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        return data == NOT_SET ? null : (T) data;
    }

    public boolean hasActiveObservers() {
        return activeCount > 0;
    }

    protected void onActive() {
    }

    protected void onInactive() {
    }

    private class Binding implements GenericLifecycleObserver {
        final LifecycleOwner owner;
        final Observer<? super T> observer;
        boolean active;
        int lastVersion = -1;

        Binding(LifecycleOwner owner, Observer<? super T> observer) {
            this.owner = owner;
            this.observer = observer;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            Lifecycle.State s = owner.getLifecycle().getCurrentState();
            if (s == Lifecycle.State.DESTROYED) removeObserver(observer);
            else setActive(s.isAtLeast(Lifecycle.State.STARTED));
        }

        void setActive(boolean a) {
            if (a == active) return;
            active = a;
            boolean wasInactive = activeCount == 0;
            activeCount += a ? 1 : -1;
            if (wasInactive && a) onActive();
            if (activeCount == 0 && !a) onInactive();
            if (a) deliver();
        }

        @SuppressWarnings("unchecked")
        void deliver() {
            if (!active || lastVersion >= version) return;
            lastVersion = version;
            observer.onChanged((T) data);
        }
    }
}
