/*
 * Gives request classes a shared CompositeDisposable; onDisposed clears it, cancelling
 * subscriptions while keeping it reusable.
 */
package com.solravo.gagaliang.net;

import io.reactivex.disposables.CompositeDisposable;

public class BaseRequestDao {
    public CompositeDisposable disposables = new CompositeDisposable();

    public void onDisposed(){
        if (disposables != null){
            disposables.clear();//清除集合内的所有订阅
        }
    }
}
