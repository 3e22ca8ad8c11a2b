/*
 * Shows the user's own page: avatar, name, and five order-status rows that each carry a count
 * badge. onCreateView binds the layout through ButterKnife and calls initViews, which moves the
 * header below the status bar, builds the badges and draws the profile from mUserInfo. Each
 * onResume reads the session id and, when one exists, asks the server for user info and order
 * counts; their callbacks refresh mUserInfo, the header and the badges. All taps go through
 * onViewClicked, which opens settings or the phone dialog at once and requires login for every
 * other target.
 */
package com.solravo.gagaliang.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.base.BaseFragment;
import com.solravo.gagaliang.mine.address.AddressListActivity;
import com.solravo.gagaliang.mine.bean.UserInfoBean;
import com.solravo.gagaliang.mine.collection.CollectionActivity;
import com.solravo.gagaliang.mine.coupon.CouponListActivity;
import com.solravo.gagaliang.mine.customer_service.ArtificialCustomerServiceActivity;
import com.solravo.gagaliang.mine.dialog.CallPhoneDialog;
import com.solravo.gagaliang.mine.net.UserDao;
import com.solravo.gagaliang.mine.order.MyOrderActivity;
import com.solravo.gagaliang.mine.order.bean.OrderInfoCountBean;
import com.solravo.gagaliang.mine.order.net.OrderDao;
import com.solravo.gagaliang.mine.order.return_goods.ReturnGoodsActivity;
import com.solravo.gagaliang.mine.personal.PersonalInfoActivity;
import com.solravo.gagaliang.mine.setting.SettingActivity;
import com.solravo.gagaliang.mine.share.ShareFriendsActivity;
import com.solravo.gagaliang.mine.utils.UserUtils;
import com.solravo.gagaliang.net.ApiException;
import com.solravo.gagaliang.net.RxNetCallback;
import com.solravo.gagaliang.richtext.RichTextActivity;
import com.solravo.gagaliang.utils.GlideManager;
import com.solravo.gagaliang.utils.LogUtils;
import com.solravo.gagaliang.utils.ScreenUtils;
import com.solravo.gagaliang.utils.StringUtilis;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class MineFragment extends BaseFragment {
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_head_portrait)
    ImageView ivHeadPortrait;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_head_portrait)
    LinearLayout llHeadPortrait;
    @BindView(R.id.iv_payment)
    ImageView ivPayment;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.iv_shipped)
    ImageView ivShipped;
    @BindView(R.id.iv_received)
    ImageView ivReceived;
    @BindView(R.id.iv_show_off)
    ImageView ivShowOff;
    @BindView(R.id.iv_after_sale)
    ImageView ivAfterSale;
    @BindView(R.id.card_view_card)
    CardView cardViewCard;
    @BindView(R.id.rl_payment)
    RelativeLayout rlPayment;
    @BindView(R.id.rl_shipped)
    RelativeLayout rlShipped;
    @BindView(R.id.rl_received)
    RelativeLayout rlReceived;
    @BindView(R.id.rl_show_off)
    RelativeLayout rlShowOff;
    @BindView(R.id.rl_after_salet)
    RelativeLayout rlAfterSalet;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;

    /**
     * Badges in the order initViews creates them: payment, shipped, received, show-off,
     * after-sale. getOrderCount writes counts by index 0 to 4, so that order must stay matched to
     * the rows.
     */
    private List<Badge> mBadgeViews = new ArrayList<>();
    /**
     * Avatar key last handed to the image loader. setUserInfoData loads the avatar only when the
     * key differs from this value, so resetting it to "" forces the next load.
     */
    private String headUrl = "";
    /**
     * Last user info returned with result code 200. It outlives the view, so initViews can redraw
     * the header from it before the new request answers.
     */
    private UserInfoBean.UserInfo mUserInfo;

    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.mine_fragment_mine, container, false);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews() {
        //为状态栏留出顶部间距
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The casts assume the header sits in a RelativeLayout and the title bar in a
            // FrameLayout; moving either to another parent type in the layout would throw
            // ClassCastException here.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llHeadPortrait.getLayoutParams();
            params.topMargin = ScreenUtils.getStatusHeight(getContext());
            FrameLayout.LayoutParams rlTitleParams = (FrameLayout.LayoutParams) rlTitle.getLayoutParams();
            rlTitleParams.topMargin = ScreenUtils.getStatusHeight(getContext());
        }
        // Clearing first keeps exactly five badges when the view is rebuilt for the same fragment
        // instance, so indices 0 to 4 still point at the five rows.
        mBadgeViews.clear();
        initBadgeView(rlPayment);
        initBadgeView(rlShipped);
        initBadgeView(rlReceived);
        initBadgeView(rlShowOff);
        initBadgeView(rlAfterSalet);
        // The ImageView is new after inflation, so the remembered key is dropped; otherwise an
        // unchanged avatar key would skip loading into the fresh view.
        headUrl = "";
        setUserInfoData();
    }

    /**
     * With no user, shows the default avatar, an empty name and zero badges. Otherwise it reloads
     * the avatar only when its key changed; for example, a second call with the same key just
     * resets the name. A null user name shows as "".
     */
    private void setUserInfoData() {
        if (mUserInfo == null) {
            ivHeadPortrait.setImageResource(R.drawable.mine_header);
            tvName.setText("");
            setNotCount();
            return;
        }
        if (!headUrl.equals(mUserInfo.getAvatarKey())) {
            GlideManager.loadAvatarUrl(mUserInfo.getAvatarKey(), ivHeadPortrait, R.drawable.mine_header);
            headUrl = mUserInfo.getAvatarKey();
        }
        tvName.setText(mUserInfo.getUserName() == null ? "" : mUserInfo.getUserName());
    }

    /**
     * Pins a badge to the top-end corner of the given row. Text size and offsets come from
     * dimension resources, and the false flags mark those values as already in pixels.
     */
    private void initBadgeView(View v) {
        Badge badgeView = new QBadgeView(getContext())
                .bindTarget(v)
                .setBadgeTextSize(getResources().getDimensionPixelSize(R.dimen.x20), false)
                .setBadgeGravity(Gravity.END | Gravity.TOP)
                .setGravityOffset(getResources().getDimensionPixelSize(R.dimen.x16), getResources().getDimensionPixelSize(R.dimen.x3), false);
        mBadgeViews.add(badgeView);
    }

    /**
     * Sets every badge number to 0, used whenever there is no user to show counts for.
     */
    private void setNotCount() {
        for (Badge badgeView : mBadgeViews) {
            badgeView.setBadgeNumber(0);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Refreshes on every resume, so coming back from login, orders or profile screens shows
     * current data. getUserInfo runs first and zeroes the badges when there is no session;
     * getOrderCount then returns early in that case.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUserInfo();
        getOrderCount();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mBadgeViews.clear();
        mBadgeViews = null;
    }

    @OnClick({R.id.iv_setting, R.id.ll_head_portrait, R.id.rl_payment, R.id.rl_shipped,
            R.id.rl_received, R.id.rl_show_off, R.id.rl_after_salet, R.id.ll_my_order,
            R.id.ll_coupon, R.id.ll_share, R.id.ll_address, R.id.ll_collection,
            R.id.ll_cooperation, R.id.ll_customer_service_on_line, R.id.ll_customer_service_phone
    })
    public void onViewClicked(View view) {
        // Only the settings branch fills this intent. Every other branch opens its screen through
        // a static helper or a dialog and leaves it null, so the final startActivity is skipped
        // for them.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.iv_setting:
                intent = new Intent(getContext(), SettingActivity.class);
                break;
            case R.id.ll_customer_service_phone:
                new CallPhoneDialog(getContext()).show();
                break;
            // Every id except settings and the phone dialog lands here and stops when
            // UserUtils.isLogin returns false.
            default:
                if (!UserUtils.isLogin(getActivity())) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.ll_head_portrait:
                        PersonalInfoActivity.goToPersonalInfo(getContext());
                        break;
                    case R.id.rl_payment:
                        // Each order-status row opens the order list with its status string
                        // (WAIT_PAY, WAIT_SEND, WAIT_GET, EVALUATION), while ll_my_order uses the
                        // overload without a status.
                        MyOrderActivity.goToMyOrder(getContext(), "WAIT_PAY");
                        break;
                    case R.id.rl_shipped:
                        MyOrderActivity.goToMyOrder(getContext(), "WAIT_SEND");
                        break;
                    case R.id.rl_received:
                        MyOrderActivity.goToMyOrder(getContext(), "WAIT_GET");
                        break;
                    case R.id.rl_show_off:
                        MyOrderActivity.goToMyOrder(getContext(), "EVALUATION");
                        break;
                    case R.id.rl_after_salet:
                        ReturnGoodsActivity.goToReturnGoods(getContext());
                        break;
                    case R.id.ll_my_order:
                        MyOrderActivity.goToMyOrder(getContext());
                        break;
                    case R.id.ll_coupon:
                        CouponListActivity.goToCouponList(getContext());
                        break;
                    case R.id.ll_share:
                        ShareFriendsActivity.goToShareFriends(getContext());
                        break;
                    case R.id.ll_address:
                        AddressListActivity.goToAddressList(getContext());
                        break;
                    case R.id.ll_collection:
                        CollectionActivity.goToCollection(getContext());
                        break;
                    case R.id.ll_cooperation:
                        // Opens a rich-text page titled from a string resource, loading the
                        // relative path app/business/cooperation.
                        RichTextActivity.goToRichTextUrl(getContext(), getString(R.string.mine_cooperation), "app/business/cooperation", true);
                        break;
                    case R.id.ll_customer_service_on_line:
                        ArtificialCustomerServiceActivity.goTortificialCustomerService(getContext());
                        break;
                }
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * With no session id, it resets the avatar, the remembered key, the name and the badges
     * without a request. Otherwise the callback handles three cases: result code 200 stores the
     * returned user, redraws the header and saves the mobile number; 401 logs the user out; any
     * other code, or a network error, is only logged.
     */
    private void getUserInfo() {
        String mSessionId = UserUtils.getSessionId();
        if (StringUtilis.isEmpty(mSessionId)) {
            ivHeadPortrait.setImageResource(R.drawable.mine_header);
            headUrl = "";
            tvName.setText("");
            setNotCount();
            return;
        }
        UserDao.getInstance().getUserInfo(getContext(), mSessionId, new RxNetCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                if (200 == userInfoBean.getResultCode()) {
                    mUserInfo = userInfoBean.getBussData();
                    setUserInfoData();
                    UserUtils.setAccountMobile(mUserInfo.getMobile());
                } else {
                    if (401 == userInfoBean.getResultCode()) {
                        UserUtils.logout(getActivity());
                    }
                    // The "" prefix turns a null error message into the text "null" for the log
                    // call.
                    LogUtils.i(TAG, "" + userInfoBean.getErrMsg());
                }
            }

            @Override
            public void onError(ApiException e) {
                LogUtils.i(TAG, "" + e.getMessage());
            }
        });
    }

    /**
     * Needs a session id and returns without touching the badges when there is none. On result
     * code 200 it copies the five counts into the badges by index.
     */
    private void getOrderCount() {
        String mSessionId = UserUtils.getSessionId();
        if (StringUtilis.isEmpty(mSessionId)) {
            return;
        }
        OrderDao.getInstance().getOrderCount(getContext(), mSessionId, new RxNetCallback<OrderInfoCountBean>() {
            @Override
            public void onSuccess(OrderInfoCountBean orderInfoCountBean) {
                if (200 == orderInfoCountBean.getResultCode()) {
                    // Index order here follows the initBadgeView calls in initViews: 0 payment, 1
                    // shipped, 2 received, 3 show-off, 4 after-sale.
                    mBadgeViews.get(0).setBadgeNumber(orderInfoCountBean.getBussData().getWaitPayCount());
                    mBadgeViews.get(1).setBadgeNumber(orderInfoCountBean.getBussData().getWaitSendCount());
                    mBadgeViews.get(2).setBadgeNumber(orderInfoCountBean.getBussData().getWaitGetCount());
                    mBadgeViews.get(3).setBadgeNumber(orderInfoCountBean.getBussData().getWaitEvaluateCount());
                    mBadgeViews.get(4).setBadgeNumber(orderInfoCountBean.getBussData().getRefundCount());
                } else {
                    LogUtils.i(TAG, orderInfoCountBean.getErrMsg());
                }
            }

            @Override
            public void onError(ApiException e) {
                LogUtils.e(TAG, e.getMessage());
            }
        });
    }
}
