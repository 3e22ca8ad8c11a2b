/*
 * Lets the user write a show-off post for an order passed in through the Intent. It shows the
 * first order item's image and name, collects up to nine picked images in a grid, and submits the
 * text with the images' keys. The adapter keeps an add icon at index 0 until nine images are
 * chosen; then isMaxImgSize is set and the icon removed, and the click, corner-marker and result
 * handlers all depend on that layout. Submitting uploads the selected images one at a time through
 * FileDao and collects each returned file key. Only after the last upload does savaEvaluate join
 * the keys and post them with the comment through EvaluateDao.
 */
package com.solravo.gagaliang.show_off;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.base.BaseActivity;
import com.solravo.gagaliang.dialog.LoadingProgressDialog;
import com.solravo.gagaliang.evaluate.adapter.ImageItemAdapter;
import com.solravo.gagaliang.evaluate.body.EvaluateMsgBody;
import com.solravo.gagaliang.evaluate.net.EvaluateDao;
import com.solravo.gagaliang.mine.order.MyOrderActivity;
import com.solravo.gagaliang.mine.order.bean.OrderInfoListDataBaen;
import com.solravo.gagaliang.mine.utils.UserUtils;
import com.solravo.gagaliang.net.ApiException;
import com.solravo.gagaliang.net.CommonNetBean;
import com.solravo.gagaliang.net.RxNetCallback;
import com.solravo.gagaliang.net.file.FileDao;
import com.solravo.gagaliang.net.file.bean.FileDataBean;
import com.solravo.gagaliang.utils.GlideManager;
import com.solravo.gagaliang.utils.ImageSwitchUtils;
import com.solravo.gagaliang.utils.LogUtils;
import com.solravo.gagaliang.utils.StringUtilis;
import com.solravo.gagaliang.utils.ToastUtil;
import com.solravo.photopreview.ImagePagerActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加 晒单 的页面
 * 由订单进入后的页面
 *
 */
public class AddShowOffActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.iv_phone_img)
    ImageView ivPhoneImg;

    @BindView(R.id.tv_phone_content)
    TextView tvPhoneContent;

    @BindView(R.id.et_input_contnt)
    EditText etInputContnt;

    @BindView(R.id.rv_image_list)
    RecyclerView rvImageList;

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Key under which goToAddShowOff stores the order and initIntentData reads it back.
     */
    private static final String ORDER_INFO = "ORDER_INFO";   // 存储订单信息的KeyStr

    private Dialog mLoadingProgressDialog;


    private ImageItemAdapter mImageItemAdapter;
    /**
     * Counts images only; while the add icon is present the adapter holds one item more.
     */
    private int maxImageCount = 9;        //图片最大可选择数量
    /**
     * True once the add icon has been removed because the limit was reached; every adapter item is
     * then an image.
     */
    private boolean isMaxImgSize = false;   //判断是否达到最大数量
    private int getImageCode = -1000;       //获取图片的requestCode
    /**
     * File keys returned by the uploads, in upload order; startUploadFile fills it and
     * savaEvaluate joins it.
     */
    private List<String> mImgKeys = new ArrayList<>();

    private OrderInfoListDataBaen.OrderInfoData mOrderInfoData; // 订单对象，包含订单的所有信息
    /**
     * Paths to upload for the current submit: the adapter data without the add icon.
     */
    private List<String> mPaths = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_off_activity_add_show_off);

        ButterKnife.bind(this);

        // initViews must run before initListener, which sets listeners on the adapter created
        // there.
        initViews();
        initDatas();
        initListener();

        //取出 Intent 携带的数据
        initIntentData();
    }


    private void initViews() {
        tvTitle.setText(R.string.show_off_order);

        mImageItemAdapter = new ImageItemAdapter(
                getResources().getDimensionPixelOffset(R.dimen.x156),
                getResources().getDimensionPixelOffset(R.dimen.x156), mContext, true);
        // Index 0 starts as the add icon; the listeners treat position 0 as that icon while
        // isMaxImgSize is false.
        mImageItemAdapter.add(getResourcesUri(R.drawable.mine_sd_at));

        // 所有的图片，都通过 RecyclerView 加载的
        rvImageList.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvImageList.setAdapter(mImageItemAdapter);

    }


    private void initDatas() {

    }


    private void initListener() {
        mImageItemAdapter.setOnCornerMarkerClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The tag holds the adapter position of the item whose corner marker was tapped.
                int removeIndex = (int) view.getTag();
                mImageItemAdapter.remove(removeIndex);
                // Restores the add icon when a removal drops below the limit: at the limit the
                // adapter holds 9 images, after one removal 8 + 1 equals 9, so the icon is
                // re-inserted at index 0.
                if (mImageItemAdapter.getItemCount() + 1 == maxImageCount && isMaxImgSize) {
                    mImageItemAdapter.addNotifyChanged(0, getResourcesUri(R.drawable.mine_sd_at));
                    isMaxImgSize = false;
                }
            }
        });

        mImageItemAdapter.setOnImageClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                int index = (int) view.getTag();

                // Opens the preview when an image is tapped: any index above 0 while images exist,
                // or any index once the icon is gone; otherwise the tap hit the add icon.
                if ((mImageItemAdapter.getDatas().size() > 1 && index > 0) ||
                        isMaxImgSize) {//非添加图标点击为大图预览
                    List<String> imgUrls = new ArrayList<>();

                    imgUrls.addAll(mImageItemAdapter.getDatas());
                    // Drops the icon from the preview list and shifts the index to match, e.g.
                    // tapping adapter position 2 previews entry 1 of the image-only list.
                    if (!isMaxImgSize) {
                        imgUrls.remove(0);
                        index--;
                    }

                    ImagePagerActivity.startActivity(mContext, imgUrls, index, true, true);
                } else {
                    // Remaining slots: with the icon and 3 images the adapter holds 4 items, so 9
                    // - 4 + 1 = 6 more can be picked.
                    int possibleSelectionSize = maxImageCount - mImageItemAdapter.getItemCount() + 1;
                    if (possibleSelectionSize > 0) {
                        ImageSwitchUtils.showSelectionImg(AddShowOffActivity.this, possibleSelectionSize, false, true);
                    }
                }
            }
        });

        //自定义viewholder
        mImageItemAdapter.setOnViewHolderListener(new ImageItemAdapter.OnViewHolderListener() {
            @Override
            public void onViewHolderListener(ImageItemAdapter.ViewHolder holder, int position) {
                // The corner marker is hidden only at position 0 while that position is the add
                // icon; every image shows it.
                if (position == maxImageCount - 1) {
                    holder.getIvShowCornerMarker().setVisibility(View.VISIBLE);
                } else if (position == 0 && !isMaxImgSize) {
                    holder.getIvShowCornerMarker().setVisibility(View.GONE);
                } else {
                    holder.getIvShowCornerMarker().setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 页面间的跳转，只是通过跳转来传输数据
     */
    public static void goToAddShowOff(Context context, OrderInfoListDataBaen.OrderInfoData bean) {
        Intent intent = new Intent(context, AddShowOffActivity.class);
        // The order is read back in initIntentData with getSerializableExtra.
        intent.putExtra(ORDER_INFO,bean);
        context.startActivity(intent);
    }


    private void initIntentData() {
        // 如果不存在 必要的 Intent 数据，则直接关闭 本页
        if (!getIntent().hasExtra(ORDER_INFO)) {
            finish();
            return;
        }

        // 获取订单对象数据
        mOrderInfoData = (OrderInfoListDataBaen.OrderInfoData) getIntent().getSerializableExtra(ORDER_INFO);

        // A present but null extra also closes the page, since submitting needs the order's user
        // id and order code; only the first order item is shown.
        if (mOrderInfoData == null) {
            finish();
            return;
        }

        // 加载图片
        GlideManager.loadUrl(mOrderInfoData.getOrderInfoItemList().get(0).getProductImageUrl(), ivPhoneImg);

        //设置商品名称
        tvPhoneContent.setText(mOrderInfoData.getOrderInfoItemList().get(0).getProductName());
    }


    @OnClick({R.id.ivBack, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.btn_submit:
                submitData();
                break;
        }
    }


    private void submitData() {
        // Empty text stops the submit before any upload starts; savaEvaluate checks again before
        // posting.
        String temp = etInputContnt.getText().toString();
        if (StringUtilis.isEmpty(temp)) {
            //不能为空
            ToastUtil.showLongToast(R.string.show_off_send_content_null);
            return;
        }


        // More than one adapter item means at least one image is picked, since a single item is
        // the add icon alone.
        if (mImageItemAdapter.getDatas().size() > 1) {
            // 上传图片
            mImgKeys.clear();
            // Both lists are cleared so a repeated submit starts empty and sends no keys from an
            // earlier attempt.
            mPaths.clear();

            mPaths.addAll(mImageItemAdapter.getDatas());

            // Below the limit, index 0 is the add icon, which is not a file to upload.
            if (!isMaxImgSize) {
                mPaths.remove(0);
            }

            // The dialog stays up across all uploads; startUploadFile dismisses it when the chain
            // ends or fails.
            mLoadingProgressDialog = new LoadingProgressDialog(mContext, R.style.LoadingDialog);
            mLoadingProgressDialog.show();
            startUploadFile(0);

        } else {
            savaEvaluate();     // 直接提交
        }


    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // Only a successful result with request code 188 is handled as a picker result.
        if (resultCode == RESULT_OK && requestCode == 188) {
            // 图片选择结果
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : selectList) {
                // The compressed path of each picked image is added after the existing items.
                mImageItemAdapter.addNotifyChanged(media.getCompressPath());
            }

            // Ten items means nine images plus the icon, so the icon at index 0 is removed and the
            // flag set.
            if (mImageItemAdapter.getItemCount() >= maxImageCount + 1) {
                isMaxImgSize = true;
                mImageItemAdapter.remove(0);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImageItemAdapter != null) {
            // Releases the adapter's resources before the reference is dropped.
            mImageItemAdapter.release();
        }
        mImageItemAdapter = null;
    }


    /**
     * 上传图片，按图片队列逐张上传
     */
    private void startUploadFile(final int index) {

        // The session is checked for every image; an empty one dismisses the dialog and ends the
        // chain without a message.
        final String sessionId = UserUtils.getSessionId();
        if (StringUtilis.isEmpty(sessionId)) {
            mLoadingProgressDialog.dismiss();
            return;
        }

        RxNetCallback<FileDataBean> rxNetCallback = new RxNetCallback<FileDataBean>() {

            @Override
            public void onSuccess(FileDataBean resultBean) {

                // Each success appends one key and recurses with index + 1, so uploads run
                // strictly one after another; with 3 paths, indexes 0, 1 and 2 upload, and success
                // at index 2 triggers savaEvaluate.
                if (200 == resultBean.getResultCode()) {
                    // 获取文件唯一标识组
                    mImgKeys.add(resultBean.getBussData().getFileKey());

                    // 当前图片已上传成功，继续按图片队列，上传其它图片
                    if (index < mPaths.size() - 1) {
                        // 根据图片队列中顺序位置，上传其它图片
                        startUploadFile(index + 1);
                    } else {
                        // The dialog is closed before the comment is posted, since that request is
                        // sent separately.
                        mLoadingProgressDialog.dismiss();
                        savaEvaluate();         // 直接提交
                    }

                } else {
                    // 出错不再继续上传了
                    mLoadingProgressDialog.dismiss();
                    // A non-200 result ends the chain; keys already collected stay in mImgKeys
                    // until the next submit clears them.
                    ToastUtil.showLongToast(R.string.personal_up_head_portrait_ic_er);
                }
            }

            @Override
            public void onError(ApiException e) {

                LogUtils.i(TAG, e.getMessage());
                // A network failure also ends the chain, leaving the rest of the images unsent.
                ToastUtil.showLongToast(getString(R.string.net_error, e.getMessage() + ""));

                // 出错不再继续上传了
                mLoadingProgressDialog.dismiss();
            }
        };

        FileDao dao = FileDao.getInstance();
        // Uploads only the path at index; the callback above decides whether to continue.
        dao.startUploadFile(mContext, sessionId, mPaths.get(index), rxNetCallback);
    }


    /**
     * 提交 订单评论
     */
    private void savaEvaluate() {
        String sessionId = UserUtils.getSessionId();
        if (StringUtilis.isEmpty(sessionId)) {
            // Without a session nothing is posted, and no message is shown.
            return;
        }

        String content = etInputContnt.getText().toString();
        if (StringUtilis.isEmpty(content)) {
            //不能为空
            ToastUtil.showLongToast(R.string.show_off_send_content_null);
            return;
        }

        EvaluateMsgBody evaluateMsgBody = new EvaluateMsgBody();
        // User id and order code come from mOrderInfoData, which initIntentData guarantees is set.
        evaluateMsgBody.setUserId(mOrderInfoData.getUserId());
        evaluateMsgBody.setComment(content);

        if (mImgKeys.size() > 0) {
            // Keys are joined with commas and no trailing comma, e.g. keys a, b, c become "a,b,c".
            StringBuilder imgKeys = new StringBuilder();
            int index = 0;
            for (String key : mImgKeys) {
                if (index == mImgKeys.size() - 1) {
                    imgKeys.append(key);
                } else {
                    imgKeys.append(key + ",");
                }
                index++;
            }
            evaluateMsgBody.setExtraImageKeys(imgKeys.toString());
        }

        evaluateMsgBody.setOrderCode(mOrderInfoData.getOrderCode());


        // 网络请求
        RxNetCallback<CommonNetBean<Boolean>> rxNetCallback = new RxNetCallback<CommonNetBean<Boolean>>() {

            @Override
            public void onSuccess(CommonNetBean<Boolean> resultBean) {

                if (200 == resultBean.getResultCode()) {
                    // The same message is shown for true and false, but the page closes only when
                    // the server returns true.
                    if (resultBean.getBussData()) {
                        ToastUtil.showLongToast(R.string.show_off_send_su);      //发送成功
                        finish();
                    } else {
                        ToastUtil.showLongToast(R.string.show_off_send_su);     // 这里暂时 没有 区别处理
                    }

                    // 刷新 订单状态数据
                    if (MyOrderActivity.instance != null) {
                        // After any 200 result, the order list page is refreshed if an instance is
                        // alive.
                        MyOrderActivity.instance.checkOneItem();
                    }
                } else {
                    ToastUtil.showLongToast(resultBean.getErrMsg());
                }
            }

            @Override
            public void onError(ApiException e) {
                // Failures only show a message; the page stays open so the user can submit again.
                ToastUtil.showLongToast(getString(R.string.net_error, e.getMessage() + ""));
            }
        };

        // 网络请求
        EvaluateDao.getInstance().savaEvaluate(mContext, sessionId, evaluateMsgBody, rxNetCallback, true);
    }
}
