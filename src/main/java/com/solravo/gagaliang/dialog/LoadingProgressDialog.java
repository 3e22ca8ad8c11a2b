package com.solravo.gagaliang.dialog;

import android.app.Dialog;
import android.content.Context;

import com.solravo.gagaliang.R;

/**
 * Spinner shown while a request runs; it cannot be cancelled by a touch outside.
 */
public class LoadingProgressDialog extends Dialog {

    public LoadingProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_loading_progress);
        setCanceledOnTouchOutside(false);
    }
}
