/*
 * Builds a full-width bottom sheet in code: create() makes one centred TextView per string in
 * contentList, stacked on white. A tap on a row dismisses the sheet and then calls the item
 * listener with that row's index as which.
 */
package com.solravo.gagaliang.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solravo.gagaliang.R;

/**
 * Bottom action sheet: one row per entry; a tap closes it and reports the row's index.
 */
public class BottomDialog extends Dialog {

    public BottomDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context context;
        private String[] contentList;
        private DialogInterface.OnClickListener itemClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentList(String[] contentList) {
            this.contentList = contentList;
            return this;
        }

        public Builder setPositivePoitionItem(DialogInterface.OnClickListener listener) {
            this.itemClickListener = listener;
            return this;
        }

        /**
         * setContentList must be called before create, because the loop reads contentList.length.
         */
        public BottomDialog create() {
            final BottomDialog dialog = new BottomDialog(context, R.style.CustomDialog);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setBackgroundColor(Color.WHITE);
            // 16 dp in pixels: at density 2.0 each side gets 32 px, and the cast drops any
            // fraction.
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            for (int i = 0; i < contentList.length; i++) {
                // A final copy of i, captured by this row's listener so that each row reports its
                // own index.
                final int which = i;
                TextView item = new TextView(context);
                item.setText(contentList[i]);
                item.setGravity(Gravity.CENTER);
                item.setPadding(pad, pad, pad, pad);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // dismiss runs before the listener, so the listener may show another
                        // dialog; with no listener set, a tap only closes the sheet.
                        dialog.dismiss();
                        if (itemClickListener != null) itemClickListener.onClick(dialog, which);
                    }
                });
                layout.addView(item, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            dialog.setContentView(layout);
            Window window = dialog.getWindow();
            // Width and gravity are set after setContentView, so the sheet spans the screen at its
            // bottom edge and uses the slide animation style.
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.BottomDialogEnterAndExitAnimation);
            return dialog;
        }
    }
}
