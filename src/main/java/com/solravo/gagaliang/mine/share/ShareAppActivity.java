package com.solravo.gagaliang.mine.share;

import android.content.Context;
import android.content.Intent;

/**
 * The home tab's "share the app": the same share screen as ShareFriendsActivity.
 */
public class ShareAppActivity extends ShareFriendsActivity {

    public static void goToShareApp(Context context) {
        context.startActivity(new Intent(context, ShareAppActivity.class));
    }
}
