/*
 * Shows a centered, full-width confirmation dialog. Its title, message and two button labels come
 * from a Builder, and any value left null falls back to the layout's own text. The Builder
 * collects texts and two click listeners, and createDialog hands that same Builder object to the
 * dialog, which reads it only in onCreate when the view is first built. ButterKnife binds the
 * views and click handling through GeneraHintDialog_ViewBinding, and every click dismisses the
 * dialog before the matching listener runs.
 */
package com.solravo.gagaliang.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solravo.gagaliang.R;

public class GeneraHintDialog extends Dialog {


    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.btnSure)
    Button btnSure;
    @BindView(R.id.btnCancel)
    Button btnCancel;

    /**
     * Kept as a reference, not a copy, so setters called on the Builder after createDialog but
     * before the first show still reach the views in onCreate. It is null when the one-argument
     * constructor is used, which leaves every layout default in place.
     */
    private Builder mBuilder;

    public GeneraHintDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        setDialog();
    }


    public GeneraHintDialog(@NonNull Context context, @NonNull Builder builder) {
        this(context);
        this.mBuilder = builder;
    }

    /**
     * Called from the constructor so the window is already full width, wrapped in height and
     * centered before any content is attached. Zeroing the decor padding removes the window's
     * default inset, so MATCH_PARENT spans the screen edge to edge.
     */
    private void setDialog() {
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_dialog_clear_cache);
        // Binding must follow setContentView, because the views it looks up only exist once the
        // layout is inflated into the window.
        ButterKnife.bind(this);
        if (mBuilder != null) {
            if (mBuilder.title != null) {
                tvTips.setText(mBuilder.title);
            }
            if (mBuilder.content != null) {
                tvContent.setText(mBuilder.content);
            }
            if (mBuilder.confirmText != null) {
                btnSure.setText(mBuilder.confirmText);
            }
            if (mBuilder.cancelText != null) {
                btnCancel.setText(mBuilder.cancelText);
            }

        }

    }

    @OnClick({R.id.btnCancel, R.id.btnSure, R.id.iv_close})
    public void onViewClicked(View view) {
        // Dismissing first means the dialog is already closing when a listener runs. The close
        // icon has no case below, so it only dismisses.
        dismiss();
        switch (view.getId()) {
            case R.id.btnSure:
                if (mBuilder != null && mBuilder.confirmClick != null) {
                    mBuilder.confirmClick.onClick(view);
                }
                break;
            case R.id.btnCancel:

                if (mBuilder != null && mBuilder.cancelClick != null) {
                    mBuilder.cancelClick.onClick(view);
                }
                break;
        }
    }

    public static class Builder {
        private Context context;
        private String title;
        private String content;
        private View.OnClickListener confirmClick;
        private String confirmText;
        private String cancelText;
        private View.OnClickListener cancelClick;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setConfirmClick(View.OnClickListener onClickListener) {
            this.confirmClick = onClickListener;
            return this;
        }

        public Builder setCancelClick(View.OnClickListener onClickListener) {
            this.cancelClick = onClickListener;
            return this;
        }

        public GeneraHintDialog createDialog() {
            return new GeneraHintDialog(context, this);
        }
    }
}
