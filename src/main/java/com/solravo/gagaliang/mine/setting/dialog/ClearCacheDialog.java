package com.solravo.gagaliang.mine.setting.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.solravo.gagaliang.dialog.GeneraHintDialog;
import com.solravo.gagaliang.utils.CleanCacheUtil;
import com.solravo.gagaliang.utils.GlideManager;

/**
 * Asks before clearing the cache (GeneraHintDialog with its layout's own texts). On confirm it
 * clears the app's cache folders and Glide's memory cache, then calls the sure listener.
 */
public class ClearCacheDialog extends GeneraHintDialog {

    private final Builder mBuilder;

    public ClearCacheDialog(@NonNull Context context) {
        this(context, new Builder(context));
    }

    private ClearCacheDialog(Context context, Builder builder) {
        super(context, builder);
        mBuilder = builder;
    }

    public ClearCacheDialog setOnSureClickListener(final View.OnClickListener listener) {
        mBuilder.setConfirmClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CleanCacheUtil.clearAllCache(getContext());
                GlideManager.clearMemory();
                listener.onClick(v);
            }
        });
        return this;
    }
}
