/*
 * Shows the signed-in user's collection as a paged list with pull-to-refresh and load-more, and
 * lets a row be removed by swiping it to reveal a delete button. Opening the screen calls
 * autoRefresh, which fires the refresh listener to load page 1 through CollectionDao. Later pages
 * are appended until the page count from the last response is reached. The isRefresh, mPageBody
 * and maxPageIndex fields tie each request to how its reply is applied, and delIndex carries the
 * swiped row from the menu click to the delete reply. After each list change an empty-state view
 * is swapped in when the list is empty.
 */
package com.solravo.gagaliang.mine.collection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.base.BaseActivity;
import com.solravo.gagaliang.mine.collection.adapter.CollectionListAdapter;
import com.solravo.gagaliang.mine.collection.bean.CollectionDataBean;
import com.solravo.gagaliang.mine.collection.net.CollectionDao;
import com.solravo.gagaliang.mine.utils.UserUtils;
import com.solravo.gagaliang.net.ApiException;
import com.solravo.gagaliang.net.CommonNetBean;
import com.solravo.gagaliang.net.PageBody;
import com.solravo.gagaliang.net.RxNetCallback;
import com.solravo.gagaliang.utils.LogUtils;
import com.solravo.gagaliang.utils.StringUtilis;
import com.solravo.gagaliang.utils.ToastUtil;
import com.solravo.gagaliang.view.utils.ItemDecorationUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * 描述 : 我的收藏
 */
public class CollectionActivity extends BaseActivity {

    @BindView(R.id.ll_all_content)
    LinearLayout llAllContent;
    @BindView(R.id.rlv_content)
    SwipeRecyclerView rlvContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.srl_regresh)
    SmartRefreshLayout srlRegresh;

    /**
     * Set by the refresh and load-more listeners, then read in the reply to decide whether to
     * clear the list or append, and which finish call to make.
     */
    private boolean isRefresh = true;
    CollectionListAdapter mCollectionListAdapter;

    /**
     * Page count from the last successful reply; it stays 0 until then, so load-more before any
     * success stops at once.
     */
    private int maxPageIndex;
    private PageBody mPageBody;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.viewTop)
    View viewTop;
    private View notDataView;
    /**
     * Row being deleted; the menu click overwrites it before delColllection is called, and the
     * delete reply removes that index.
     */
    private int delIndex = -10;//正在操作的收藏信息的index

    /**
     * initViews must run first because checkNotDataView and the listeners need the adapter and
     * views; initDatas creates mPageBody, which the listeners dereference, and starts the first
     * refresh.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.currency_title_banner_recycler_view_layout);
        ButterKnife.bind(this);
        initViews();
        initDatas();
        initListener();
    }

    private void initViews() {
        viewTop.setVisibility(View.GONE);
        tvTitle.setText(R.string.mine_collection);

        rlContent.setBackgroundResource(R.color.content_bg2);
        rlContent.setPadding(getResources().getDimensionPixelOffset(R.dimen.x30)
                , 0
                , getResources().getDimensionPixelOffset(R.dimen.x30)
                , 0);
        mCollectionListAdapter = new CollectionListAdapter(mContext);
        rlvContent.setLayoutManager(new LinearLayoutManager(mContext));

        // 为SwipeRecyclerView的Item创建侧滑菜单，菜单项的点击在下面的菜单点击监听中处理。
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                        .setText(R.string.collection_del)
                        .setHeight(FrameLayout.LayoutParams.MATCH_PARENT)
                        .setWidth(getResources().getDimensionPixelOffset(R.dimen.x200))
                        .setTextColor(getResources().getColor(R.color.white))
                        .setBackground(R.color.red_ff00);// 背景颜色。
                // 添加一个按钮到右侧菜单。
                rightMenu.addMenuItem(deleteItem); // 在Item右侧添加一个菜单。

            }
        };
        rlvContent.setSwipeMenuCreator(mSwipeMenuCreator);

        // 为SwipeRecyclerView设置菜单点击监听。
        rlvContent.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                // 先关闭菜单。
                menuBridge.closeMenu();

                // 左侧还是右侧菜单：
                int direction = menuBridge.getDirection();
                // Acts only on the right menu's first item, the delete button, using the adapter
                // position to find the row's collection id.
                if (SwipeRecyclerView.RIGHT_DIRECTION == direction && menuBridge.getPosition() == 0) {
                    delIndex = adapterPosition;
                    CollectionDataBean.CollectionInfo colll = mCollectionListAdapter.getDatas().get(delIndex);
                    long collectlID = colll.getId();
                    delColllection(collectlID);
                }
                LogUtils.i(TAG, "adapterPosition:" + adapterPosition + "\tdirection:" + direction+"\tdelIndex:"+delIndex);
            }
        });
        rlvContent.setAdapter(mCollectionListAdapter);
        ItemDecorationUtils.Builder builder = new ItemDecorationUtils.Builder(mContext);
        builder.setColorId(R.color.gray_e3)
                .setDividerHeight(getResources().getDimensionPixelOffset(R.dimen.y1))
                .setDividerType(ItemDecorationUtils.VERTICAL)
                .setItemDecoration(rlvContent);

        notDataView = initNotDataView(llContent, R.drawable.not_collection, -1);
        // The adapter is still empty here, so the empty-state view shows until the first load
        // succeeds.
        checkNotDataView();
    }

    private void initListener() {
        srlRegresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // A refresh always restarts at page 1, and its reply replaces the whole list.
                mPageBody.setPageIndex(1);
                getColllectionList();
            }
        });
        srlRegresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                // Example: with page 3 of 3 shown, curPage becomes 4, which exceeds maxPageIndex,
                // so load-more finishes without a request and the page index stays 3.
                int curPage = mPageBody.getPageIndex() + 1;
                if (curPage > maxPageIndex) {
                    srlRegresh.finishLoadMore(true);
                    return;
                }
                mPageBody.setPageIndex(curPage);
                getColllectionList();
            }
        });
    }

    private void initDatas() {
        mPageBody = new PageBody();
        // Triggers the refresh listener, which performs the first page load with the PageBody
        // created above.
        srlRegresh.autoRefresh();
    }

    /**
     * Starts this screen from any caller with a plain Intent and no extras.
     */
    public static void goToCollection(Context mContext) {
        Intent intent = new Intent(mContext, CollectionActivity.class);
        mContext.startActivity(intent);
    }

    @OnClick({R.id.ivBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }

    private void getColllectionList() {
        String sessionId = UserUtils.getSessionId();
        // Without a session there is no request; the same failure path runs so the spinner stops
        // and a load-more page advance is undone.
        if (StringUtilis.isEmpty(sessionId)) {
            errorRefreshOrLoad();
            return;
        }
        CollectionDao.getInstance().getColllectionList(mContext, sessionId, mPageBody, new RxNetCallback<CollectionDataBean>() {
            @Override
            public void onSuccess(CollectionDataBean bean) {
                // Only result code 200 is applied; any other code shows the server message and is
                // treated like a network failure.
                if (200 == bean.getResultCode()) {
                    if (isRefresh) {
                        srlRegresh.finishRefresh(true);
                        // Clearing before adding makes a refresh replace the list, while load-more
                        // appends to it.
                        mCollectionListAdapter.getDatas().clear();
                    } else {
                        srlRegresh.finishLoadMore(true);
                    }
                    // maxPageIndex is taken from every successful reply, so the limit follows the
                    // latest server page count.
                    maxPageIndex = bean.getPageCount();
                    mCollectionListAdapter.addAllNotifyChanged(bean.getBussData());
                    checkNotDataView();
                } else {
                    ToastUtil.showLongToast(bean.getErrMsg());
                    errorRefreshOrLoad();
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showLongToast(getString(R.string.net_error, e.getMessage() + ""));
                errorRefreshOrLoad();
            }
        });
    }

    /**
     * A failed load-more steps the page index back so the next attempt asks for the same page.
     * Example: from page 2, load-more sets 3 and fails, the index returns to 2, and the next
     * load-more asks for 3 again. A failed refresh leaves the index at 1.
     */
    private void errorRefreshOrLoad() {
        if (isRefresh) {
            srlRegresh.finishRefresh(false);
        } else {
            mPageBody.setPageIndex(mPageBody.getPageIndex() - 1);
            srlRegresh.finishLoadMore(false);
        }
    }

    private void delColllection(long delID) {
        String sessionId = UserUtils.getSessionId();
        CollectionDao.getInstance().deleteCollectionCollectId(mContext, sessionId, delID, new RxNetCallback<CommonNetBean<Boolean>>() {

            @Override
            public void onSuccess(CommonNetBean<Boolean> bean) {
                if (200 == bean.getResultCode()) {
                    // bussData reports whether the server removed the entry; only true removes the
                    // row locally.
                    if (bean.getBussData()) {
                        ToastUtil.showLongToast(R.string.collection_cancel_su);
                        // delIndex is an int, so this calls List.remove by index, dropping the
                        // swiped row before the whole list is redrawn.
                        mCollectionListAdapter.getDatas().remove(delIndex);
                        delIndex = 0;
                        mCollectionListAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showLongToast(R.string.collection_cancel_er);
                    }
                    // Rechecked after a removal so that deleting the last row shows the
                    // empty-state view.
                    checkNotDataView();
                } else {
                    ToastUtil.showLongToast("" + bean.getErrMsg());
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showLongToast(getString(R.string.net_error, e.getMessage() + ""));
            }
        },true);
    }

    private void checkNotDataView() {
        // Toggles between the list and the empty-state view; exactly one of them is visible after
        // each call.
        if (mCollectionListAdapter.getDatas().size() <= 0) {
            notDataView.setVisibility(View.VISIBLE);
            rlvContent.setVisibility(View.GONE);
        } else {
            rlvContent.setVisibility(View.VISIBLE);
            notDataView.setVisibility(View.GONE);
        }
    }

}
