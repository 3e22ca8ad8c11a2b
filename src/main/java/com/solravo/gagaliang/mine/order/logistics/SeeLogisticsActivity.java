/*
 * Shows the shipment trace for one order: the logistics number, a carrier label, the product image
 * and a list of tracking entries. goToSeeLogistics packs the request body, number, image URL and
 * carrier into an Intent. onCreate then binds the views, reads those extras and requests the trace
 * through OrderDao. A response with resultCode 200 and non-null data fills the list and updates
 * the header; any other response shows a no-message label, and network errors are only logged.
 */
package com.solravo.gagaliang.mine.order.logistics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.base.BaseActivity;
import com.solravo.gagaliang.mine.order.bean.LogisticsDataBean2;
import com.solravo.gagaliang.mine.order.body.LogisticsMsgBody;
import com.solravo.gagaliang.mine.order.logistics.adapter.SeeLogisticsItemAdapter;
import com.solravo.gagaliang.mine.order.net.OrderDao;
import com.solravo.gagaliang.net.ApiException;
import com.solravo.gagaliang.net.RxNetCallback;
import com.solravo.gagaliang.utils.GlideManager;
import com.solravo.gagaliang.utils.LogUtils;
import com.solravo.gagaliang.utils.LogisticsCompanyType;

public class SeeLogisticsActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_commodity)
    ImageView ivCommodity;
    @BindView(R.id.tv_logistics_state)
    TextView tvLogisticsState;
    @BindView(R.id.tv_logistics_company)
    TextView tvLogisticsCompany;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.tv_logistics_state_key)
    TextView tvLogisticsStateKey;
    /**
     * Extra keys shared by goToSeeLogistics and the readers in this class; changing a key on only
     * one side leaves the read value null.
     */
    private static final String LOGISTICS_DATA = "LOGISTICS_DATA";
    private static final String LOGISTICS_PRODUCT_URL = "LOGISTICS_PRODUCT_URDL";
    private static final String ORDER_CODE = "ORDER_CODE";
    private static final String LOGISTICSCOMPANY = "logisticsCompany";
    private SeeLogisticsItemAdapter mSeeLogisticsItemAdapter;
    private String logisticsNumber;//订单号
    private String phone;//手机号
    private String logisticsCompany;//物流公司
    private LogisticsMsgBody mLogisticsMsgBody;
    private LogisticsDataBean2.BussDataBean mLogisticsInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_logistics_activity_see_logistics);
        ButterKnife.bind(this);
        initViews();
        initIntentData();
    }

    private void initViews() {
        // These three extras use literal keys; goToSeeLogistics writes exceedId as
        // logisticsNumber.
        logisticsNumber = getIntent().getStringExtra("logisticsNumber");
        phone = getIntent().getStringExtra("phone");
        logisticsCompany = getIntent().getStringExtra("logisticsCompany");
        // This label comes from the company passed in the intent. setLogisticsData replaces it
        // with the company from the trace response when that company is listed.
        tvLogisticsCompany.setText(LogisticsCompanyType.valueOf(logisticsCompany).text);
        tvTitle.setText(R.string.order_logistics_title);
        // The adapter is attached before any data arrives, so setLogisticsData only has to fill it
        // when the response comes back.
        mSeeLogisticsItemAdapter = new SeeLogisticsItemAdapter(mContext);
        rvContent.setLayoutManager(new LinearLayoutManager(mContext));
        rvContent.setAdapter(mSeeLogisticsItemAdapter);
    }

    private void initIntentData() {
        // The body carries the order id and exceedId from goToSeeLogistics and becomes the payload
        // of the trace request.
        if (getIntent().hasExtra(LOGISTICS_DATA)) {
            mLogisticsMsgBody = (LogisticsMsgBody) getIntent().getSerializableExtra(LOGISTICS_DATA);
        }
        if (mLogisticsMsgBody == null) {
            finish();
        }
        GlideManager.loadUrl(getIntent().getStringExtra(LOGISTICS_PRODUCT_URL), ivCommodity);
        tvOrderId.setText(logisticsNumber);
        // The request is sent last because its callback writes to the views set up above.
        getLogistcsMsg();
    }

    private void setLogisticsData() {
        if (mLogisticsInfo == null) {
            return;
        }
        if (mSeeLogisticsItemAdapter != null) {
            mSeeLogisticsItemAdapter.addAllNotifyChanged(mLogisticsInfo.getData());
        }
        // An empty tracking list leaves the header labels as they were.
        if (mSeeLogisticsItemAdapter.getDatas().size() <= 0) {
            return;
        }
        // The first entry's status is shown as the current state.
        LogisticsDataBean2.BussDataBean.DataBean dataBean = mLogisticsInfo.getData().get(0);
        // A carrier code missing from LogisticsCompanyType makes valueOf throw
        // IllegalArgumentException; it is logged, and the label taken from the intent stays.
        try {
            tvLogisticsCompany.setText(LogisticsCompanyType.valueOf(mLogisticsInfo.getCom()).text);
        } catch (IllegalArgumentException e) {
            LogUtils.i(TAG, e.getMessage());
        }
        tvLogisticsState.setText(dataBean.getStatus());
        tvLogisticsStateKey.setText(getString(R.string.order_logistics_state));
    }

    @OnClick({R.id.ivBack, R.id.tvTitle})
    public void onViewClicked(View view) {
        // The title is also bound to this handler, but only the back button's id acts, so a title
        // click does nothing.
        if (view.getId() == R.id.ivBack) {
            finish();
        }
    }

    public static void goToSeeLogistics(Context context, String orderId, String exceedId, String productUrl, String orderCode, String logisticsCompany, String phone) {
        Intent intent = new Intent(context, SeeLogisticsActivity.class);
        intent.putExtra(LOGISTICS_DATA, new LogisticsMsgBody(orderId, exceedId));
        intent.putExtra(LOGISTICS_PRODUCT_URL, productUrl);
        intent.putExtra(ORDER_CODE, orderCode);
        intent.putExtra("logisticsNumber", exceedId);
        intent.putExtra("phone", phone);
        intent.putExtra(LOGISTICSCOMPANY, logisticsCompany);
        context.startActivity(intent);
    }

    /**
     * 获取物流信息
     */
    private void getLogistcsMsg() {
        // The phone from the intent is copied into the body just before the request.
        mLogisticsMsgBody.setPhone(phone);
        OrderDao.getInstance().getLogisticsTrace(mContext, mLogisticsMsgBody, new RxNetCallback<LogisticsDataBean2>() {
            @Override
            public void onSuccess(LogisticsDataBean2 result) {
                // All three checks must pass. A non-200 code, or a missing business or data part,
                // shows the no-message label and logs the server's error text.
                if (200 == result.getResultCode() && result.getBussData() != null && result.getBussData().getData() != null) {
                    mLogisticsInfo = result.getBussData();
                    setLogisticsData();
                } else {
                    tvLogisticsStateKey.setText(getString(R.string.order_no_get_msg));
                    LogUtils.i(TAG, result.getErrMsg());
                }
            }

            @Override
            public void onError(ApiException e) {
                // Only logged, so the screen keeps its initial labels and an empty list.
                LogUtils.e(TAG, e.getMessage());
            }
        });
    }

}
