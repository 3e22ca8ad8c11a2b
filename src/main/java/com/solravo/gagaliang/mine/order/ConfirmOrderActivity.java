/*
 * Runs the shop's order confirmation screen. It starts either from one product id with a count or
 * from a serializable list of cart rows, fills the commodity list, asks the server for an order
 * preview and shows the total. A default address loads alongside and can be replaced by one picked
 * from the address list. Coupons are picked per row on a coupon screen, and the static
 * request-code and choice fields match that result back to its row. Paying creates the order, then
 * fetches WeChat or Alipay prepay data for the returned string and starts the payment; Alipay
 * results come back through mPayHandler.
 */
package com.solravo.gagaliang.mine.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.base.BaseActivity;
import com.solravo.gagaliang.classify.bean.response.ClassifyPhoneListDataBean;
import com.solravo.gagaliang.index.bean.ClassifyPhoneDataBean;
import com.solravo.gagaliang.index.net.IndexDao;
import com.solravo.gagaliang.launch.LaunchMainActivity;
import com.solravo.gagaliang.mine.address.AddressListActivity;
import com.solravo.gagaliang.mine.address.bean.AddressInfoDataBean;
import com.solravo.gagaliang.mine.address.net.AddressDao;
import com.solravo.gagaliang.mine.coupon.CouponListActivity;
import com.solravo.gagaliang.mine.coupon.bean.CouponListDataBean;
import com.solravo.gagaliang.mine.order.adapter.OrderCommodityListAdapter;
import com.solravo.gagaliang.mine.order.bean.OrderPreviewDataBean;
import com.solravo.gagaliang.mine.order.body.CreateOrderBody;
import com.solravo.gagaliang.mine.order.net.OrderDao;
import com.solravo.gagaliang.mine.utils.UserUtils;
import com.solravo.gagaliang.net.ApiException;
import com.solravo.gagaliang.net.CommonNetBean;
import com.solravo.gagaliang.net.RxNetCallback;
import com.solravo.gagaliang.shopping.bean.ShoppingDataBean;
import com.solravo.gagaliang.utils.AppManager;
import com.solravo.gagaliang.utils.LogUtils;
import com.solravo.gagaliang.utils.StringUtilis;
import com.solravo.gagaliang.utils.ToastUtil;
import com.solravo.gagaliang.utils.payutils.AlipayManager;
import com.solravo.gagaliang.utils.payutils.PayResult;
import com.solravo.gagaliang.utils.payutils.WxPayUtile;
import com.solravo.gagaliang.utils.payutils.response.PrepayBean;
import com.solravo.gagaliang.view.utils.ItemDecorationUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 商城确认订单页面.
 */
public class ConfirmOrderActivity extends BaseActivity {

    /**
     * Intent extra keys. initDatas tests the id key first, so an intent carrying both an id and a
     * list takes the single-product path.
     */
    private static final String ORDER_COMMODITY_DATAS = "ORDER_COMMODITY_DATAS";
    private static final String ORDER_COMMODITY_COUNT = "ORDER_COMMODITY_COUNT";
    private static final String ORDER_COMMODITY_ID = "ORDER_COMMODITY_ID";
    /**
     * Serves as the request code for the address screen. In onActivityResult it is also the result
     * code that must come back before any result, address or coupon, is handled.
     */
    private static final int SELECT_ADDRESS_REQUESTCODE = 1;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_name_phone)
    TextView tvNamePhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_not_address)
    TextView tvNotAddress;
    @BindView(R.id.rl_address_msg)
    RelativeLayout rlAddressMsg;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.btn_pay_order)
    Button btnPayOrder;
    @BindView(R.id.rv_order_info)
    RecyclerView rvOrderCommodity;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    /**
     * Holds the rows that getProductParamsBeans turns into order params. onDestroy sets it to
     * null, and the network callbacks test for that to drop responses that arrive late.
     */
    private OrderCommodityListAdapter mOrderCommodityListAdapter;
    /**
     * Null until the default address loads or the user picks one. orderPay will not create an
     * order while it is null.
     */
    private AddressInfoDataBean.AddressInfo mAddressInfo;
    /**
     * Set only on the single-product path, after the product fetch returns result code 200.
     */
    private ClassifyPhoneDataBean mClassifyPhoneDataBean;

    /**
     * Quantity read from the count extra. It is 0 when that extra is absent.
     */
    private int mCount = 0;

    /**
     * Views must be bound and the adapter created before initDatas, because the list path puts
     * intent rows straight into the adapter; initListener also needs the adapter to exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_activity_confirm_order);
        ButterKnife.bind(this);
        initViews();
        initDatas();
        initListener();
    }

    /**
     * mPayType starts at 0, which is PAY_TYPE_ALIPAY, so paying without tapping either payment row
     * goes through Alipay.
     */
    private static final int PAY_TYPE_ALIPAY = 0;
    private static final int PAY_TYPE_WX = 1;
    private int mPayType;

    /**
     * Sets the title and attaches the commodity list with a vertical gray_e3 divider one x1
     * dimension high.
     */
    private void initViews() {
        tvTitle.setText(R.string.order_comfirm);
        mOrderCommodityListAdapter = new OrderCommodityListAdapter(mContext);
        rvOrderCommodity.setLayoutManager(new LinearLayoutManager(mContext));
        rvOrderCommodity.setAdapter(mOrderCommodityListAdapter);
        new ItemDecorationUtils.Builder(mContext)
                .setColorId(R.color.gray_e3)
                .setDividerType(ItemDecorationUtils.VERTICAL)
                .setDividerHeight(mContext.getResources().getDimensionPixelOffset(R.dimen.x1))
                .setItemDecoration(rvOrderCommodity);
    }

    private void initListener() {
        // Each coupon tap opens the coupon screen for that row. The adapter's getCouponIds list is
        // handed to that screen alongside the row's product id.
        mOrderCommodityListAdapter.setOnCouponClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row position comes from the clicked view's tag, so the adapter must tag its
                // coupon views with an Integer position.
                int position = (int) v.getTag();
                // The request code encodes the row: row 2 gives 1000 + 2 = 1002, and
                // onActivityResult subtracts 1000 to find the row again.
                SELECT_COUPON_BASE_REQUESTCODE_SELECT = SELECT_COUPON_BASE_REQUESTCODE + position;
                // Reset before launching, so a choice left over from an earlier pick is not
                // applied if the coupon screen returns without setting it.
                isUseCoupo = 0;
                List<Long> couponIds = mOrderCommodityListAdapter.getCouponIds();
                CouponListActivity.goToSelectedCoupon(ConfirmOrderActivity.this,
                        (ArrayList<Long>) couponIds,
                        mOrderCommodityListAdapter.getDatas().get(position).getId(),
                        SELECT_COUPON_BASE_REQUESTCODE_SELECT);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initDatas() {
        // Three cases. An id extra fetches that product, and a missing id defaults to -1 and
        // closes the screen. A list extra with no rows also closes it. No known extra closes it as
        // well.
        if (getIntent().hasExtra(ORDER_COMMODITY_ID)) {
            mCount = getIntent().getIntExtra(ORDER_COMMODITY_COUNT, 0);
            long productId = getIntent().getLongExtra(ORDER_COMMODITY_ID, -1);
            if (productId == -1) {
                finish();
                return;
            }
            getProductInfo(productId);
        } else if (getIntent().hasExtra(ORDER_COMMODITY_DATAS)) {
            List<ClassifyPhoneListDataBean.BussDataBean> datas = (List<ClassifyPhoneListDataBean.BussDataBean>) getIntent().getSerializableExtra(ORDER_COMMODITY_DATAS);
            if (datas.size() < 1) {
                finish();
                return;
            }
            // On the list path the rows go into the adapter before orderPreview, because the
            // preview body is built from the adapter rows. On the id path the preview waits until
            // the product fetch has filled them.
            mOrderCommodityListAdapter.addAllNotifyChanged(datas);
            orderPreview();
        } else {
            finish();
        }
        getDefAddress();
    }

    /**
     * A null address shows the "no address" hint and blanks both text fields, so a previous
     * address is not left on screen. Otherwise the contact name and phone are joined by a tab.
     */
    private void upAddressView() {
        if (mAddressInfo == null) {
            tvNotAddress.setVisibility(View.VISIBLE);
            tvAddress.setText("");
            tvNamePhone.setText("");
        } else {
            tvNotAddress.setVisibility(View.GONE);
            tvAddress.setText(mAddressInfo.getCompleteAddress());
            tvNamePhone.setText(mAddressInfo.getContactName() + "\t" + mAddressInfo.getTelNumber());
        }
    }

    /**
     * Replaces whatever rows the adapter holds with the single fetched product. It does nothing if
     * the fetch has not succeeded yet.
     */
    private void setOrderData() {
        if (mClassifyPhoneDataBean == null) {
            return;
        }
        mOrderCommodityListAdapter.getDatas().clear();
        mOrderCommodityListAdapter.addNotifyChanged(mClassifyPhoneDataBean.getBussData());
    }

    @OnClick({R.id.ivBack, R.id.rl_address_msg, R.id.ll_wx, R.id.ll_alipay, R.id.btn_pay_order})
    public void onViewClicked(View view) {
        // Pay type rows only change mPayType and the radio images. The pay button starts order
        // creation.
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.rl_address_msg:
                AddressListActivity.goToAddressList(this, mAddressInfo, SELECT_ADDRESS_REQUESTCODE);
                break;
            case R.id.ll_wx:
                switchPay(PAY_TYPE_WX);
                break;
            case R.id.ll_alipay:
                switchPay(PAY_TYPE_ALIPAY);
                break;
            case R.id.btn_pay_order:
                orderPay();
                break;
        }
    }

    private void getProductInfo(long productId) {
        // A result code of 200 means success; any other code shows the server's errMsg. The null
        // adapter check discards a response that arrives after onDestroy.
        IndexDao.getInstance().productInfo(mContext,
                productId, new RxNetCallback<ClassifyPhoneDataBean>() {
                    @Override
                    public void onSuccess(ClassifyPhoneDataBean classifyPhoneDataBean) {
                        if (mOrderCommodityListAdapter == null) {
                            return;
                        }
                        if (200 == classifyPhoneDataBean.getResultCode()) {
                            mClassifyPhoneDataBean = classifyPhoneDataBean;
                            // The count from the intent is copied onto the fetched product before
                            // the preview, so the preview body carries it. It is 0 when the count
                            // extra is missing. The row title shows categoryParentName, which the
                            // cart path fills with the product name; so does this one.
                            mClassifyPhoneDataBean.getBussData().setPurchaseQuantity(mCount);
                            mClassifyPhoneDataBean.getBussData().setCategoryParentName(mClassifyPhoneDataBean.getBussData().getProductName());
                            setOrderData();
                            orderPreview();
                        } else {
                            //错误
                            ToastUtil.showLongToast(classifyPhoneDataBean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        //错误
                        ToastUtil.showLongToast(getString(R.string.net_error, e.getMessage() + ""));
                    }
                }, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Nothing is handled unless resultCode equals 1, the value of SELECT_ADDRESS_REQUESTCODE,
        // and this holds for coupon results too.
        if (resultCode == SELECT_ADDRESS_REQUESTCODE) {
            // Only the last coupon request launched is recognised, since
            // SELECT_COUPON_BASE_REQUESTCODE_SELECT is overwritten on each tap. Coupon codes start
            // at 1000, so they cannot clash with the address code 1.
            if (requestCode == SELECT_COUPON_BASE_REQUESTCODE_SELECT) {
                // When isUseCoupo is 1, the coupon from "RETURN_SELECTED_DATAS" is attached to the
                // row. When it is 2, the row's coupon is cleared. When it is still 0, nothing
                // changes. Either change recomputes the total locally, without a new preview
                // request.
                if (isUseCoupo == 1) {
                    //选择了优惠卷
                    CouponListDataBean.CouponData couponData = (CouponListDataBean.CouponData) data.getSerializableExtra("RETURN_SELECTED_DATAS");
                    ClassifyPhoneListDataBean.BussDataBean bussDataBean = mOrderCommodityListAdapter.getDatas().get(requestCode - SELECT_COUPON_BASE_REQUESTCODE);
                    bussDataBean.setCouponData(couponData);
                    mOrderCommodityListAdapter.notifyDataSetChanged();
                    upTotalPrice();
                } else if (isUseCoupo == 2) {
                    //不使用优惠卷
                    mOrderCommodityListAdapter.getDatas().get(requestCode - SELECT_COUPON_BASE_REQUESTCODE).setCouponData(null);
                    mOrderCommodityListAdapter.notifyDataSetChanged();
                    upTotalPrice();
                }
            } else if (requestCode == SELECT_ADDRESS_REQUESTCODE) {
                // The picked address replaces the current one and the address block is redrawn.
                mAddressInfo = (AddressInfoDataBean.AddressInfo) data.getSerializableExtra("SELECT_ADDRESS_DATA");
                upAddressView();
            }
        }
    }

    /**
     * Shows only the first element of getAllTotalMoney, clamped at zero. For example, -5.0 is
     * displayed as 0.0, and a total of 12.5 is passed to the format string as "12.5".
     */
    private void upTotalPrice() {
        double[] doubles = mOrderCommodityListAdapter.getAllTotalMoney();
        double money = doubles[0];
        if (money < 0) {
            money = 0;
        }
        tvMoney.setText(getString(R.string.index_parts_money, money + ""));
    }

    /**
     * Any value other than PAY_TYPE_WX shows Alipay as selected. The stored value is read again
     * when the order response arrives.
     */
    private void switchPay(int payTypeWx) {
        mPayType = payTypeWx;
        if (payTypeWx == PAY_TYPE_WX) {
            ivWx.setImageResource(R.drawable.sc_rb_s);
            ivAlipay.setImageResource(R.drawable.sc_rb_n);
        } else {
            ivWx.setImageResource(R.drawable.sc_rb_n);
            ivAlipay.setImageResource(R.drawable.sc_rb_s);
        }
    }

    /**
     * 获取默认地址
     */
    private void getDefAddress() {
        // Without a session id no request is made and the address stays null. Server or network
        // failures are only logged, so the user then sees the no-address hint.
        String sessionId = UserUtils.getSessionId();
        if (StringUtilis.isEmpty(sessionId)) {
            return;
        }

        AddressDao.getInstance().getDefAddress(mContext,
                sessionId, new RxNetCallback<AddressInfoDataBean>() {
                    @Override
                    public void onSuccess(AddressInfoDataBean addressInfoDataBean) {
                        if (200 == addressInfoDataBean.getResultCode()) {
                            mAddressInfo = addressInfoDataBean.getBussData();
                            upAddressView();
                        } else {
                            //错误
                            LogUtils.i(TAG, addressInfoDataBean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        //错误
                        LogUtils.i(TAG, e.getMessage());
                    }
                });
    }


    /**
     * 订单预览
     */
    private void orderPreview() {
        // The preview body carries only row params, with no address. A 200 response goes into the
        // adapter and then the total is recomputed. Without a session id the preview is skipped
        // and the total is never set.
        String sessionId = UserUtils.getSessionId();
        if (StringUtilis.isEmpty(sessionId)) {
            return;
        }
        CreateOrderBody orderBody = new CreateOrderBody(getProductParamsBeans());
        OrderDao.getInstance().getOrderPreview(mContext,
                sessionId, orderBody, new RxNetCallback<OrderPreviewDataBean>() {
                    @Override
                    public void onSuccess(OrderPreviewDataBean orderPreviewDataBean) {
                        if (mOrderCommodityListAdapter == null) {
                            return;
                        }
                        if (200 == orderPreviewDataBean.getResultCode()) {
                            mOrderCommodityListAdapter.setOrderPreviewData(orderPreviewDataBean);
                            upTotalPrice();
                        } else {
                            LogUtils.i(TAG, "错误：" + orderPreviewDataBean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        LogUtils.i(TAG, "错误：" + e.getMessage());
                    }
                });
    }


    /**
     * 订单支付
     */
    private void orderPay() {
        // There is no session check feedback. A missing address shows a toast and stops here,
        // before any order is created.
        String sessionId = UserUtils.getSessionId();
        if (StringUtilis.isEmpty(sessionId)) {
            return;
        }

        if (mAddressInfo == null) {
            ToastUtil.showLongToast(R.string.order_not_address);
            return;
        }

        // The create body adds the address id to the same row params used by the preview.
        CreateOrderBody orderBody = new CreateOrderBody(mAddressInfo.getId(), getProductParamsBeans());
        OrderDao.getInstance().createOrder(mContext,
                sessionId, orderBody, new RxNetCallback<CommonNetBean<String>>() {
                    @Override
                    public void onSuccess(CommonNetBean<String> stringCommonNetBean) {
                        if (mOrderCommodityListAdapter == null) {
                            return;
                        }
                        if (200 == stringCommonNetBean.getResultCode()) {
                            //支付操作
                            if (mPayType == PAY_TYPE_WX) {
                                payWX(stringCommonNetBean.getBussData());
                            } else {
                                payAlipay(stringCommonNetBean.getBussData());
                            }
                            LogUtils.i(TAG, "成功：" + stringCommonNetBean.getBussData());
                        } else {
                            ToastUtil.showLongToast(stringCommonNetBean.getErrMsg());
                            LogUtils.i(TAG, "错误：" + stringCommonNetBean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        LogUtils.i(TAG, "错误：" + e.getMessage());
                        ToastUtil.showLongToast(getString(R.string.net_error, "" + e.getMessage()));
                    }
                }, true);
    }

    /**
     * Builds one param per adapter row, in list order, from the row's purchase quantity, product
     * id and user coupon id. An empty adapter yields an empty list.
     */
    private List<CreateOrderBody.ProductParamsBean> getProductParamsBeans() {
        List<CreateOrderBody.ProductParamsBean> params = new ArrayList<>();
        for (ClassifyPhoneListDataBean.BussDataBean data : mOrderCommodityListAdapter.getDatas()) {
            params.add(new CreateOrderBody.ProductParamsBean(data.getPurchaseQuantity(),
                    data.getId(), data.getUserCouponId()));
        }
        return params;
    }

    @Override
    protected void onDestroy() {
        // Setting the adapter to null is the signal the pending network callbacks check before
        // touching the views.
        super.onDestroy();
        if (mOrderCommodityListAdapter != null) {
            mOrderCommodityListAdapter.release();
            mOrderCommodityListAdapter = null;
        }
        mAddressInfo = null;
        mClassifyPhoneDataBean =null;


        // A null token removes every pending message and runnable from mHandler before the
        // reference is dropped. mPayHandler is only nulled, not cleared.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        mPayHandler = null;
    }




    /**
     * 直接进行支付
     *  goToConfirmOrder
     * @param mContext 启动页面的上下文
     */
    public static void goToConfirmOrder(Context mContext, int count, long id){
            // Single-product entry. The id extra makes initDatas fetch this product, and count
            // becomes mCount.
            Intent mIntent = new Intent(mContext, ConfirmOrderActivity.class);
            mIntent.putExtra(ORDER_COMMODITY_COUNT,count);
            mIntent.putExtra(ORDER_COMMODITY_ID,id);
            mContext.startActivity(mIntent);
    }


    /**
     * Cart entry. Each shopping row becomes a list row with its image, price, type, count and
     * product id, and the product name goes into categoryParentName, which the row title shows.
     */
    public static void goToConfirmOrder(Context mContext, List<ShoppingDataBean.ShoppingInfo> shoppingInfos){
        List<ClassifyPhoneListDataBean.BussDataBean> selectedDatas = new ArrayList<>();
        for (ShoppingDataBean.ShoppingInfo shoppingInfo: shoppingInfos) {
            ClassifyPhoneListDataBean.BussDataBean data = new ClassifyPhoneListDataBean.BussDataBean();
            data.setCoverImageUrl(shoppingInfo.getProductImage());
            data.setSalePrice(shoppingInfo.getProductPrice());
            data.setCategoryParentName(shoppingInfo.getProductName());
            data.setProductType(shoppingInfo.getProductType());
            data.setPurchaseQuantity(shoppingInfo.getCount());
            data.setId(shoppingInfo.getProductId());

            selectedDatas.add(data);
        }

        Intent mIntent = new Intent(mContext, ConfirmOrderActivity.class);
        // selectedDatas is an ArrayList, which is Serializable, so the cast holds. An empty
        // shoppingInfos list makes the opened screen finish at once.
        mIntent.putExtra(ORDER_COMMODITY_DATAS, (Serializable) selectedDatas);
        mContext.startActivity(mIntent);
    }


    /**
     * 选择优惠卷相关内容.
     *
     */
    public static final int SELECT_COUPON_BASE_REQUESTCODE = 1000;
    /**
     * Static, so it is shared by every instance. It holds the request code of the most recent
     * coupon pick.
     */
    public static int SELECT_COUPON_BASE_REQUESTCODE_SELECT = SELECT_COUPON_BASE_REQUESTCODE;

    /**
     *  0为初始化，1使用优惠卷。2不使用优惠卷
     */
    public static int isUseCoupo = 0;


    /**
     * 支付宝支付结果处理
     */
    @SuppressLint("HandlerLeak")
    private Handler mPayHandler = new Handler(){
        // Only what == 1 is handled, and msg.obj must be the Map of Alipay result fields. A "9000"
        // success, and any status other than "8000", opens the order list when AppManager's
        // notFinishActivity check for LaunchMainActivity returns true. A pending "8000" only shows
        // a toast and stays on this screen.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    LogUtils.i(TAG, "支付状态：" + payResult.toString());
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if(AppManager.getAppManager().notFinishActivity(LaunchMainActivity.class)) {
                            MyOrderActivity.goToMyOrder(mContext);
                        }
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(mContext, R.string.order_recharge_load_pay, Toast.LENGTH_SHORT).show();
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            Toast.makeText(mContext, payResult.getMemo(), Toast.LENGTH_SHORT).show();
                            if(AppManager.getAppManager().notFinishActivity(LaunchMainActivity.class)) {
                                MyOrderActivity.goToMyOrder(mContext);
                            }
                        }
                    }
                    break;
            }
        }
    };


    /**
     * 支付宝支付
     */
    private void payAlipay(String bussData) {
        // The order string from createOrder is sent for Alipay prepay data. On code 200 its
        // payInfo and mPayHandler go to AlipayManager, so the payment result is posted back to the
        // handler above.
        String sessionId = UserUtils.getSessionId();
        if (StringUtilis.isEmpty(sessionId)) {
            return;
        }
        OrderDao.getInstance().payAlipay(mContext,
                sessionId, bussData, new RxNetCallback<PrepayBean>() {
                    @Override
                    public void onSuccess(PrepayBean prepayBean) {
                        if (200 == prepayBean.getResultCode()) {
                            AlipayManager.getInstance(mContext,
                                    prepayBean.getBussData().getPayInfo(), mPayHandler).doOrder();
                        } else {
                            ToastUtil.showLongToast(prepayBean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.showLongToast(getString(R.string.net_error, "" + e.getMessage()));
                    }
                }, true);
    }

    /**
     * 微信支付
     */
    private void payWX(String bussData) {
        // The same app id goes into the server prepay request and into the installed-app check. If
        // that check fails, the user gets a toast and no payment starts.
        String sessionId = UserUtils.getSessionId();
        if (StringUtilis.isEmpty(sessionId)) {
            return;
        }

        String wxAppId = "YOUR_WX_APP_ID";
        OrderDao.getInstance().payWX(mContext,
                sessionId, wxAppId, bussData, new RxNetCallback<PrepayBean>() {
                    @Override
                    public void onSuccess(PrepayBean prepayBean) {
                        if (200 == prepayBean.getResultCode()) {
                            if (WxPayUtile.checkInstallWXAPP(mContext, wxAppId)) {
                                new WxPayUtile(mContext, prepayBean.getBussData().
                                        getWXPayInfoBean()).doPay();
                            } else {
                                ToastUtil.showLongToast(R.string.order_pay_not_wx_app);
                            }
                        } else {
                            ToastUtil.showLongToast(prepayBean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.showLongToast(getString(R.string.net_error, "" + e.getMessage()));
                    }
                }, true);
    }
}
