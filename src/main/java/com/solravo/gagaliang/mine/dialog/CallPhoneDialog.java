/*
 * A dialog with a call button and a cancel button. Either tap dismisses it first; only the call
 * button then builds a tel: URI from the same string resource the dialog shows and opens the
 * dialler with it.
 */
package com.solravo.gagaliang.mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solravo.gagaliang.R;

/**
 * Shows the customer-service hotline; "call" hands the number to the dialler (ACTION_DIAL, so no
 * call permission is needed).
 */
public class CallPhoneDialog extends Dialog implements View.OnClickListener {

    public CallPhoneDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_dialog_call_phone);
        ((TextView) findViewById(R.id.tv_phone)).setText(R.string.mine_service_phone);
        findViewById(R.id.btn_call).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the branch, so cancel needs no case of its own.
        dismiss();
        if (v.getId() == R.id.btn_call) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getContext().getString(R.string.mine_service_phone)));
            // NEW_TASK lets the start succeed even when the dialog's context is not an Activity,
            // such as an application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        }
    }
}
