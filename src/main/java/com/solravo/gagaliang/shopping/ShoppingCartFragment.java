/*
 * Shows the logged-in user's shopping cart as a refreshable list, with a bottom bar for
 * select-all, the total price and checkout, and an empty-state view shown in its place when there
 * are no rows. Each resume starts a refresh, which fetches the cart with the session id, deletes
 * on the server any item whose sale flag is "n", and fills the adapter with the rest. The
 * adapter's selection and data callbacks drive switchSelection and upMoneyText, which recompute
 * the check icon, the selected count on the settlement button and the total. A delete asks for
 * confirmation, calls the server, and on success removes the row found by product id.
 */
package com.solravo.gagaliang.shopping;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.base.BaseFragment;
import com.solravo.gagaliang.dialog.GeneraHintDialog;
import com.solravo.gagaliang.mine.order.ConfirmOrderActivity;
import com.solravo.gagaliang.mine.utils.UserUtils;
import com.solravo.gagaliang.net.ApiException;
import com.solravo.gagaliang.net.CommonNetBean;
import com.solravo.gagaliang.net.RxNetCallback;
import com.solravo.gagaliang.shopping.adapter.ShoppingCartItemAdapter;
import com.solravo.gagaliang.shopping.bean.ShoppingDataBean;
import com.solravo.gagaliang.shopping.net.ShoppingDao;
import com.solravo.gagaliang.utils.LogUtils;
import com.solravo.gagaliang.utils.StringUtilis;
import com.solravo.gagaliang.utils.ToastUtil;
import com.solravo.gagaliang.view.utils.ItemDecorationUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * description:购物车界面
 */
public class ShoppingCartFragment extends BaseFragment {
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
    @BindView(R.id.iv_selection)
    TextView ivSelection;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.btn_settlement)
    Button btnSettlement;
    @BindView(R.id.ll_all_content)
    LinearLayout llAllContent;
    /**
     * Created in initViews before initListener registers its callbacks; its getDatas list is what
     * selection counting, checkout and id lookups all read.
     */
    private ShoppingCartItemAdapter mShoppingCartItemAdapter;
    /**
     * The bottom bar and the empty-state view are inflated by hand in onCreateView rather than
     * bound, and switchView does nothing while either is null.
     */
    private View shoppingBottomVoiw;
    private View shoppingNotDataVoiw;

    /**
     * Attaches an empty argument Bundle; no parameters are passed in.
     */
    public static ShoppingCartFragment newInstance() {
        ShoppingCartFragment fragment = new ShoppingCartFragment();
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

        View view = inflater.inflate(R.layout.currency_title_banner_recycler_view_layout, container, false);

        // Looked up directly because the bound fields are only filled by ButterKnife.bind further
        // down; these locals shadow the fields of the same name.
        LinearLayout llAllContent = view.findViewById(R.id.ll_all_content);
        LinearLayout llContent = view.findViewById(R.id.ll_content);
        // 添加底部界面
        shoppingBottomVoiw = inflater.inflate(R.layout.shopping_item_bottom, llContent, false);
        // Inflated with llContent only for its layout params (attach is false), then added to the
        // outer llAllContent rather than to llContent.
        llAllContent.addView(shoppingBottomVoiw);
        // 添加没数据界面
        shoppingNotDataVoiw = inflater.inflate(R.layout.shopping_layout_not_data, llContent, false);
        // Added inside llContent next to the list and hidden until switchView picks which one
        // shows.
        llContent.addView(shoppingNotDataVoiw);
        shoppingNotDataVoiw.setVisibility(View.GONE);
        // Binding must come before initViews, which uses the bound views, and it also wires the
        // select-all and settlement clicks to onViewClicked.
        ButterKnife.bind(this, view);
        // Order matters: initViews creates the adapter that initListener then attaches listeners
        // to.
        initViews();
        initDatas();
        initListener();
        return view;

    }

    private void initViews() {
        mShoppingCartItemAdapter = new ShoppingCartItemAdapter(getContext());
        rlvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        new ItemDecorationUtils.Builder(getContext())
                .setDividerType(ItemDecorationUtils.VERTICAL)
                .setItemDecoration(rlvContent);
        rlvContent.setAdapter(mShoppingCartItemAdapter);
        ivBack.setVisibility(View.GONE);
        tvTitle.setText(R.string.details_shopping_cart);
        // Only pull-to-refresh is used; there is no paging.
        srlRegresh.setEnableLoadMore(false);
        // 默认显示没有数据
        switchView(false);
        // With the adapter still empty, this sets the unchecked icon, a settlement label without a
        // count, and the initial total.
        switchSelection();
    }

    private void initDatas() {

    }

    private void initListener() {
         // 监听选择状态
        mShoppingCartItemAdapter.setOnSelectionChangeListener(new ShoppingCartItemAdapter.OnSelectionChangeListener() {
            @Override
            public void onSelectionChange() {
                // A selection change redraws the icon, the count and the total, while a data
                // change below only redraws the total.
                switchSelection();
            }

            @Override
            public void onDataChange() {
                upMoneyText();
            }
        });
        // 刷新
        srlRegresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Every refresh refetches the whole cart and replaces the list.
                getShopppingCartDatas();
            }
        });
        // 删除监听
        mShoppingCartItemAdapter.setOnDelChangeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter puts the row position in the clicked view's tag, so the tag must be
                // an Integer or this cast fails; it is kept final so the confirm click can read
                // it.
                final int delIndex = (int) v.getTag();
                new GeneraHintDialog.Builder(getContext())
                        .setContent(getString(R.string.shopping_cart_del_tip))
                        .setConfirmClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Uses the position this dialog was opened for; the row is resolved
                                // when the user confirms.
                                deleteShopping(mShoppingCartItemAdapter.getDatas().get(delIndex).getId(), true);
                            }
                        }).createDialog().show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null checks skip the refresh before the views exist; autoRefresh runs the refresh
        // listener, so every return to this screen reloads the cart.
        if (mShoppingCartItemAdapter != null && srlRegresh != null) {
            srlRegresh.autoRefresh();
        }
    }

    /**
     * 切换界面是否显示
     */
    private void switchView(boolean show) {
        // Either the list with its bottom bar or the empty view is visible, never both; rlvContent
        // itself is not null-checked.
        if (shoppingBottomVoiw != null && shoppingNotDataVoiw != null) {
            if (show) {
                rlvContent.setVisibility(View.VISIBLE);
                shoppingBottomVoiw.setVisibility(View.VISIBLE);
                shoppingNotDataVoiw.setVisibility(View.GONE);
            } else {
                rlvContent.setVisibility(View.GONE);
                shoppingBottomVoiw.setVisibility(View.GONE);
                shoppingNotDataVoiw.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 切换全选状态显示以及文字显示
     */
    private void switchSelection() {
        if (mShoppingCartItemAdapter == null) {
            return;
        }
        // Counts the selected rows: with 3 rows and 2 selected the button text is formatted with
        // "(2)", and with none selected an empty string is passed so no count shows.
        int s = 0;
        for (ShoppingDataBean.ShoppingInfo  info : mShoppingCartItemAdapter.getDatas()) {
            if (info.isSelect()) {
                s++;
            }
        }
        // The size check keeps an empty cart on the unchecked icon, whatever isAllSelects returns
        // for an empty list.
        if (mShoppingCartItemAdapter.isAllSelects() && mShoppingCartItemAdapter.getDatas().size() > 0) {
            ivSelection.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.sc_rb_s), null, null, null);
        } else {
            ivSelection.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.sc_rb_n), null, null, null);
        }
        if (s > 0) {
            btnSettlement.setText(getString(R.string.shopping_settlement, "(" + s + ")"));
        } else {
            btnSettlement.setText(getString(R.string.shopping_settlement, ""));
        }
        // The total is redrawn after every selection change as well.
        upMoneyText();
    }

    /**
     * 更新总价
     */
    private void upMoneyText() {
        // Reads the adapter without a null check, so this must only run after initViews; the price
        // is turned into text by concatenation before being formatted into the money string.
        tvMoney.setText(getString(R.string.shopping_cart_money, "" + mShoppingCartItemAdapter.getAllPrice()));
    }
    @OnClick({R.id.iv_selection, R.id.btn_settlement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_selection:
                // 点击选择按钮
                if (mShoppingCartItemAdapter.isAllSelects()) {
                    mShoppingCartItemAdapter.setAllSelects(false);
                } else {
                    mShoppingCartItemAdapter.setAllSelects(true);
                }
                // Redraws the icon, count and total after the toggle.
                switchSelection();
                break;
            case R.id.btn_settlement:
                // 结算
                List<ShoppingDataBean.ShoppingInfo> findList = new ArrayList<>();
                for (ShoppingDataBean.ShoppingInfo info : mShoppingCartItemAdapter.getDatas()){
                    if(info.isSelect()){
                        findList.add(info);
                    }
                }
                // 选择了数据
                if(findList.size()>0){
                    ConfirmOrderActivity.goToConfirmOrder(getContext(), findList);
                }else{
                    // 未选择数据示示
                    ToastUtil.showLongToast(R.string.shopping_cart_pay_tip);
                }


                break;
        }
    }

    /**
     * 获取购物车的数据
     */
    private void getShopppingCartDatas(){
        String token = UserUtils.getSessionId();
        // Without a session id the refresh ends as failed and the list keeps whatever it showed
        // before.
        if(StringUtilis.isEmpty(token)){
            // 如果未登录是不能看到数据的
            srlRegresh.finishRefresh(false);
            return;
        }
        ShoppingDao.getInstance().getShoppingDataList(getContext(), token, new RxNetCallback<ShoppingDataBean>() {
            @Override
            public void onSuccess(ShoppingDataBean shoppingDataBean) {
                // Only result code 200 counts as success; any other code shows the empty view,
                // ends the refresh as failed and logs the server message.
                if(200 == shoppingDataBean.getResultCode()) {
                    srlRegresh.finishRefresh(true);
                    if(mShoppingCartItemAdapter!=null){
                        // The adapter list is cleared first and then refilled, so a refresh
                        // replaces rows rather than appending.
                        mShoppingCartItemAdapter.getDatas().clear();
                        for (int i = 0; i < shoppingDataBean.getBussData().size(); i++) {
                            // 如果是下架状态，则删除此条
                            if("n".equals(shoppingDataBean.getBussData().get(i).getIsSale())){
                                // Each off-sale item is deleted on the server without a toast and
                                // removed from the response, and i steps back so the element that
                                // moves into position i is not skipped; with flags [y, n, n, y],
                                // i=1 removes the first n, i returns to 1 and removes the second,
                                // leaving [y, y].
                                deleteShopping(shoppingDataBean.getBussData().get(i).getId(),false);
                                shoppingDataBean.getBussData().remove(i);
                                i--;
                            }
                        }
                        // Only the remaining on-sale items reach the adapter, and an empty result
                        // switches to the empty view.
                        mShoppingCartItemAdapter.addAllNotifyChanged(shoppingDataBean.getBussData());
                        if(mShoppingCartItemAdapter.getDatas().size()>0){
                            switchView(true);
                        }else {
                            switchView(false);
                        }
                        switchSelection();
                    }
                }else {
                    switchView(false);
                    srlRegresh.finishRefresh(false);
                    LogUtils.e(TAG, shoppingDataBean.getErrMsg());
                }
            }

            @Override
            public void onError(ApiException e) {
                // On a network error the adapter data is left untouched, but the empty view is
                // shown over it.
                LogUtils.e(TAG, e.getMessage());
                switchView(false);
                srlRegresh.finishRefresh(false);
            }
        });
    }

    /**
     * Linear search by id that returns the first matching position, or -1 when no row has that id.
     */
    private int indexOfShopping(long productId) {
        List<ShoppingDataBean.ShoppingInfo> datas = mShoppingCartItemAdapter.getDatas();
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getId() == productId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 删除购车车的数据
     */
    private void deleteShopping(long productId,boolean isShowToast){
        String token = UserUtils.getSessionId();
        // Without a session id nothing is sent; the adapter is only redrawn.
        if(StringUtilis.isEmpty(token)){
            // 如果未登录是不能看到数据的
            mShoppingCartItemAdapter.notifyDataSetChanged();
            return;
        }
        // isShowToast is also handed to the DAO call as its last argument.
        ShoppingDao.getInstance().deleteShoppingCart(getContext(), token, productId,
                new RxNetCallback<CommonNetBean<Boolean>>() {


            @Override
            public void onSuccess(CommonNetBean<Boolean> booleanCommonNetBean) {

                    // Local removal needs result code 200, a true payload and a user-started
                    // delete; a background delete of an off-sale item never touches the list here.
                    if(200 == booleanCommonNetBean.getResultCode()){
                        if(booleanCommonNetBean.getBussData()){
                            if(isShowToast) {
                                ToastUtil.showLongToast(R.string.shopping_del_su);
                                // Removes the row that still carries the deleted product id.
                                int delIndex = mShoppingCartItemAdapter != null ? indexOfShopping(productId) : -1;
                                // The row is looked up again by id because the list may have
                                // changed since the dialog opened; when it is not found, nothing
                                // is removed.
                                if(delIndex >=0){
                                        mShoppingCartItemAdapter.getDatas().remove(delIndex);
                                        mShoppingCartItemAdapter.notifyDataSetChanged();
                                        // The bar and the empty view are updated from the
                                        // shortened list, and the return skips the message toast
                                        // and log below.
                                        switchSelection();
                                        if(mShoppingCartItemAdapter.getDatas().size()>0){
                                            switchView(true);
                                        }else {
                                            switchView(false);
                                        }
                                        return;
                                }
                            }
                        }else {
                            if(isShowToast) {
                                ToastUtil.showLongToast(R.string.shopping_del_er);
                            }
                        }
                    }
                // Every path that did not return above shows the server message only when
                // isShowToast is set, and logs it either way.
                if(isShowToast) {
                    ToastUtil.showLongToast(booleanCommonNetBean.getErrMsg());
                }
                LogUtils.i(TAG, booleanCommonNetBean.getErrMsg());
            }

            @Override
            public void onError(ApiException e) {
                // On failure the list is left as it is, and only a user-started delete shows a
                // toast with the error text.
                LogUtils.e(TAG, ""+e.getMessage());
                if(isShowToast) {
                    ToastUtil.showLongToast(getString(R.string.net_error, "" + e.getMessage()));
                }
            }
        }, isShowToast);
    }
}
