/*
 * Stand-in for RxGalleryFinal's RxBus (cn.finalteam.rxgalleryfinal is not served): an event bus
 * over an RxJava 2 PublishSubject, holding the subscriptions it is given until clear().
 */
package cn.finalteam.rxgalleryfinal.rxbus;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RxBus {

    private static final RxBus DEFAULT = new RxBus();

    private final Subject<Object> mBus = PublishSubject.create().toSerialized();
    private CompositeDisposable mDisposables = new CompositeDisposable();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        mBus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return mBus.ofType(eventType);
    }

    public void add(Disposable disposable) {
        mDisposables.add(disposable);
    }

    /** Disposes every subscription added so far. */
    public void clear() {
        mDisposables.dispose();
        mDisposables = new CompositeDisposable();
    }

    /** This stand-in posts no sticky events, so there are none to remove. */
    public void removeAllStickyEvents() {
    }
}
