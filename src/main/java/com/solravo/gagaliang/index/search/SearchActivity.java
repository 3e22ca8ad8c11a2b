/*
 * Runs a product search screen: a hint for the input is fetched once on start, and submitting a
 * term from the keyboard stores it in a shared page body and starts a pull-to-refresh. The refresh
 * and load-more listeners set the page index and the isRefresh flag, then productPage sends the
 * body through IndexDao. Its callback either replaces or appends adapter rows, records the page
 * count and total, and picks one of three layouts through switchExploreView. Failed requests step
 * the page index back for load-more, so the next attempt asks for the same page again.
 */
package com.solravo.gagaliang.index.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.solravo.gagaliang.classify.bean.request.ClassifyPhoneListBody;
import com.solravo.gagaliang.classify.bean.response.ClassifyPhoneListDataBean;
import com.solravo.gagaliang.index.net.IndexDao;
import com.solravo.gagaliang.index.search.adapter.SearchAdapter;
import com.solravo.gagaliang.net.ApiException;
import com.solravo.gagaliang.net.CommonNetBean;
import com.solravo.gagaliang.net.RxNetCallback;
import com.solravo.gagaliang.utils.StringUtilis;
import com.solravo.gagaliang.utils.ToastUtil;
import com.solravo.gagaliang.view.utils.ItemDecorationUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 搜索界面
 */
public class SearchActivity extends BaseActivity {

    /**
     * The three modes switchExploreView understands: input box shown, results shown with a count,
     * or the submitted term shown above an empty-result view.
     */
    private static final int SEARCH_TYPE_EXPLORE = 0;
    private static final int SEARCH_TYPE_HAS_DATA = 1;
    private static final int SEARCH_TYPE_NOT_DATA = 2;
    /**
     * Current layout mode, updated on every switchExploreView call.
     */
    private int mSearchType = SEARCH_TYPE_EXPLORE;
    /**
     * The bound views below are filled in by ButterKnife.bind in onCreate and are null before that
     * call.
     */
    @BindView(R.id.et_explore)
    EditText etExplore;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rl_explore_et)
    RelativeLayout rlExploreEt;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tv_explore)
    TextView tvExplore;
    @BindView(R.id.rl_explore_tv)
    RelativeLayout rlExploreTv;
    @BindView(R.id.tv_explore_count)
    TextView tvExploreCount;
    @BindView(R.id.rv_explore_content)
    RecyclerView rvExploreContent;
    @BindView(R.id.ll_not_result)
    LinearLayout llNotResult;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.srl_regresh)
    SmartRefreshLayout srlRegresh;
    //总计数
    private int maxCount;
    //最大页码
    private int maxPageIndex;
    /**
     * Placeholder created in initViews inside llContent; switchExploreView shows it only in the
     * no-data mode.
     */
    private View notDataView;

    /**
     * True while a pull-to-refresh request is pending and false during load-more; the callbacks
     * use it to decide whether to clear old rows, which finish method to call and whether to roll
     * back the page index.
     */
    private boolean isRefresh = true;
    SearchAdapter mSearchAdapter;
    /**
     * Request body shared by the editor, refresh and load-more paths: it holds the search term,
     * page size and current page index, and every productPage call sends it.
     */
    private ClassifyPhoneListBody mPageBody;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind so the bound views exist, and initViews
        // must run before initListener because the listeners use the adapter and views.
        setContentView(R.layout.explore_activity_explore);
        //初始化ButterKnife
        ButterKnife.bind(this);
        //初始化view
        initViews();
        //初始化数据
        initDatas();
        //初始化监听
        initListener();
    }

    private void initViews() {
        mSearchAdapter = new SearchAdapter(mContext);
        rvExploreContent.setLayoutManager(new LinearLayoutManager(mContext));
        rvExploreContent.setAdapter(mSearchAdapter);
        // Draws a one-unit gray divider between the vertical list rows.
        new ItemDecorationUtils.Builder(mContext).setColorId(R.color.gray_e3)
                .setDividerHeight(getResources().getDimensionPixelOffset(R.dimen.x1))
                .setDividerType(ItemDecorationUtils.VERTICAL).setItemDecoration(rvExploreContent);
        // Keeps the empty-result placeholder in notDataView for later visibility toggles.
        notDataView = initNotDataView(llContent, R.drawable.not_data, -1);
    }

    private void initDatas() {
        mPageBody=new ClassifyPhoneListBody();
        // Page size 10 starting at page 1; the term is set later from the editor, so until then
        // productPage returns without a request.
        mPageBody.setPageSize(10);
        mPageBody.setPageIndex(1);
        // Only fetches the hint text; no search runs until the user submits a term.
        getSearchDesc();
    }

    /**
     * Called only after a successful refresh: an empty adapter picks the no-data layout, otherwise
     * the result layout with the total, e.g. maxCount 37 fills the format string with "37".
     */
    private void setViewData() {
        if (mSearchAdapter==null||mSearchAdapter.getDatas().size()<=0){
            switchExploreView(SEARCH_TYPE_NOT_DATA);
            return;
        }
        switchExploreView(SEARCH_TYPE_HAS_DATA);
        tvExploreCount.setText(getString(R.string.explore_result_text,""+maxCount));
        notDataView.setVisibility(View.GONE);
    }

    private void initListener() {
        etExplore.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only UNSPECIFIED or SEARCH actions start a search, once per key press (a soft
                // keyboard sends no key event); any other case returns false so the default IME
                // handling still runs.
                if (actionId==EditorInfo.IME_ACTION_UNSPECIFIED||actionId==EditorInfo.IME_ACTION_SEARCH){
                    if (keyEvent==null||keyEvent.getAction()==KeyEvent.ACTION_DOWN){
                        String str=etExplore.getText().toString();
                        // An empty term is consumed by returning true, so the keyboard action does
                        // nothing and no search starts.
                        if (StringUtilis.isEmpty(str)){
                            return true;
                        }
                        // The term is stored before autoRefresh so that the refresh listener's
                        // productPage call sends it.
                        mPageBody.setProductNameLike(str);
                        srlRegresh.autoRefresh();
                        // The text is copied to the label before the editor is cleared, so the
                        // label keeps the term while the box is ready for the next search.
                        tvExplore.setText(etExplore.getText());
                        etExplore.setText("");
                        return true;
                    }
                }
                return false;
            }
        });
        srlRegresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1 and flags the callback to replace the
                // list.
                isRefresh=true;
                mPageBody.setPageIndex(1);
                productPage();
            }
        });
        srlRegresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh=false;
                // Next page number; with maxPageIndex 3 and current page 3, i becomes 4 and
                // loading ends without a request. maxPageIndex is 0 until the first success, so
                // load-more before any result never sends a request.
                int i=mPageBody.getPageIndex()+1;
                if (i>maxPageIndex){
                    srlRegresh.finishLoadMore(true);
                    return;
                }
                mPageBody.setPageIndex(i);
                productPage();
            }
        });
    }

    /**
     * 切换不同的界面
     * @param type 界面类别
     */
    private void switchExploreView(int type){
        // Each mode sets the visibility of every panel, so the result does not depend on the
        // previous mode; any other type value leaves the views unchanged.
        mSearchType=type;
        switch (mSearchType){
            case SEARCH_TYPE_EXPLORE:
                rlExploreEt.setVisibility(View.VISIBLE);
                rlExploreTv.setVisibility(View.GONE);
                rvExploreContent.setVisibility(View.GONE);
                llNotResult.setVisibility(View.GONE);
                tvExploreCount.setVisibility(View.GONE);
                notDataView.setVisibility(View.GONE);
                break;
            case SEARCH_TYPE_HAS_DATA:
                rlExploreEt.setVisibility(View.GONE);
                rlExploreTv.setVisibility(View.VISIBLE);
                rvExploreContent.setVisibility(View.VISIBLE);
                llNotResult.setVisibility(View.GONE);
                tvExploreCount.setVisibility(View.VISIBLE);
                notDataView.setVisibility(View.GONE);
                tvExploreCount.setVisibility(View.VISIBLE);
                rvExploreContent.setVisibility(View.VISIBLE);
                break;
            case SEARCH_TYPE_NOT_DATA:
                rlExploreEt.setVisibility(View.GONE);
                rlExploreTv.setVisibility(View.VISIBLE);
                rvExploreContent.setVisibility(View.GONE);
                llNotResult.setVisibility(View.VISIBLE);
                tvExploreCount.setVisibility(View.GONE);
                notDataView.setVisibility(View.VISIBLE);
                tvExploreCount.setVisibility(View.GONE);
                rvExploreContent.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * 跳转搜索界面
     */
    public static void goToSearch(Context context) {
        // Starts the screen with no extras; the search term always comes from the editor.
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    /**
     * Cancel and back close the screen, tapping the term label returns to the input box for a new
     * search, and a tap on the editor itself does nothing here.
     */
    @OnClick({R.id.tv_cancel,R.id.et_explore,R.id.ivBack, R.id.tv_explore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
            case R.id.ivBack:
                finish();
                break;
            case R.id.et_explore:
                break;
            case R.id.tv_explore:
                switchExploreView(SEARCH_TYPE_EXPLORE);
                break;
        }
    }

    private void productPage(){
        // With no stored term, the refresh is finished as successful and no request is sent.
        if (StringUtilis.isEmpty(mPageBody.getProductNameLike())){
            srlRegresh.finishRefresh(true);
            return;
        }
        IndexDao.getInstance().productPage(mContext, mPageBody, new RxNetCallback<ClassifyPhoneListDataBean>() {
            @Override
            public void onSuccess(ClassifyPhoneListDataBean bean) {
                // Only resultCode 200 counts as success; any other code shows the server message
                // and is then handled like a network error.
                if (200==bean.getResultCode()){
                    if (isRefresh){
                        srlRegresh.finishRefresh(true);
                        // Old rows are cleared before the new page is added, so a refresh replaces
                        // the list instead of appending to it.
                        mSearchAdapter.getDatas().clear();
                    }else {
                        srlRegresh.finishLoadMore(true);
                    }
                    // Page count and total are overwritten by every page; onLoadMore compares
                    // against maxPageIndex.
                    maxPageIndex=bean.getPageCount();
                    maxCount=bean.getCount();
                    mSearchAdapter.addAllNotifyChanged(bean.getBussData());
                    // A layout is chosen only on refresh; a load-more page just appends rows to
                    // the visible list.
                    if (isRefresh) {
                        setViewData();
                    }
                    // Runs after both refresh and load-more, so a total of zero forces the no-data
                    // layout.
                    checkNotDataView();
                }else {
                    ToastUtil.showLongToast(bean.getErrMsg());
                    errorRefreshOrLoad();
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showLongToast(getString(R.string.net_error,""+e.getMessage()));
                errorRefreshOrLoad();
            }
        });
    }

    private void errorRefreshOrLoad() {
        if (isRefresh){
            srlRegresh.finishRefresh(false);
        }else {
            // A failed load-more undoes the increment made in onLoadMore; e.g. if page 3 fails,
            // the index goes back to 2 and the next load-more asks for page 3 again.
            mPageBody.setPageIndex(mPageBody.getPageIndex()-1);
            srlRegresh.finishLoadMore(false);
        }
        // Uses the last known total, so a failure before any success (maxCount still 0) shows the
        // no-data layout.
        checkNotDataView();
    }


    /**
     * 获取搜索关键字提示的描述
     */
    private void getSearchDesc() {
        IndexDao.getInstance().getSearchDesc(mContext, new RxNetCallback<CommonNetBean<String>>() {
            @Override
            public void onSuccess(CommonNetBean<String> bean) {
                // The hint is applied only for code 200 with non-empty text, and both the editor
                // and the label get it; errors leave the existing hints unchanged.
                if (200==bean.getResultCode()){
                    if (!StringUtilis.isEmpty(bean.getBussData())){
                        etExplore.setHint(bean.getBussData());
                        tvExplore.setHint(bean.getBussData());
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * Decides from the server's total only, not from the adapter size.
     */
    private void checkNotDataView(){
        if (maxCount==0){
            switchExploreView(SEARCH_TYPE_NOT_DATA);
        }
    }
}
