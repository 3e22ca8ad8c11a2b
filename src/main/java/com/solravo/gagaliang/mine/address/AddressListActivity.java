/*
 * Shows a paged list of the signed-in session's addresses with pull-to-refresh, load-more, add and
 * delete, and in select mode returns the chosen address to the caller. onCreate reads the intent
 * extras and builds the list and add button, then autoRefresh fires the refresh listener, which
 * resets mPageBody to page 1 and calls getAddressList; load-more steps the page up to
 * maxPageIndex. isRefresh and mPageBody are shared by the listeners, the network callbacks and
 * errorRefreshOrLoad, which takes back a failed page step. Coming back from the add screen
 * refreshes again, and finish puts the adapter's selection into the result in select mode.
 */
package com.solravo.gagaliang.mine.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.base.BaseActivity;
import com.solravo.gagaliang.dialog.GeneraHintDialog;
import com.solravo.gagaliang.mine.address.adapter.AddressListAdapter;
import com.solravo.gagaliang.mine.address.bean.AddressInfoDataBean.AddressInfo;
import com.solravo.gagaliang.mine.address.bean.AddressListDataBean;
import com.solravo.gagaliang.mine.address.net.AddressDao;
import com.solravo.gagaliang.mine.utils.UserUtils;
import com.solravo.gagaliang.net.ApiException;
import com.solravo.gagaliang.net.CommonNetBean;
import com.solravo.gagaliang.net.PageBody;
import com.solravo.gagaliang.net.RxNetCallback;
import com.solravo.gagaliang.utils.StringUtilis;
import com.solravo.gagaliang.utils.ToastUtil;
import com.solravo.gagaliang.view.utils.ItemDecorationUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 功能：地址列表Acitvity
 */

public class AddressListActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlv_content)
    RecyclerView rlvContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.srl_regresh)
    SmartRefreshLayout srlRegresh;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.viewTop)
    View viewTop;
    @BindView(R.id.tvMore)
    TextView tvMore;

    private Button btnAddAddress;

    private AddressListAdapter mAddressListAdapter;

    /**
     * Intent extra key that turns on select mode; only the Activity-taking goToAddressList sets
     * it, to true.
     */
    private static final String SELECT_STATE = "SELECT_STATE";
    public static final String SELECT_ADDRESS_DATA = "SELECT_ADDRESS_DATA";

    /**
     * Page count from the last successful list response; it is 0 until one arrives, so any
     * load-more before that stops at once.
     */
    private int maxPageIndex;

    private View notDataView;
    /**
     * Address passed in by the caller in select mode and marked in the adapter at start; finish
     * replaces it with the adapter's current selection when the list has rows.
     */
    private AddressInfo mSelectAddress = null;
    private boolean isSelect = false;
    /**
     * Starts at page 1; refresh resets the index, load-more raises it, and errorRefreshOrLoad
     * lowers it after a failed load-more.
     */
    private PageBody mPageBody = new PageBody(1, 10);
    /**
     * Tells the shared callbacks whether the pending request came from refresh (finishRefresh and
     * clear the list) or load-more (finishLoadMore and append).
     */
    private boolean isRefresh = true;
    /**
     * Request code for the add screen; onActivityResult refreshes the list when it comes back.
     */
    public final static int BACK_DATA = 0x96;

    /**
     * Static, so it outlives this instance; getAddressList writes it into the first item of any
     * successful non-empty response, load-more included, then resets it to an empty string.
     */
    public static String completeAddress;//刷新后写入第一条地址的详细地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.currency_title_banner_recycler_view_layout);
        ButterKnife.bind(this);
        // Order matters: initViews hands isSelect and mSelectAddress to the adapter, so the intent
        // must be read first, and initListener needs btnAddAddress and the adapter that initViews
        // creates.
        initIntentData();
        initViews();
        initDatas();
        initListener();


        viewTop.setVisibility(View.GONE);
    }

    private void initViews() {
        tvTitle.setText(R.string.address_my_address);
        mAddressListAdapter = new AddressListAdapter(mContext);
        mAddressListAdapter.setSelect(isSelect);
        if (isSelect && mSelectAddress != null) {
            mAddressListAdapter.setAddressInfo(mSelectAddress);
        }
        rlvContent.setLayoutManager(new LinearLayoutManager(mContext));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rlvContent.getLayoutParams();
        // Leaves space under the list for the add button, which is laid over the bottom of
        // rlContent further down.
        params.bottomMargin = (int) getResources().getDimension(R.dimen.y215);
        new ItemDecorationUtils.Builder(mContext)
                .setDividerType(ItemDecorationUtils.VERTICAL)
                .setDividerHeight(mContext.getResources().getDimensionPixelOffset(R.dimen.x20))
                .setItemDecoration(rlvContent);
        rlvContent.setAdapter(mAddressListAdapter);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelOffset(R.dimen.y80));
        // The add button is built in code and pinned to the parent's bottom with side and bottom
        // margins.
        btnAddAddress = new Button(mContext);
        btnAddAddress.setTextAppearance(mContext, R.style.btn_enable_style);
        lp.leftMargin = getResources().getDimensionPixelOffset(R.dimen.x113);
        lp.rightMargin = getResources().getDimensionPixelOffset(R.dimen.x113);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.y131);
        btnAddAddress.setBackgroundResource(R.drawable.shape_rectangle_solid_white_gradient_red_orange_conner_40);
        btnAddAddress.setText(R.string.address_add);
        rlContent.addView(btnAddAddress, lp);
        // The adapter is still empty here, so checkNotDataView shows the empty view until the
        // first page arrives.
        notDataView = initNotDataView(llContent, R.drawable.not_address, -1);
        checkNotDataView();

    }

    private void initIntentData() {
        isSelect = getIntent().getBooleanExtra(SELECT_STATE, false);
        mSelectAddress = (AddressInfo) getIntent().getSerializableExtra(SELECT_ADDRESS_DATA);
    }

    private void initListener() {
        btnAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddressListActivity.this, AddAddressActivity.class);
                startActivityForResult(intent, BACK_DATA);
            }
        });
        srlRegresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always starts again from page 1; the success callback clears the
                // adapter before adding the new rows.
                isRefresh = true;
                mPageBody.setPageIndex(1);
                getAddressList();
            }
        });
        srlRegresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                // Example: with maxPageIndex 3 and page 3 loaded, y is 4, so loading ends as
                // successful with no request and the index stays 3.
                int y = mPageBody.getPageIndex() + 1;
                if (y > maxPageIndex) {
                    srlRegresh.finishLoadMore(true);
                    return;
                }
                mPageBody.setPageIndex(y);
                getAddressList();
            }
        });
        mAddressListAdapter.setOnDeleteClickLisrener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The tag must be the row position as an Integer; delAddress uses it to index the
                // adapter's data.
                final int index = (int) view.getTag();
                GeneraHintDialog dialog = new GeneraHintDialog.Builder(mContext)
                        .setContent(getString(R.string.address_del_confirm))
                        .setConfirmClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                delAddress(index);
                            }
                        })
                        .createDialog();

                dialog.show();


            }
        });
    }

    private void initDatas() {
        // autoRefresh triggers the OnRefreshListener set in initListener, so the first page load
        // goes through that same path.
        srlRegresh.autoRefresh();
        if (isSelect) {
            tvMore.setVisibility(View.VISIBLE);
            tvMore.setText(R.string.launch_set_pwd_confirm);
        }
    }

    /**
     * Browse mode: no select flag, no result expected.
     */
    public static void goToAddressList(Context context) {
        Intent intent = new Intent(context, AddressListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Select mode: the result comes back from finish with result code 1, and only under the
     * conditions checked there.
     */
    public static void goToAddressList(Activity activity, AddressInfo selectData, int requestCode) {
        Intent intent = new Intent(activity, AddressListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(SELECT_STATE, true);
        bundle.putSerializable(SELECT_ADDRESS_DATA, selectData);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void finish() {
        // The selection is read from the adapter only when rows exist, so an empty list keeps the
        // address that was passed in.
        if(mAddressListAdapter.getDatas().size()>0){
            this.mSelectAddress = mAddressListAdapter.getSelectAddressInfo();
        }
        // A result is set only in select mode, and only when there is a selection or the list is
        // empty; an empty list reports a null address. Otherwise no result is set.
        if (isSelect && (mSelectAddress != null || mAddressListAdapter.getDatas().size() == 0)){
            if(mAddressListAdapter.getDatas().size() == 0){
                mSelectAddress = null;
            }
            Intent intent = new Intent();
            intent.putExtra(AddressListActivity.SELECT_ADDRESS_DATA, mSelectAddress);
            setResult(1, intent);
        }
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BACK_DATA) {
            // Runs for any result code from the add screen, cancel included; the refresh is posted
            // 500 ms later on this thread's looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    srlRegresh.autoRefresh();
                }
            }, 500);

        }
    }

    /**
     * 地址列表
     */
    private void getAddressList() {
        String token = UserUtils.getSessionId();
        // Without a session id the refresh or load-more is still ended as failed, so the indicator
        // does not keep spinning.
        if (StringUtilis.isEmpty(token)) {
            errorRefreshOrLoad();
            return;
        }

        AddressDao.getInstance().getAddressInfoList(mContext, token, mPageBody, new RxNetCallback<AddressListDataBean>() {
            @Override
            public void onSuccess(AddressListDataBean entity) {
                // A non-200 result code is handled like a failed request: loading ends as failed
                // and the server's message is shown.
                if (200 != entity.getResultCode()) {
                    AddressListActivity.this.errorRefreshOrLoad();
                    ToastUtil.showLongToast(entity.getErrMsg());
                    return;
                }
                // onDestroy nulls the adapter, so a response that arrives after the Activity is
                // destroyed is dropped here.
                if(mAddressListAdapter == null){
                    return;
                }
                if (isRefresh) {
                    srlRegresh.finishRefresh(true);
                    mAddressListAdapter.getDatas().clear();

                } else {
                    srlRegresh.finishLoadMore(true);
                }
                // Updated on every successful response, so later load-more checks use the server's
                // latest page count.
                maxPageIndex = entity.getPageCount();
                //把completeAddress写入第一条地址后清空
                if (!TextUtils.isEmpty(completeAddress) && entity.getBussData().size() > 0) {
                    entity.getBussData().get(0).setCompleteAddress(completeAddress);
                    completeAddress = "";
                }
                mAddressListAdapter.addAllNotifyChanged(entity.getBussData());
                checkNotDataView();
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showLongToast(getString(R.string.net_error, e.getMessage() + ""));
                AddressListActivity.this.errorRefreshOrLoad();
            }
        });
    }

    /**
     * 删除地址
     *
     * @param index 地址索引
     */
    private void delAddress(final int index) {
        String token = UserUtils.getSessionId();
        if (StringUtilis.isEmpty(token)) {
            return;
        }

        // The object, not the index, is removed on success, so the right row goes even if the list
        // changed while the request ran.
        final AddressInfo addressInfo = mAddressListAdapter.getDatas().get(index);

        AddressDao.getInstance().deleteAddress(mContext, token, addressInfo.getId(),
                new RxNetCallback<CommonNetBean<Boolean>>() {
                    @Override
                    public void onSuccess(CommonNetBean<Boolean> entity) {
                        if(mAddressListAdapter == null){
                            return;
                        }
                        if (200 != entity.getResultCode()) {
                            ToastUtil.showLongToast(entity.getErrMsg());
                            checkNotDataView();
                            return;
                        }
                        // A 200 response can still carry false; only true removes the row and
                        // redraws the list.
                        if(entity.getBussData()){
                            ToastUtil.showLongToast(R.string.address_del_su);
                            mAddressListAdapter.getDatas().remove(addressInfo);
                            mAddressListAdapter.notifyDataSetChanged();
                        }else{
                            ToastUtil.showLongToast(R.string.address_del_error);
                        }
                        checkNotDataView();
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.showLongToast(getString(R.string.net_error, e.getMessage() + ""));
                        if(mAddressListAdapter == null){
                            return;
                        }
                        checkNotDataView();
                    }
                }, true);
    }

    /**
     * 报错了要让刷新加载停下来
     */
    private void errorRefreshOrLoad() {
        // Example: a load-more moved the page from 2 to 3 and failed, so the index goes back to 2
        // and the next load-more asks for page 3 again. A failed refresh leaves the index at 1.
        // The null check covers calls after onDestroy has nulled mPageBody.
        if (isRefresh) {
            srlRegresh.finishRefresh(false);
        } else {
            srlRegresh.finishLoadMore(false);
            if (mPageBody != null) {
                mPageBody.setPageIndex(mPageBody.getPageIndex() - 1);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter is released and nulled; the network callbacks check for null and return, so
        // late responses do nothing.
        mAddressListAdapter.release();
        mAddressListAdapter = null;
        mPageBody = null;
        mSelectAddress = null;
    }

    @OnClick({R.id.ivBack, R.id.tvMore})
    public void onViewClicked(View view) {
        // Both buttons go through finish, so the select-mode result logic runs for either; in
        // select mode tvMore is shown with the confirm label.
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvMore:
                finish();
                break;
        }
    }

    /**
     * 控制无数据的显示
     */
    private void checkNotDataView() {
        if (mAddressListAdapter.getDatas().size() <= 0) {
            notDataView.setVisibility(View.VISIBLE);
            rlvContent.setVisibility(View.GONE);
        } else {
            rlvContent.setVisibility(View.VISIBLE);
            notDataView.setVisibility(View.GONE);
        }
    }
}
