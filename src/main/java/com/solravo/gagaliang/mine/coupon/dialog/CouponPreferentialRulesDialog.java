/*
 * A bottom-anchored dialog that shows a title and a block of rule text, built through a nested
 * Builder. The Builder collects the context, title and content. Its create method inflates the
 * layout, fills the two text views when values were given, and makes a tap on the layout dismiss
 * the dialog. The constructor sizes the window to full width and content height, pins it to the
 * bottom, and applies enter and exit animations.
 */
package com.solravo.gagaliang.mine.coupon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.utils.StringUtilis;

public class CouponPreferentialRulesDialog extends Dialog {

    public CouponPreferentialRulesDialog(Context context, int theme) {
        super(context, theme);

        // Window setup runs in the constructor, so it is in place before create calls
        // setContentView.
        setDialog();
    }

    private void setDialog() {
        Window window = getWindow();
        // 去除窗口内边距，底部全宽显示
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialogEnterAndExitAnimation);
    }

    public static class Builder {
        private Context context;
        private String title;
        private String content;

        public Builder(Context context) {
            this.context = context;
        }

        public CouponPreferentialRulesDialog.Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public CouponPreferentialRulesDialog.Builder setTitle(int title) {
            // Resolves the resource through the context held at call time. Any setContext call
            // meant to change it must come first.
            this.title = (String) context.getText(title);
            return this;
        }

        public CouponPreferentialRulesDialog.Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public CouponPreferentialRulesDialog.Builder setContent(String contentText) {
            this.content = contentText;
            return this;
        }

        public CouponPreferentialRulesDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final CouponPreferentialRulesDialog dialog = new CouponPreferentialRulesDialog(context, R.style.CustomDialog);
            // Inflated without a parent. The dialog window becomes its parent through
            // setContentView.
            View layout = inflater.inflate(R.layout.coupon_dialog_preferential_rules, null);

            TextView tvTitle = layout.findViewById(R.id.tv_title);
            TextView tvContent = layout.findViewById(R.id.tv_content);
            // A null title or null content leaves the text defined in the layout.
            if (title != null) {
                tvTitle.setText(title);
            }

            if (content != null) {
                tvContent.setText(content);
            }

            // A tap anywhere on the content dismisses the dialog, not only on a close control.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.setContentView(layout);
            return dialog;
        }

        private int addOrReduceNum(String num, int step) {
            if (StringUtilis.isEmpty(num)) return 0;

            int resultNum;
            try {
                resultNum = Integer.valueOf(num) + step;
            } catch (Exception e) {
                resultNum = 0;
            }

            return resultNum;
        }
    }
}
