/*
 * Base RxJava observer for one request. If loading is asked for, it shows a dialog on subscribe
 * and hides it when the stream ends. Any Throwable is converted to an ApiException and passed to
 * the abstract onError(ApiException). Subclasses still implement onNext.
 */
package com.solravo.gagaliang.net;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.dialog.LoadingProgressDialog;
import com.solravo.gagaliang.net.file.exception.ExceptionHandler;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one request: shows a loading dialog while it runs when asked, and hands errors on as
 * ApiException (see ExceptionHandler).
 */
public abstract class BaseObserver<T> implements Observer<T> {

    private Dialog mLoading;

    public BaseObserver(Context context, boolean showLoading) {
        // A dialog needs an Activity window, so any other context quietly gets no loading dialog.
        if (showLoading && context instanceof Activity) {
            mLoading = new LoadingProgressDialog(context, R.style.LoadingDialog);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (mLoading != null) {
            mLoading.show();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Hides the dialog first, so it is gone even if the subclass's handler throws.
        hideLoading();
        onError(ExceptionHandler.handleException(e));
    }

    @Override
    public void onComplete() {
        hideLoading();
    }

    private void hideLoading() {
        // Checking isShowing makes a repeated call harmless.
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    public abstract void onError(ApiException e);
}
