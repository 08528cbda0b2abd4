package com.zalrenix.lalifa.weight.baserx;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Process-wide event bus keyed by event name. Each owner keeps its own subscriptions and drops
 * them with clear(); posting still works after clear().
 */
public class RxManager {

    /**
     * The map is static, so subjects and their subscribers outlive any one RxManager until they
     * are cleared.
     */
    private static final Map<String, Subject<Object>> BUS = new ConcurrentHashMap<>();
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    private static Subject<Object> subject(String event) {
        Subject<Object> subject = BUS.get(event);
        if (subject == null) {
            // The subject is serialized, so onNext calls from several threads are delivered one at
            // a time.
            Subject<Object> created = PublishSubject.create().toSerialized();
            // When two threads race, the loser takes the winner's subject, so all posters and
            // subscribers of one event share it.
            subject = BUS.putIfAbsent(event, created);
            if (subject == null) {
                subject = created;
            }
        }
        return subject;
    }

    /**
     * Delivers each payload posted under event to action on the main thread. A payload of a type
     * the action cannot take is logged and skipped, and the subscription stays.
     */
    @SuppressWarnings("unchecked")
    public <T> void on(final String event, final Consumer<T> action) {
        // A PublishSubject does not replay: only payloads posted after this call arrive.
        mDisposables.add(subject(event).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object payload) throws Exception {
                try {
                    // Only ClassCastException is caught here. Any other exception thrown by action
                    // ends this subscription.
                    action.accept((T) payload);
                } catch (ClassCastException e) {
                    Log.e("RxManager", "event " + event, e);
                }
            }
        }));
    }

    /**
     * A null payload cannot travel through Rx and is dropped.
     */
    public void post(String event, Object payload) {
        if (payload != null) {
            subject(event).onNext(payload);
        }
    }

    public void clear() {
        // clear() is used rather than dispose(), so on() still works afterwards.
        mDisposables.clear();
    }
}
