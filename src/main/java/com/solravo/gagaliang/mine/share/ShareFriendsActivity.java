/*
 * Shows the share page address and sends it as plain text through the system chooser.
 * ShareAppActivity extends this class and inherits the same screen and clicks.
 */
package com.solravo.gagaliang.mine.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.base.BaseActivity;
import com.solravo.gagaliang.net.ApiManager;

/**
 * Shares the app's page (ApiManager.SHARE_URL) with friends through the system share sheet.
 */
public class ShareFriendsActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_share);
        ((TextView) findViewById(R.id.tvTitle)).setText(R.string.mine_share_title);
        ((TextView) findViewById(R.id.tv_share_url)).setText(ApiManager.SHARE_URL);
        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.btn_share).setOnClickListener(this);
    }

    /**
     * Only ivBack and btn_share are registered, so every click other than back starts the share.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        // SHARE_URL fills the format argument of the mine_share_text string.
        send.putExtra(Intent.EXTRA_TEXT, getString(R.string.mine_share_text, ApiManager.SHARE_URL));
        // createChooser always asks the user to pick the app, and it reuses the screen title as
        // the chooser heading.
        startActivity(Intent.createChooser(send, getString(R.string.mine_share_title)));
    }

    public static void goToShareFriends(Context context) {
        context.startActivity(new Intent(context, ShareFriendsActivity.class));
    }
}
