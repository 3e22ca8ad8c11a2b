/*
 * Shows the signed-in user's avatar and nickname, and lets the user change the avatar, open the
 * nickname screen, or log out. Each time the screen resumes, it reloads the profile from the
 * server into mUserInfo and redraws it through setUserInfoData. Changing the avatar runs in a
 * fixed order: pick an image, upload the file, then send the returned file key as the new avatar.
 * isSelectImg connects the avatar click to onResume, and mImgFile connects onActivityResult to the
 * upload. Every server call first reads the session id and does nothing if it is empty.
 */
package com.solravo.gagaliang.mine.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.base.BaseActivity;
import com.solravo.gagaliang.mine.bean.UserInfoBean;
import com.solravo.gagaliang.mine.body.UserInfoBody;
import com.solravo.gagaliang.mine.net.UserDao;
import com.solravo.gagaliang.mine.setting.SettingNickNameActivity;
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
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

/**
 * 个人信息
 */

public class PersonalInfoActivity extends BaseActivity {
    @BindView(R.id.iv_head_portrait)
    ImageView ivHeadPortrait;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Set when the image picker is opened so that the next onResume skips one profile reload and
     * clears the flag, whether or not an image was picked.
     */
    private boolean isSelectImg = false;
    /**
     * Compressed local path of the picked image, written in onActivityResult and read by
     * startUploadFile one second later.
     */
    private String mImgFile = null;
    /**
     * Last profile fetched by getUserInfo; null until a fetch succeeds, and setUserInfoData shows
     * defaults while it is null.
     */
    private UserInfoBean.UserInfo mUserInfo;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_activity_info);
        // Binding must come after setContentView because the bound views are looked up in the
        // layout it inflates.
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        tvTitle.setText(R.string.setting_nick);
    }

    /**
     * With no profile it shows the default avatar and an empty name; otherwise it loads the avatar
     * key with mine_da as the placeholder, and a null user name becomes "".
     */
    private void setUserInfoData() {
        if (null == mUserInfo) {
            ivHeadPortrait.setImageResource(R.drawable.mine_da);
            tvName.setText("");
            return;
        }
        //设置头像
        GlideManager.loadAvatarUrl(mUserInfo.getAvatarKey(), ivHeadPortrait, R.drawable.mine_da);
        //设置昵称
        tvName.setText(null == mUserInfo.getUserName() ? "" : mUserInfo.getUserName());
    }

    /**
     * Starts this screen from any context, with no extras.
     */
    public static void goToPersonalInfo(Context context) {
        context.startActivity(new Intent(context, PersonalInfoActivity.class));
    }

    @OnClick({R.id.ivBack, R.id.ll_head_portrait, R.id.ll_name, R.id.ll_exit_login})
    public void onViewClicked(View view) {
        // Only the nickname branch fills this intent; the other branches act directly and leave it
        // null, so nothing is started for them.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ivBack://返回
                finish();
                break;
            case R.id.ll_head_portrait://头像
                ImageSwitchUtils.showSelectionImg(this, 1, true, true);
                // The flag is set right after opening the picker, so the return to this screen
                // does not trigger a reload.
                isSelectImg = true;
                break;
            case R.id.ll_name://昵称
                intent = new Intent(mContext, SettingNickNameActivity.class);
                break;
            case R.id.ll_exit_login://退出登录
                logout();
                break;
        }
        if (null != intent) {
            startActivity(intent);
        }
    }

    /**
     * 退出当前用户登录
     */
    private void logout() {
        // With no session id nothing is sent and no message is shown.
        String sessionId = UserUtils.getSessionId();
        if (StringUtilis.isEmpty(sessionId)) {
            return;
        }
        UserDao.getInstance().logout(mContext, sessionId, new RxNetCallback<CommonNetBean<Boolean>>() {
            @Override
            public void onSuccess(CommonNetBean<Boolean> commonNetBean) {
                // A result code other than 200 shows the server's message; a 200 whose payload is
                // false shows the generic logout error.
                if (200 == commonNetBean.getResultCode()) {
                    if (commonNetBean.getBussData().booleanValue()) {
                        ToastUtil.showLongToast(R.string.launch_logout_su);
                        // Local sign-out happens only after the server confirms, and the screen
                        // closes afterwards.
                        UserUtils.logout(PersonalInfoActivity.this);
                        finish();

                    } else {
                        ToastUtil.showLongToast(R.string.launch_logout_error);
                    }
                } else {
                    ToastUtil.showLongToast(commonNetBean.getErrMsg());
                }
            }

            @Override
            public void onError(ApiException ex) {
                // Prefixing "" turns a null message into the text "null" instead of passing null
                // to the format string.
                ToastUtil.showLongToast(getString(R.string.net_error, "" + ex.getMessage()));
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Android delivers onActivityResult before onResume, so the upload is already scheduled
        // when this branch skips the reload.
        if (!isSelectImg) {
            getUserInfo();
        } else {
            isSelectImg = false;
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Failures are only logged, so the screen keeps whatever it showed before.
        String sessionId = UserUtils.getSessionId();
        if (StringUtilis.isEmpty(sessionId)) {
            return;
        }
        UserDao.getInstance().getUserInfo(mContext, sessionId, new RxNetCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                if (200 == userInfoBean.getResultCode()) {
                    mUserInfo = userInfoBean.getBussData();
                    //设置用户信息数据
                    setUserInfoData();
                } else {
                    LogUtils.i(TAG,"" + userInfoBean.getErrMsg());
                }
            }

            @Override
            public void onError(ApiException ex) {
                LogUtils.i(TAG, "" + ex.getMessage());
            }
        });
    }


    @Override
    protected void onActivityResult(final int requestCode, int resultCode, @Nullable Intent data) {
        // Only an OK result with request code 188 is handled; other codes fall through to super.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is used, and its compressed path is what gets
                    // uploaded.
                    mImgFile = localMedia.get(0).getCompressPath();
                    // The upload runs on mHandler one second later, not inside this callback.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //开始上传图片
                            startUploadFile();
                        }
                    }, 1000);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 开始上传图片
     */
    private void startUploadFile() {
        String sessionId = UserUtils.getSessionId();
        if (StringUtilis.isEmpty(sessionId)) {
            return;
        }
        FileDao.getInstance().startUploadFile(mContext, sessionId, mImgFile, new RxNetCallback<FileDataBean>() {
            @Override
            public void onSuccess(FileDataBean fileDataBean) {
                if (200 == fileDataBean.getResultCode()) {
                    // A successful upload alone does not change the avatar; upUserInfo must still
                    // register the new file key with the profile.
                    upUserInfo(fileDataBean);
                } else {
                    ToastUtil.showLongToast(R.string.personal_up_head_portrait_ic_er);
                }
            }

            @Override
            public void onError(ApiException ex) {
                LogUtils.i(TAG, ex.getMessage());
                ToastUtil.showLongToast(getString(R.string.net_error, "" + ex.getMessage()));
            }
        });
    }

    /**
     * 更换用户信息头像
     */
    private void upUserInfo(final FileDataBean fileDataBean) {
        String sessionId = UserUtils.getSessionId();
        if (StringUtilis.isEmpty(sessionId)) {
            return;
        }
        UserInfoBody userInfoBody = new UserInfoBody();
        // Only the avatar key is set in the body, taken from the upload's file key.
        userInfoBody.setAvatarKey(fileDataBean.getBussData().getFileKey());
        UserDao.getInstance().upUserInfo(mContext, sessionId, userInfoBody, new RxNetCallback<CommonNetBean<Boolean>>() {
            @Override
            public void onSuccess(CommonNetBean<Boolean> commonNetBean) {
                if (200 == commonNetBean.getResultCode()) {
                    if (commonNetBean.getBussData()) {
                        //清空裁剪的照片的缓存
                        PictureFileUtils.deleteCacheDirFile(mContext);
                        //加载头像
                        GlideManager.loadAvatarUrl(fileDataBean.getBussData().getDownloadUrl(), ivHeadPortrait);
                    } else {
                        ToastUtil.showLongToast(R.string.personal_up_head_portrait_ic_er);
                    }
                } else {
                    ToastUtil.showLongToast(commonNetBean.getErrMsg());
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showLongToast(getString(R.string.net_error, "" + e.getMessage()));
            }
        }, true);
    }
}
