/*
 * Callback pair: onSuccess receives the parsed value, onError an ApiException.
 */
package com.solravo.gagaliang.net;

public interface RxNetCallback<T> {
    void onSuccess(T t);

    void onError(ApiException apiException);
}
