/*
 * Wraps the shopping-cart endpoints of ShoppingNetService behind one shared ShoppingDao. Each
 * public method builds the Retrofit service through NetworkRequest and gets the Observable for one
 * call. It runs that call on the io scheduler and delivers results on the Android main thread. An
 * anonymous BaseObserver adds each subscription's Disposable to disposables, unwraps the
 * BaseResponse and hands its data to the caller's RxNetCallback, or forwards an ApiException to
 * onError. The five methods differ only in the service method they call and its parameters; the
 * optional trailing boolean is passed to BaseObserver as its second constructor argument.
 */
package com.solravo.gagaliang.shopping.net;

import android.content.Context;

import com.solravo.gagaliang.net.ApiException;
import com.solravo.gagaliang.net.BaseObserver;
import com.solravo.gagaliang.net.BaseRequestDao;
import com.solravo.gagaliang.net.BaseResponse;
import com.solravo.gagaliang.net.CommonNetBean;
import com.solravo.gagaliang.net.NetworkRequest;
import com.solravo.gagaliang.net.RxNetCallback;
import com.solravo.gagaliang.shopping.bean.ShoppingDataBean;
import com.solravo.gagaliang.shopping.body.ShoppingBody;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ShoppingDao extends BaseRequestDao {

    /**
     * Lazily created shared instance; it stays null until the first getInstance call.
     */
    private static ShoppingDao dao;

    public static ShoppingDao getInstance() {
        // Creates the instance on the first call only; every later call returns that same object.
        if (dao == null) {
            dao = new ShoppingDao();
        }
        return dao;
    }

    /**
     * 添加商品到购物车
     *
     * @param context  上下文
     */
    public void addShoppingCart(Context context, String sessionId, ShoppingBody shoppingBody,
                                RxNetCallback<CommonNetBean<Boolean>> rxNetCallback, boolean... isCanCancel) {

        // isCanCancel is optional: with no argument or a null array the flag stays false,
        // otherwise only the first value counts, e.g. passing true, false gives true.
        boolean bIsCanCancel = false;
        if (isCanCancel != null && isCanCancel.length > 0) {
            bIsCanCancel = isCanCancel[0];
        }

        // Builds the Retrofit service for the shop API base path; the relative paths declared in
        // ShoppingNetService are resolved against it.
        ShoppingNetService netService = NetworkRequest.getNetService(context, ShoppingNetService.class,
                "https://www.shop.example/api/");
        // Only builds the request; with Retrofit's RxJava adapter nothing is sent until the
        // subscribe below.
        Observable<BaseResponse<CommonNetBean<Boolean>>> observable = netService.addShoppingCart(sessionId, shoppingBody);

        // The request runs and is disposed on the io scheduler, while observeOn moves onNext and
        // onError to the main thread so the callback may touch views.
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<CommonNetBean<Boolean>>>(context, bIsCanCancel) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Runs after BaseObserver's own onSubscribe handling, then keeps the
                        // Disposable in disposables together with those of other requests.
                        disposables.add(d);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        // BaseObserver delivers failures as ApiException, which is forwarded
                        // unchanged to the caller.
                        rxNetCallback.onError(ex);
                    }

                    @Override
                    public void onNext(BaseResponse<CommonNetBean<Boolean>> response) {

                        // Only the data part of the BaseResponse reaches the caller; with a null
                        // callback the result is dropped.
                        if (rxNetCallback != null) {
                            rxNetCallback.onSuccess(response.getData());
                        }
                    }
                });
    }


    /**
     * 删除购物车条目
     *
     * @param context   上下文
     */
    public void deleteShoppingCart(Context context, String sessionId, long bodyId,
                                   RxNetCallback<CommonNetBean<Boolean>> rxNetCallback, boolean... isCanCancel) {

        // Same optional-flag handling as in addShoppingCart: first value or false.
        boolean bIsCanCancel = false;
        if (isCanCancel != null && isCanCancel.length > 0) {
            bIsCanCancel = isCanCancel[0];
        }

        ShoppingNetService netService = NetworkRequest.getNetService(context, ShoppingNetService.class,
                "https://www.shop.example/api/");
        // bodyId fills the {id} path segment of the DELETE request.
        Observable<BaseResponse<CommonNetBean<Boolean>>> observable =
                netService.deleteShoppingCart(sessionId, bodyId);

        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<CommonNetBean<Boolean>>>(context, bIsCanCancel) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Registered like the other requests so this deletion can be disposed
                        // along with them.
                        disposables.add(d);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        rxNetCallback.onError(ex);
                    }

                    @Override
                    public void onNext(BaseResponse<CommonNetBean<Boolean>> response) {

                        if (rxNetCallback != null) {
                            rxNetCallback.onSuccess(response.getData());
                        }
                    }
                });
    }


    /**
     * 添加商品数量
     *
     * @param context   上下文
     * @param goodsId   商品id
     * @param goodsNum  商品数量
     */
    public void addPartsNumShoppingCart(Context context, String sessionId, long goodsId, long goodsNum,
                                        RxNetCallback<CommonNetBean<Boolean>> rxNetCallback, boolean... isCanCancel) {

        boolean bIsCanCancel = false;
        if (isCanCancel != null && isCanCancel.length > 0) {
            bIsCanCancel = isCanCancel[0];
        }

        ShoppingNetService netService = NetworkRequest.getNetService(context, ShoppingNetService.class,
                "https://www.shop.example/api/");
        // goodsId and goodsNum fill the {id} and {count} path segments of the increase request.
        Observable<BaseResponse<CommonNetBean<Boolean>>> observable =
                netService.addPartsNumShoppingCart(sessionId, goodsId, goodsNum);

        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<CommonNetBean<Boolean>>>(context, bIsCanCancel) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Registered in disposables like the other requests.
                        disposables.add(d);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        rxNetCallback.onError(ex);
                    }

                    @Override
                    public void onNext(BaseResponse<CommonNetBean<Boolean>> response) {

                        if (rxNetCallback != null) {
                            rxNetCallback.onSuccess(response.getData());
                        }
                    }
                });
    }

    /**
     * 减少商品数量
     *
     * @param context   上下文
     * @param goodsId   商品id
     * @param goodsNum  商品数量
     */
    public void reducePartsNumShoppingCart(Context context, String sessionId, long goodsId, long goodsNum,
                                           RxNetCallback<CommonNetBean<Boolean>> rxNetCallback, boolean... isCanCancel) {

        boolean bIsCanCancel = false;
        if (isCanCancel != null && isCanCancel.length > 0) {
            bIsCanCancel = isCanCancel[0];
        }

        ShoppingNetService netService = NetworkRequest.getNetService(context, ShoppingNetService.class,
                "https://www.shop.example/api/");
        // goodsId and goodsNum fill the {id} and {count} path segments of the reduce request.
        Observable<BaseResponse<CommonNetBean<Boolean>>> observable =
                netService.reducePartsNumShoppingCart(sessionId, goodsId, goodsNum);

        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<CommonNetBean<Boolean>>>(context, bIsCanCancel) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Registered in disposables like the other requests.
                        disposables.add(d);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        rxNetCallback.onError(ex);
                    }

                    @Override
                    public void onNext(BaseResponse<CommonNetBean<Boolean>> response) {

                        if (rxNetCallback != null) {
                            rxNetCallback.onSuccess(response.getData());
                        }
                    }
                });
    }


    /**
     * 获取购物车列表数据
     * @param context 上下文
     */
    public void getShoppingDataList(Context context, String sessionId,
                                    RxNetCallback<ShoppingDataBean> rxNetCallback, boolean... isCanCancel) {

        // Same optional-flag handling as the cart methods above.
        boolean bIsCanCancel = false;
        if (isCanCancel != null && isCanCancel.length > 0) {
            bIsCanCancel = isCanCancel[0];
        }

        ShoppingNetService netService = NetworkRequest.getNetService(context, ShoppingNetService.class, "https://www.shop.example/api/");
        // The list request sends only the session header, and its data is a ShoppingDataBean
        // rather than a CommonNetBean<Boolean>.
        Observable<BaseResponse<ShoppingDataBean>> observable =
                netService.getShoppingDataList(sessionId);

        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<ShoppingDataBean>>(context, bIsCanCancel) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        rxNetCallback.onError(ex);
                    }

                    @Override
                    public void onNext(BaseResponse<ShoppingDataBean> response) {

                        if (rxNetCallback != null) {
                            // The caller receives the ShoppingDataBean taken out of the
                            // BaseResponse.
                            rxNetCallback.onSuccess(response.getData());
                        }
                    }
                });
    }

}
