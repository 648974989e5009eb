package app.rx.internal;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;

/**
 * Singleton that can act as any of the RxJava consumer types as well as a Subscription and a
 * Disposable. It refuses every upstream by disposing or cancelling it on subscribe, drops values,
 * success and completion, and forwards errors to RxJavaPlugins.
 */
public enum EmptySubscriber implements io.reactivex.FlowableSubscriber, Observer, io.reactivex.MaybeObserver, SingleObserver, io.reactivex.CompletableObserver, org.reactivestreams.Subscription, io.reactivex.disposables.Disposable {
    INSTANCE;

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        d.dispose();
    }

    @Override
    public void onSuccess(Object t) {
        // no op
    }

    @Override
    public void onNext(Object t) {
        // no op
    }

    @Override
    public void onError(Throwable t) {
        // Errors go to RxJavaPlugins.onError instead of being ignored.
        io.reactivex.plugins.RxJavaPlugins.onError(t);
    }

    @Override
    public void onComplete() {
        // no op
    }

    @Override
    public void onSubscribe(org.reactivestreams.Subscription s) {
        s.cancel();
    }

    @Override
    public void request(long n) {
        // no op
    }

    @Override
    public void cancel() {
        // no op
    }

    @Override
    public void dispose() {
        // no op
    }

    @Override
    public boolean isDisposed() {
        // Always reports disposed, since it accepts nothing and holds nothing to release.
        return true;
    }
}
