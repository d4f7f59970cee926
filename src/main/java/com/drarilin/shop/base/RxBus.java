/*
 * Holds one process-wide subject: post pushes an event into it, and toObservable gives a stream
 * filtered to one class. Subscribers receive only events posted after they subscribe, since a
 * PublishSubject keeps no history.
 */
package com.drarilin.shop.base;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * App-wide event bus on RxJava: post sends an event to every subscriber of its type.
 */
public class RxBus {

    /**
     * volatile so that the double-checked lock in getDefault never hands out a half-built
     * instance.
     */
    private static volatile RxBus defaultInstance;

    private final Subject<Object, Object> bus;

    private RxBus() {
        // SerializedSubject lets post be called from several threads at once.
        bus = new SerializedSubject<>(PublishSubject.create());
    }

    public static RxBus getDefault() {
        if (defaultInstance == null) {
            synchronized (RxBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxBus();
                }
            }
        }
        return defaultInstance;
    }

    public void post(Object o) {
        bus.onNext(o);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType keeps the events that are instances of eventType, subclasses included, and casts
        // them.
        return bus.ofType(eventType);
    }
}
