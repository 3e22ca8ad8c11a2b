/*
 * Shows a screen of tabs with one tab per child category that the server returns for a parent id
 * passed in the intent. goToParts packs the parent id, a title and a serializable category bean
 * into the intent that starts the screen. onCreate binds the views, sets the title and an empty
 * pager adapter, and then requests up to 1000 child categories. When the result code is 200, the
 * category list is replaced, and each category becomes a PartsFragment page whose tab title is its
 * category name. Any other result and any network error are only logged, and the pager stays
 * empty.
 */
package com.solravo.gagaliang.index.parts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.solravo.gagaliang.R;
import com.solravo.gagaliang.base.BaseActivity;
import com.solravo.gagaliang.classify.bean.request.ClassifyPhoneBandBody;
import com.solravo.gagaliang.classify.bean.response.ClassifyPhoneBandDataBean;
import com.solravo.gagaliang.index.net.IndexDao;
import com.solravo.gagaliang.launch.adapter.LaunchMainAdapter;
import com.solravo.gagaliang.net.ApiException;
import com.solravo.gagaliang.net.RxNetCallback;
import com.solravo.gagaliang.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示配件专用界面
 */
public class PartsActivity extends BaseActivity {

    /**
     * Intent extra keys that goToParts writes and initDatas reads, so both sides must use the same
     * keys. The "title" key is a literal in both places.
     */
    private static final String PARTS_ID = "PARTS_ID";
    private static final String PARTS_DATA = "PARTS_DATA";
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.stl_sliding_tabs)
    SlidingTabLayout stlSlidingTabs;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * 类型
     */
    private int mPartsId;
    private ClassifyPhoneBandBody body;
    private ClassifyPhoneBandDataBean.BussDataBean mBussDataBean;
    LaunchMainAdapter mLaunchMainAdapter;
    /**
     * Placeholder titles that setClassificationData replaces with category names before the tab
     * strip is bound.
     */
    String[] titles = {"全部", "全部1"};
    /**
     * Categories from the last successful response; the list is cleared and refilled for each
     * response.
     */
    private List<ClassifyPhoneBandDataBean.BussDataBean> mBussDataBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parts_activity_parts);
        // Binding must come before initViews, because that method uses the bound tvTitle and
        // viewPager fields.
        ButterKnife.bind(this);
        initViews();
        initDatas();
    }

    private void initViews() {
        //设置标题
        String title = getIntent().getStringExtra("title");
        // A missing or empty title extra falls back to the default title resource.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText(R.string.index_parts_title);
        }
        //初始化adapter
        mLaunchMainAdapter = new LaunchMainAdapter(getSupportFragmentManager());
        // The adapter starts with no pages; pages are added only after the category request
        // succeeds.
        viewPager.setAdapter(mLaunchMainAdapter);
    }

    private void setClassificationData() {
        // An empty response leaves the pager without pages or tabs.
        if (mBussDataBeans == null || mBussDataBeans.size() == 0) {
            return;
        }
        // The titles array is sized to the category count so that tab i labels page i: for 3
        // categories there are 3 fragments and titles[0..2].
        titles = new String[mBussDataBeans.size()];
        int i = 0;
        for (ClassifyPhoneBandDataBean.BussDataBean bussDataBean : mBussDataBeans) {
            mLaunchMainAdapter.addFragment(PartsFragment.newInstance(bussDataBean));
            titles[i] = bussDataBean.getCategoryName();
            i++;
        }
        // The adapter is notified before the tab strip is bound, so the strip reads the new page
        // count together with the titles.
        mLaunchMainAdapter.notifyDataSetChanged();
        stlSlidingTabs.setViewPager(viewPager, titles);
    }

    private void initDatas() {
        // The parent id defaults to 1 when the extra is absent.
        mPartsId = getIntent().getIntExtra(PARTS_ID, 1);
        mBussDataBean = (ClassifyPhoneBandDataBean.BussDataBean) getIntent().getSerializableExtra(PARTS_DATA);
        body = new ClassifyPhoneBandBody();
        // A page size of 1000 asks for all child categories in one page; no further pages are
        // requested.
        body.setPageSize(1000);
        body.setParentId(mPartsId);
        getProductCategoryPage(body);
    }

    @OnClick({R.id.ivBack})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ivBack) {
            finish();
        }
    }

    /**
     * Static entry point; bussData goes in as the PARTS_DATA extra and is read back with
     * getSerializableExtra.
     */
    public static void goToParts(Context context, int parentId, String title, ClassifyPhoneBandDataBean.BussDataBean bussData) {
        Intent intent = new Intent(context, PartsActivity.class);
        intent.putExtra(PARTS_ID, parentId);
        intent.putExtra("title", title);
        intent.putExtra(PARTS_DATA, bussData);
        context.startActivity(intent);
    }

    //---------------------------网络数据获取----------------------------------
    public void getProductCategoryPage(ClassifyPhoneBandBody body) {
        IndexDao.getInstance().productCategoryPage(mContext, body, new RxNetCallback<ClassifyPhoneBandDataBean>() {
            @Override
            public void onSuccess(ClassifyPhoneBandDataBean model) {
                // Only result code 200 counts as success; any other code is logged and leaves the
                // screen unchanged.
                if (200 == model.getResultCode()) {     //成功
                    mBussDataBeans.clear();
                    mBussDataBeans.addAll(model.getBussData());
                    setClassificationData();
                } else {
                    LogUtils.i(TAG, "成功错误：" + model.getResultCode());
                }
            }

            @Override
            public void onError(ApiException e) {
                // Network errors are only logged; no retry is attempted.
                LogUtils.i(TAG, "错误：" + e.getMessage());
            }
        });
    }
}
