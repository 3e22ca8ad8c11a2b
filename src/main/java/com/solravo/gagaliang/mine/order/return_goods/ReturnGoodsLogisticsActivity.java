/*
 * Shows the goods of an after-sale order and lets the buyer enter the return shipment's tracking
 * number, carrier and phone, then sends them to the server. The screen is opened through
 * goToReturnGoodsLogistics, which puts the after-sale record into the intent. onCreate binds
 * views, sets up the goods list, then reads that record and fills the list. The carrier is picked
 * from a wheel built from LogisticsCompanyType values, and two parallel lists keep the shown name
 * and the enum value at the same index. Submitting checks the session and each field, then posts a
 * LogisticsBody and closes the screen when the server accepts it.
 */
package com.solravo.gagaliang.mine.order.return_goods;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.solravo.gagaliang.R;
import com.solravo.gagaliang.base.BaseActivity;
import com.solravo.gagaliang.classify.bean.response.ClassifyPhoneListDataBean;
import com.solravo.gagaliang.mine.order.adapter.OrderCommodityListAdapter;
import com.solravo.gagaliang.mine.order.bean.OrderInfoItemListBean;
import com.solravo.gagaliang.mine.order.return_goods.bean.AfterSaleListDataBean;
import com.solravo.gagaliang.mine.order.return_goods.body.LogisticsBody;
import com.solravo.gagaliang.mine.order.return_goods.net.AfterSaleDao;
import com.solravo.gagaliang.mine.utils.UserUtils;
import com.solravo.gagaliang.net.ApiException;
import com.solravo.gagaliang.net.CommonNetBean;
import com.solravo.gagaliang.net.RxNetCallback;
import com.solravo.gagaliang.utils.LogisticsCompanyType;
import com.solravo.gagaliang.utils.StringUtilis;
import com.solravo.gagaliang.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ReturnGoodsLogisticsActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rv_order_info)
    RecyclerView rvOrderInfo;
    @BindView(R.id.et_logistics_id)
    EditText etLogisticsId;
    @BindView(R.id.et_logistics_company)
    TextView etLogisticsCompany;
    @BindView(R.id.et_phone)
    EditText etPhone;

    /**
     * Carrier picker; a new one is built on each tap of the carrier row and the reference is
     * dropped when it is dismissed.
     */
    private OptionsPickerView mOptions;

    private OrderCommodityListAdapter mOrderCommodityListAdapter;

    /**
     * Intent extra key written by goToReturnGoodsLogistics and read back by initData.
     */
    private static final String RETURN_GOODS_INFO = "RETURN_GOODS_INFO";
    private AfterSaleListDataBean.AfterSaleInfo mAfterSaleInfo;

    /**
     * Carrier display names and their enum values, filled in the same order by initData so index i
     * in one matches index i in the other; the picker reports only an index.
     */
    private List<String> mLogisticsComs = new ArrayList<>();
    private List<LogisticsCompanyType> mLogisticsTypes = new ArrayList<>();

    /**
     * Carrier chosen in the picker; its textCode is what gets submitted, while the label shows its
     * text.
     */
    private LogisticsCompanyType mLogisticsType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_return_goods_logistics);
        // Binding must come before initViews, which uses the bound views.
        ButterKnife.bind(this);
        // Views are set up first so that setDataView, reached from initData, finds the adapter
        // already created.
        initViews();
        initData();
    }

    private void initViews() {
        tvTitle.setText(R.string.order_info_apply_for_return);

        mOrderCommodityListAdapter = new OrderCommodityListAdapter(mContext);
        mOrderCommodityListAdapter.setmShowType("REFUND_STATE");
        rvOrderInfo.setLayoutManager(new LinearLayoutManager(mContext));
        rvOrderInfo.setAdapter(mOrderCommodityListAdapter);
        getResources().getDimensionPixelOffset(R.dimen.x20);
    }

    private void initData() {

        if (getIntent().hasExtra(RETURN_GOODS_INFO)) {
            // A null record under a present key leaves nothing to show, so the screen closes at
            // once.
            mAfterSaleInfo = (AfterSaleListDataBean.AfterSaleInfo) getIntent().getSerializableExtra(RETURN_GOODS_INFO);
            if (mAfterSaleInfo == null) {
                finish();
                return;
            }
        }

        // Both lists are appended in the enum's declaration order, which becomes the order of the
        // picker's rows.
        for (LogisticsCompanyType s : LogisticsCompanyType.values()) {
            mLogisticsComs.add(s.text);
            mLogisticsTypes.add(s);
        }

        setDataView();
    }

    private void setDataView() {
        if (mAfterSaleInfo == null) {
            return;
        }
        // Earlier rows are cleared so a repeated call does not duplicate items.
        mOrderCommodityListAdapter.getDatas().clear();
        // Each order item is copied into the bean type the adapter renders, and the order's
        // carrier is put on every row.
        for (OrderInfoItemListBean orderInfoItemListBean : mAfterSaleInfo.getOrderInfo().getOrderInfoItemList()) {
            ClassifyPhoneListDataBean.BussDataBean bean = new ClassifyPhoneListDataBean.BussDataBean();
            bean.setCoverImageUrl(orderInfoItemListBean.getProductImageUrl());
            bean.setCategoryParentName(orderInfoItemListBean.getProductName());
            bean.setSalePrice(orderInfoItemListBean.getSalePrice());
            bean.setOldPrice(orderInfoItemListBean.getOldPrice());
            bean.setPurchaseQuantity(orderInfoItemListBean.getCount());
            bean.setLogisticsCompany(mAfterSaleInfo.getOrderInfo().getLogisticsCompany());

            orderInfoItemListBean.getCount();

            mOrderCommodityListAdapter.add(bean);
        }
        // One refresh after all rows are added.
        mOrderCommodityListAdapter.notifyDataSetChanged();
    }


    /**
     * The record is stored as a Serializable extra, which initData reads back with
     * getSerializableExtra.
     */
    public static void goToReturnGoodsLogistics(Context context, AfterSaleListDataBean.AfterSaleInfo mAfterSaleInfo) {
        Intent intent = new Intent(context, ReturnGoodsLogisticsActivity.class);
        intent.putExtra(RETURN_GOODS_INFO, mAfterSaleInfo);
        context.startActivity(intent);
    }

    /**
     * Single click handler for the back arrow, the carrier row and the submit button; the binding
     * class routes all three ids here.
     */
    @OnClick({R.id.ivBack, R.id.ll_logistics_com, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ll_logistics_com:
                showChoicLogistics();
                break;
            case R.id.btn_commit:
                subimtLogistics();
                break;
        }
    }

    private void showChoicLogistics() {
        // Only the first wheel's index is used: choosing index 2 sets the label to
        // mLogisticsComs.get(2) and the type to mLogisticsTypes.get(2).
        mOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View view) {
                etLogisticsCompany.setText(mLogisticsComs.get(options1));
                mLogisticsType = mLogisticsTypes.get(options1);
            }
        }).setSubmitText(getString(R.string.confirm))
                .setCancelText(getString(R.string.cancel))
                .setSubCalSize(18)
                .setTitleSize(18)
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#333333"))
                .setContentTextSize(18)
                .setCyclic(false, false, false)
                .setSelectOptions(0)
                .setOutSideCancelable(false)
                .build();
        // Single-level picker: only the first wheel is filled, so option2 and options3 carry
        // nothing.
        mOptions.setPicker(mLogisticsComs);
        mOptions.show();
        // The dismiss listener is attached after show(); clearing the field on dismiss lets the
        // next tap build a fresh picker.
        mOptions.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                mOptions = null;
            }
        });
    }

    private void subimtLogistics() {
        // Without a session the submit ends quietly, with no message.
        String mSessionId = UserUtils.getSessionId();
        if (StringUtilis.isEmpty(mSessionId)) {
            return;
        }

        String logisticsId = etLogisticsId.getText().toString();
        if (StringUtilis.isEmpty(logisticsId)) {
            ToastUtil.showLongToast(R.string.order_return_goods_set_logistics_id_null);
            return;
        }

        // In this class the label is written only by the picker callback, which sets
        // mLogisticsType at the same time.
        String logisticsCom = etLogisticsCompany.getText().toString();
        if (StringUtilis.isEmpty(logisticsCom)) {
            ToastUtil.showLongToast(R.string.order_return_goods_set_logistics_com_null);
            return;
        }

        String phone = etPhone.getText().toString();
        if (StringUtilis.isEmpty(phone)) {
            ToastUtil.showLongToast(R.string.order_return_goods_set_logistics_phone_null);
            return;
        }

        LogisticsBody logisticsBody = new LogisticsBody();
        logisticsBody.setRefundCode(mAfterSaleInfo.getRefundCode());
        // The carrier's code, not its shown name, is what the server receives.
        logisticsBody.setLogisticsCompany(mLogisticsType.textCode);
        logisticsBody.setLogisticsNumber(logisticsId);
        logisticsBody.setBuyerPhone(phone);

        AfterSaleDao.getInstance().setLogistics(mContext, mSessionId, logisticsBody, new RxNetCallback<CommonNetBean<Boolean>>() {
            @Override
            public void onSuccess(CommonNetBean<Boolean> body) {
                // Success needs both resultCode 200 and a true business flag; a 200 with false
                // shows the generic failure text, and any other code shows the server's own
                // message.
                if (200 == body.getResultCode()) {
                    if (body.getBussData()) {
                        ToastUtil.showLongToast(R.string.order_return_goods_set_logistics_su);
                        // The screen closes only on confirmed success, so the user can retry after
                        // any failure.
                        finish();
                    } else {
                        ToastUtil.showLongToast(R.string.order_return_goods_set_logistics_er);
                    }
                } else {
                    ToastUtil.showLongToast(body.getErrMsg());
                }

            }

            @Override
            public void onError(ApiException e) {
                // The exception message is inserted into the net_error template; the "" + prefix
                // turns a null message into the text "null".
                ToastUtil.showLongToast(getString(R.string.net_error, "" + e.getMessage()));
            }
        }, true);

    }
}
