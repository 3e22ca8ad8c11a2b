/*
 * Hosts the app's main screen: a ViewPager of five fragment pages kept in step with a bottom
 * navigation bar, plus static entry points that start it and a push-alias helper. onCreate binds
 * views, then runs initViews, initDatas and initListeners in that order. The page index is the
 * shared key between the pager position, the menu item at that position and the SHOW_PAGE_*
 * constants. Nav taps call goPage, and pager swipes select the matching menu item. On start it
 * asks the server for the latest version and, if that is newer, fetches update data and hands it
 * to UpDateManager. setAlias forwards a push alias to JPush through a static main-thread Handler
 * that retries on timeout.
 */
package com.solravo.gagaliang.launch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.githang.statusbar.StatusBarCompat;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solravo.gagaliang.R;
import com.solravo.gagaliang.base.BaseActivity;
import com.solravo.gagaliang.base.BaseApplication;
import com.solravo.gagaliang.classify.ClassifyFragment;
import com.solravo.gagaliang.index.IndexFragment;
import com.solravo.gagaliang.launch.adapter.LaunchMainAdapter;
import com.solravo.gagaliang.mine.MineFragment;
import com.solravo.gagaliang.mine.net.UserDao;
import com.solravo.gagaliang.net.ApiException;
import com.solravo.gagaliang.net.RxNetCallback;
import com.solravo.gagaliang.shopping.ShoppingCartFragment;
import com.solravo.gagaliang.show_off.ShowOffFragment;
import com.solravo.gagaliang.utils.ApkUtils;
import com.solravo.gagaliang.utils.StatusBarUtil;
import com.solravo.gagaliang.utils.UpDateManager;
import com.luck.picture.lib.permissions.RxPermissions;

import java.util.Set;

public class LaunchMainActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.vp_content)
    ViewPager vpContext;
    @BindView(R.id.bnv_navigation)
    BottomNavigationView bnvNavigation;

    /**
     * Holds the page requested through the "toPage" extra, with -1 meaning none. Any other value
     * makes initDatas open either the classify page or the shopping cart page.
     */
    private int selectId = -1;//默认选择哪个页面

    private LaunchMainAdapter mLaunchMainAdapter;

    /**
     * 当前显示第几页
     */
    private static final String SHOW_PAGE = "SHOW_PAGE";

    /**
     * These indexes follow the order in which initViews adds the fragments. onPageSelected also
     * uses them to pick a menu item by position.
     */
    public static final int SHOW_PAGE_INDEX = 0;//打开首页
    public static final int SHOW_PAGE_CLASSIFY = 1;//打开分类
    public static final int SHOW_PAGE_SHOW_OFF = 2;//打开晒机
    public static final int SHOW_PAGE_SHOPPING_CART = 3;//打开购物车
    public static final int SHOW_PAGE_MINE = 4;//打开我的

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        StatusBarCompat.setLightStatusBar(getWindow(), true);
        setContentView(R.layout.launch_activity_main);
        // Views must be bound before the init methods, which all use vpContext and bnvNavigation.
        ButterKnife.bind(this);

        initViews();
        // Runs after initViews, so the adapter is set before goPage moves the pager. It also runs
        // before initListeners, so these initial jumps trigger neither the page listener nor the
        // navigation listener.
        initDatas();
        initListeners();
    }

    @SuppressLint("CheckResult")
    private void initViews() {

        selectId = getIntent().getIntExtra("toPage", -1);
        // A null tint list makes the menu icons show their drawables' own colors instead of the
        // default tint.
        bnvNavigation.setItemIconTintList(null);
        mLaunchMainAdapter = new LaunchMainAdapter(getSupportFragmentManager());
        mLaunchMainAdapter.addFragment(IndexFragment.newInstance());
        mLaunchMainAdapter.addFragment(ClassifyFragment.newInstance());
        mLaunchMainAdapter.addFragment(ShowOffFragment.newInstance());
        mLaunchMainAdapter.addFragment(ShoppingCartFragment.newInstance());
        mLaunchMainAdapter.addFragment(MineFragment.newInstance());
        vpContext.setAdapter(mLaunchMainAdapter);
        // A limit of 5 pages on each side of the current one covers all four other pages, so no
        // fragment is torn down while swiping between them.
        vpContext.setOffscreenPageLimit(5);
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEach emits one result per permission instead of a single combined result.
        rxPermissions.requestEach("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_COARSE_LOCATION")
                .subscribe(permission -> {
                    if (permission.granted) {
                        // `permission.name` is granted !
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // Denied permission without ask never again
                    } else {
                        // Denied permission with ask never again
                        // Need to go to the settings
                    }
                });
    }

    private void initDatas() {
        getVersion();
        // SHOW_PAGE is applied first, and a toPage value other than -1 below then overrides it.
        if (getIntent().hasExtra(SHOW_PAGE))
            goPage(getIntent().getIntExtra(SHOW_PAGE, SHOW_PAGE_INDEX));

        // Only classify is matched explicitly. toPage 1 opens classify, while any other value
        // except -1, for example 0 or 4, opens the shopping cart. The menu item is set by hand
        // because the pager listener that would sync it is not attached yet.
        if (selectId != -1) {
            if (selectId == SHOW_PAGE_CLASSIFY) {
                goPage(SHOW_PAGE_CLASSIFY);
                bnvNavigation.setSelectedItemId(bnvNavigation.getMenu().getItem(SHOW_PAGE_CLASSIFY).getItemId());
            } else {
                goPage(SHOW_PAGE_SHOPPING_CART);
                bnvNavigation.setSelectedItemId(bnvNavigation.getMenu().getItem(SHOW_PAGE_SHOPPING_CART).getItemId());
            }

        }
    }

    /**
     * @param page 页面下标，0 到 4
     */
    public void goPage(int page) {
        // Indexes outside 0 to 4 are ignored rather than passed to the pager. The false argument
        // switches pages without the scroll animation.
        if (page < SHOW_PAGE_INDEX || page > SHOW_PAGE_MINE)
            return;

        vpContext.setCurrentItem(page, false);
    }

    private void initListeners() {
        bnvNavigation.setOnNavigationItemSelectedListener(this);
        vpContext.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the bottom bar in step after a swipe by selecting the menu item at the
                // same position.
                bnvNavigation.setSelectedItemId(bnvNavigation.getMenu().getItem(position).getItemId());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Returning true makes BottomNavigationView show the item as selected. Any unknown id
        // returns false and leaves the selection as it was.
        switch (item.getItemId()) {
            case R.id.navigation_classification:
                goPage(SHOW_PAGE_CLASSIFY);
                return true;
            case R.id.navigation_index:
                goPage(SHOW_PAGE_INDEX);
                return true;
            case R.id.navigation_mine:
                goPage(SHOW_PAGE_MINE);
                return true;
            case R.id.navigation_shopping_cart:
                goPage(SHOW_PAGE_SHOPPING_CART);
                return true;
            case R.id.navigation_sun_machine:
                goPage(SHOW_PAGE_SHOW_OFF);
                return true;
        }
        return false;
    }

    /**
     * 去LaunchMain页面(清除所有页面显示LaunchMain)
     */
    public static void goToLaunchMain(Context context) {
        Intent intent = new Intent(context, LaunchMainActivity.class);
        // CLEAR_TOP finishes the activities above an existing LaunchMainActivity in the task.
        // NEW_TASK lets callers pass a non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    //从某页进入app
    public static void goToLaunchMain(Context context, int type) {

        Intent intent = new Intent(context, LaunchMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // Read back in initViews into selectId, then acted on in initDatas.
        intent.putExtra("toPage", type);
        context.startActivity(intent);
    }

    private static final String TAG = "JPushReceiver";

    private static final int MSG_SET_ALIAS = 1001;

    /**
     * Static and tied to the main looper, so alias calls run on the main thread and queued retries
     * outlive any single activity instance. It holds no activity reference.
     */
    private static final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    // The alias comes from msg.obj, put there by setAlias or by the retry in
                    // mAliasCallback. The outcome arrives at mAliasCallback.
                    JPushInterface.setAliasAndTags(BaseApplication.mContext, (String) msg.obj, null, mAliasCallback);
                    break;

                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };

    private static final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs ;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i(TAG, logs);
                    break;

                // On 6002 the same alias is queued again after 1000 * 60 = 60000 ms. Each further
                // 6002 repeats this, so retries continue until some other code comes back.
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs);
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }

        }

    };

    //极光推送alias
    public static void setAlias(String alias){
        // Null or empty aliases are dropped before they reach the handler.
        if (TextUtils.isEmpty(alias)) {
            return;
        }
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }

    private void getVersion() {
        new UserDao().version(LaunchMainActivity.this, new RxNetCallback<VersionBean>() {
            @Override
            public void onSuccess(VersionBean versionBean) {
                if (versionBean!=null && !TextUtils.isEmpty(versionBean.getBussData())){
                    //当前版本号
                    String[] vName = ApkUtils.getVersionName(getApplicationContext()).split("\\.");
                    //服务端返回的版本号
                    if (TextUtils.isEmpty(versionBean.getBussData()) || !versionBean.getBussData().contains(".")) {
                        // A server value with no dot is treated as no update.
                        return;
                    }
                    String[] ve = versionBean.getBussData().split("\\.");
                    // Compares dotted versions part by part, and only when both have the same
                    // number of parts. Local 1.2.3 against server 1.3.0 has equal first parts and
                    // 3 > 2, so an update starts; against server 1.2 the part counts differ and
                    // nothing happens. Parts are parsed as integers, so 1.10.0 counts as newer
                    // than 1.9.0.
                    if (vName.length == ve.length) {
                        if (Integer.parseInt(ve[0]) > Integer.parseInt(vName[0]))
                            isGoUpdate(versionBean.getBussData());
                        else if (ve[0].equals(vName[0]) && Integer.parseInt(ve[1]) > Integer.parseInt(vName[1]))
                            isGoUpdate(versionBean.getBussData());
                        else if (ve[0].equals(vName[0]) && ve[1].equals(vName[1]) && Integer.parseInt(ve[2]) > Integer.parseInt(vName[2]))
                            isGoUpdate(versionBean.getBussData());
                    }
                }
            }

            // Errors are ignored, so the screen opens normally without an update prompt.
            @Override
            public void onError(ApiException e) {

            }
        });
    }

    private void isGoUpdate(String vName){
        // Runs only after getVersion has found a newer version. Its response data string and the
        // new version name go to UpDateManager, with the installed version code plus one as the
        // new code.
        new UserDao().version_apk(LaunchMainActivity.this, new RxNetCallback<VersionBean>() {
            @Override
            public void onSuccess(VersionBean versionBean) {
                if (versionBean!=null && !TextUtils.isEmpty(versionBean.getBussData())){
                    UpDateManager update = new UpDateManager( LaunchMainActivity.this);
                    update.startUpdate("gagaliang",versionBean.getBussData(), (ApkUtils.getAppVersionCode(LaunchMainActivity.this)+1),vName, "为了更好的体验，请更新版本",false ,true);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }
}
