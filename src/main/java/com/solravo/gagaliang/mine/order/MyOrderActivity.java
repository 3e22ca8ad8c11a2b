/*
 * Shows the user's orders as five swipeable tabs, each a MyOrderFragment filtered by an
 * order-state key, and opens on the tab matching an optional ORDER_STATE extra. onCreate binds
 * views and builds the pager and tab labels in initViews, then reads the extra and selects a tab,
 * so the tabs exist before switchOrderView runs. The static instance field points at the live
 * activity from onCreate until onDestroy, so code holding the class can call checkOneItem or
 * checkEndItem.
 */
package com.solravo.gagaliang.mine.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.solravo.gagaliang.launch.adapter.LaunchMainAdapter;

public class MyOrderActivity extends BaseActivity {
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

    LaunchMainAdapter mLaunchMainAdapter;

    /**
     * Null until initViews runs; checkEndItem takes the last tab index from its length.
     */
    String titles[]=null;

    /**
     * Default state key; any value not matched in switchOrderView selects the first tab.
     */
    private String mOrderState = "ORDER_STATE_ALL";


    /**
     * Set in onCreate and cleared in onDestroy, so it is null whenever no activity is alive.
     */
    public static MyOrderActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.parts_activity_parts);
        ButterKnife.bind(this);
        initViews();
        initDatas();
    }


    private void initViews() {
        tvTitle.setText(R.string.order_order_my);

        // The five labels line up by index with the five fragments added below and with the
        // indices chosen in switchOrderView, so adding a tab means changing all three.
        titles=new String[]{getString(R.string.order_order_state_all),getString(R.string.order_order_state_payment),getString(R.string.order_order_state_shipped),getString(R.string.order_order_state_received), getString(R.string.order_order_state_show_off)};
        mLaunchMainAdapter = new LaunchMainAdapter(getSupportFragmentManager());

        // Each string is the state key the fragment turns into its query filter in setArguments.
        mLaunchMainAdapter.addFragment(MyOrderFragment.newInstance("ORDER_STATE_ALL"));
        mLaunchMainAdapter.addFragment(MyOrderFragment.newInstance("WAIT_PAY"));
        mLaunchMainAdapter.addFragment(MyOrderFragment.newInstance("WAIT_SEND"));
        mLaunchMainAdapter.addFragment(MyOrderFragment.newInstance("WAIT_GET"));
        mLaunchMainAdapter.addFragment(MyOrderFragment.newInstance("EVALUATION"));

        viewPager.setAdapter(mLaunchMainAdapter);
        stlSlidingTabs.setViewPager(this.viewPager,titles);

    }

    private void initDatas() {
        // Without the extra, mOrderState keeps ORDER_STATE_ALL and the first tab is shown.
        if (getIntent().hasExtra("ORDER_STATE")) {
            mOrderState = getIntent().getStringExtra("ORDER_STATE");
        }
        switchOrderView();
    }

    private void switchOrderView() {
        // Example: goToMyOrder(context, "WAIT_GET") puts the key in the extra, and this branch
        // selects tab 3, the fourth fragment added.
        switch (mOrderState) {
            case "WAIT_PAY":
                stlSlidingTabs.setCurrentTab(1,false);
                break;
            case "WAIT_SEND":
                stlSlidingTabs.setCurrentTab(2,false);
                break;
            case "WAIT_GET":
                stlSlidingTabs.setCurrentTab(3,false);
                break;
            case "EVALUATION":
                stlSlidingTabs.setCurrentTab(4,false);
                break;
            default:
                stlSlidingTabs.setCurrentTab(0);
                break;
        }
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked(View v) {
        // Only the back icon is bound to this handler, and the check keeps any other view from
        // closing the screen.
        if (v.getId() == R.id.ivBack) {
            finish();
        }
    }

    /**
     *   选中第一个
     */
    public void checkOneItem(){
        stlSlidingTabs.setCurrentTab(0);
        viewPager.setCurrentItem(0);
    }

    /**
     *   选中评价
     */
    public void checkEndItem(){
        // With five titles this is index 4, the evaluation tab; setting both the strip and the
        // pager keeps them in step.
        stlSlidingTabs.setCurrentTab(titles.length-1);
        viewPager.setCurrentItem(titles.length-1);
    }

    /**
     * With no extra, the activity opens on the all-orders tab.
     */
    public static void goToMyOrder(Context context) {
        Intent i=new Intent(context,MyOrderActivity.class);
        context.startActivity(i);
    }

    public static void goToMyOrder(Context context, String mOrderState) {
        Intent i=new Intent(context,MyOrderActivity.class);
        // The value should be one of the keys switchOrderView matches; anything else lands on tab
        // 0.
        i.putExtra("ORDER_STATE", mOrderState);
        context.startActivity(i);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }
}
