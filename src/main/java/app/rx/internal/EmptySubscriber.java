package app.rx.internal;

import j7.r_2;
import j7.y_2;

public enum EmptySubscriber implements j7.g_2, r_2, j7.i, y_2, j7.c_2, D8.b_2, l7.b_2 {
    INSTANCE;

    /**
     * Disposes any incoming subscription at once, so nothing is ever delivered.
     */
    @Override
    public void onSubscribe(l7.b_2 d) {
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
        // Errors go to J3.f_2.u instead of being ignored.
        J3.f_2.u(t);
    }

    @Override
    public void onComplete() {
        // no op
    }

    @Override
    public void a(D8.b_2 s) {
        // Upstream subscriptions are cancelled immediately, and requests are ignored.
        s.cancel();
    }

    @Override
    public void b(long n) {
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
}
