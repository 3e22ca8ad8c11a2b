package com.solravo.gagaliang.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import com.solravo.gagaliang.Backend;
import com.solravo.gagaliang.R;
import com.solravo.gagaliang.mine.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopbackend.ShopServer;

/** Job: log in with the image captcha and the SMS code the backend sends. */
@RunWith(RobolectricTestRunner.class)
public class LaunchLoginCodeTest {

    @Test
    public void logsInWithSmsCode() {
        ShopServer server = Backend.start();
        LaunchLoginActivity login = Robolectric.buildActivity(LaunchLoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LaunchLoginActivity.class)).setup().get();

        login.findViewById(R.id.tv_code_or_login).performClick();
        ImageView captcha = login.findViewById(R.id.iv_vcode_show);
        Backend.waitFor(() -> captcha.getDrawable() != null);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_vcode)).setText(server.lastCaptcha());
        login.findViewById(R.id.tv_get_verification_code).performClick();
        Backend.waitFor(() -> server.smsCode("13800000000") != null);

        ((EditText) login.findViewById(R.id.et_pwd)).setText(server.smsCode("13800000000"));
        login.findViewById(R.id.btn_login).performClick();
        Backend.waitFor(login::isFinishing);

        assertEquals(1, shadowOf(login).getResultCode());
        assertFalse(UserUtils.getSessionId().isEmpty());
    }
}
