/*
 * Stand-in for RxGalleryFinal's RxBusResultDisposable (cn.finalteam.rxgalleryfinal is not
 * served): a subscriber to a gallery result, handed each event through onEvent.
 */
package cn.finalteam.rxgalleryfinal.rxbus;

import android.util.Log;

import cn.finalteam.rxgalleryfinal.rxbus.event.BaseResultEvent;

import io.reactivex.observers.DisposableObserver;

public abstract class RxBusResultDisposable<T extends BaseResultEvent> extends DisposableObserver<T> {

    @Override
    public void onNext(T t) {
        try {
            onEvent(t);
        } catch (Exception e) {
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e("RxBus", "result subscriber failed", e);
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onEvent(T t) throws Exception;
}
