/*
 * Turns any upstream error into an error Observable carrying the ApiException from
 * ExceptionHandler, so it fits an error-resume operator in an RxJava chain.
 */
package com.solravo.gagaliang.net.file.exception;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * ApiException 转换类
 */
public class HttpResponseFunc<T> implements Function<Throwable, Observable<T>> {
    @Override
    public Observable<T> apply(Throwable throwable) throws Exception{
        return Observable.error(ExceptionHandler.handleException(throwable));
    }
}
