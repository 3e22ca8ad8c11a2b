/*
 * Builds a bottom-anchored purchase sheet showing a product image, title, price and an editable
 * quantity with plus and minus controls. The Builder collects display values and one listener.
 * create inflates the layout, applies only the values that were set, and wires the quantity
 * controls so that countNum follows the text field. When the purchase button is pressed, the
 * current quantity is attached to the clicked view as a one-element String array tag before the
 * listener runs. The sheet is then dismissed whether or not a listener was set.
 */
package com.solravo.gagaliang.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.utils.GlideManager;
import com.solravo.gagaliang.utils.StringUtilis;

public class PurchaseDialog extends Dialog {
    public PurchaseDialog(Context context, int theme) {
        super(context, theme);
        setDialog();
    }

    private void setDialog() {
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialogEnterAndExitAnimation);
    }


    public static class Builder {

        // 上下文
        private Context context;

        // 标题
        private String title, imgUrl, money, btnText;
        //选中数量
        private int countNum = 1, viewHeight;

        // LISTENER
        private View.OnClickListener positiveClickListener;
        //是否显示所选数量
        private boolean isShowSetNumView = true;


        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        // 通过id设置标题
        public Builder setTitle(int title) {
            // Resolves the resource through the context held at this moment, so setContext must be
            // called before this overload if the context is to change.
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setPositiveClickListener(View.OnClickListener onClickListener) {
            this.positiveClickListener = onClickListener;
            return this;
        }

        /**
         * countNum starts at 1 and afterwards is kept in step with the quantity field by the plus,
         * minus and text-change handlers.
         */
        public Builder setCountNum(int countNum) {
            this.countNum = countNum;
            return this;
        }

        public Builder setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
            return this;
        }

        public Builder setMoney(String money) {
            this.money = money;
            return this;
        }

        /**
         * When false, the quantity label, field and both buttons are hidden, and the purchase tag
         * carries countNum as set on the Builder.
         */
        public Builder setShowSetNumView(boolean showSetNumView) {
            this.isShowSetNumView = showSetNumView;
            return this;
        }

        /**
         * A viewHeight of 0 or less leaves the content area at its layout height; only a positive
         * value is applied in create.
         */
        public Builder setViewHeight(int viewHeight) {
            this.viewHeight = viewHeight;
            return this;
        }

        public Builder setBtnText(String btnText) {
            this.btnText = btnText;
            return this;
        }

        public PurchaseDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            PurchaseDialog dialog = new PurchaseDialog(context, R.style.CustomDialog);
            View layout = inflater.inflate(R.layout.dialog_purchase, null);
            Button btnPurchase = layout.findViewById(R.id.btn_purchase);
            TextView tvNumAdd = layout.findViewById(R.id.tv_add_num);
            TextView tvNumReduce = layout.findViewById(R.id.tv_reduce_num);
            EditText etNum = layout.findViewById(R.id.et_num);
            TextView tvShoppingNumText = layout.findViewById(R.id.tv_shopping_num_text);
            TextView tvMoney = layout.findViewById(R.id.tv_money);

            if (title != null) {
                TextView tvContent = layout.findViewById(R.id.tv_content);
                tvContent.setText(title);
            }

            if (null != btnText) {
                btnPurchase.setText(btnText);
            }

            if (null != imgUrl) {
                ImageView ivPhoneIc = layout.findViewById(R.id.iv_phone_ic);
                GlideManager.loadUrl(imgUrl, ivPhoneIc, R.drawable.banner_da, R.drawable.banner_da);
            }

            if (!isShowSetNumView) {
                tvShoppingNumText.setVisibility(View.GONE);
                tvNumAdd.setVisibility(View.GONE);
                tvNumReduce.setVisibility(View.GONE);
                etNum.setVisibility(View.GONE);
            }

            if (viewHeight > 0) {
                RelativeLayout rlContent = layout.findViewById(R.id.rl_content);
                // The cast expects the content area to sit inside a LinearLayout. The height
                // replaces whatever the layout declared; for example, setViewHeight(400) gives a
                // 400-pixel area.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rlContent.getLayoutParams();
                params.height = viewHeight;
                rlContent.setLayoutParams(params);
            }
            if (null != money) {
                tvMoney.setText(context.getString(R.string.index_parts_money, money));
            }
            btnPurchase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (null != positiveClickListener) {
                        // The listener reads the quantity from view.getTag(); for countNum 3 the
                        // tag is an array holding "3".
                        view.setTag(new String[]{"" + countNum});
                        positiveClickListener.onClick(view);
                    }
                    // Dismissal happens after the listener, so the listener still sees the
                    // dialog's views in place.
                    dialog.dismiss();
                }
            });


            tvNumAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Example: with "3" in the field the result is 4. The new text also fires the
                    // watcher below, which sets countNum to the same value.
                    int num = addOrReduceNum(etNum.getText().toString(), 1);
                    etNum.setText("" + num);
                    // Moves the cursor to the end of the new number so further typing appends to
                    // it.
                    etNum.setSelection(etNum.getText().toString().length());
                    countNum = num;

                }
            });
            tvNumReduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int num = addOrReduceNum(etNum.getText().toString(), -1);
                    // Keeps the quantity at least 1: from "1" the step gives 0, which is raised
                    // back to 1.
                    if (num < 1) {
                        num = 1;
                    }
                    countNum = num;
                    etNum.setText("" + num);
                    etNum.setSelection(etNum.getText().toString().length());

                }
            });

            etNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (StringUtilis.isEmpty(charSequence.toString())) {
                        // Clearing the field puts "1" back. That setText fires this method again
                        // with non-empty text, which then sets countNum to 1.
                        etNum.setText("1");
                    } else {
                        countNum = Integer.valueOf(charSequence.toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            dialog.setContentView(layout);
            return dialog;
        }

        //num 当前输入框的值  type 对应增加或减少值
        private int addOrReduceNum(String num, int type) {
            // Parses the field and adds the step. Empty or unparsable text returns 0 without
            // applying the step, leaving any lower bound to the caller.
            if (StringUtilis.isEmpty(num)) {
                return 0;
            }
            try{
            return Integer.valueOf(num) + type;
            }catch (Exception e){

            }
            return 0;
        }

    }
}
