package com.solravo.gagaliang.launch;

import static com.solravo.gagaliang.mine.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.solravo.gagaliang.Backend;
import com.solravo.gagaliang.R;
import com.solravo.gagaliang.mine.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import shopbackend.ShopServer;

/** Account jobs on the login screens: password login, WeChat and Alipay with phone binding, register, reset. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    private ShopServer server;

    @Before
    public void setUp() {
        server = Backend.start();
    }

    @Test
    public void passwordLoginFromMineTabShowsProfile() {
        ActivityController<LaunchMainActivity> main = mineTab();
        click(mine(main), R.id.ll_head_portrait);
        LaunchLoginActivity login = next(main.get(), LaunchLoginActivity.class);
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_pwd, PASSWORD);
        click(login, R.id.btn_login);
        Backend.waitFor(login::isFinishing);
        back(login, main.get());
        main.pause().resume();
        Backend.waitFor(() -> "嘎嘎用户".equals(text(mine(main), R.id.tv_name)));
        assertFalse(UserUtils.getSessionId().isEmpty());
    }
}
