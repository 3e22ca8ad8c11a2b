/*
 * Builds a bottom-anchored payment sheet that shows an order amount, lets the user choose between
 * Alipay and WeChat Pay, and starts the chosen payment. The Builder holds the order data and the
 * selected payment type. create inflates the layout, wires the close, choice and pay buttons, and
 * keeps the two radio-style icons in fields so switchPay can update them. Pressing pay sends a
 * prepay request through OrderDao with the current session and then dismisses the sheet. On a 200
 * result code the callback opens the Alipay or WeChat payment flow; otherwise it shows a toast
 * with the server or network error.
 */
package com.solravo.gagaliang.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.mine.order.net.OrderDao;
import com.solravo.gagaliang.mine.utils.UserUtils;
import com.solravo.gagaliang.net.ApiException;
import com.solravo.gagaliang.net.RxNetCallback;
import com.solravo.gagaliang.utils.StringUtilis;
import com.solravo.gagaliang.utils.ToastUtil;
import com.solravo.gagaliang.utils.payutils.AlipayManager;
import com.solravo.gagaliang.utils.payutils.WxPayUtile;
import com.solravo.gagaliang.utils.payutils.response.PrepayBean;

public class PayBottomDialog extends Dialog {
    public PayBottomDialog(Context context, int theme) {
        super(context, theme);
        setDialog();
    }

    /**
     * Slides in from the bottom at full width with wrapped height. It is called from the
     * constructor so the window is configured before any content is set.
     */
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
        //订单总价
        private String money;
        /**
         * Starts as Alipay. The pay button treats any value other than WEIXIN as Alipay, so an
         * unknown type falls through to the Alipay request.
         */
        private String payType = "ALIPAY";
        /**
         * Passed on to AlipayManager together with the pay info; the WeChat path does not use it.
         */
        private Handler mHandler;
        /**
         * Sent as the order identifier for the Alipay request, while orderCode is sent for WeChat,
         * so a caller must set the code matching the method that will be paid.
         */
        private String headOrderCode;
        private String orderCode;

        public Builder(Context context) {
            this.context = context;
        }
        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setMoney(String money) {
            this.money = money;
            return this;
        }

        public Builder setOrderCode(String orderCode) {
            this.orderCode = orderCode;
            return this;
        }

        public Builder setPayType(String payType) {
            this.payType = payType;
            return this;
        }

        public Builder setmHandler(Handler mHandler) {
            this.mHandler = mHandler;
            return this;
        }

        public Builder setHeadOrderCode(String headOrderCode) {
            this.headOrderCode = headOrderCode;
            return this;
        }

        private ImageView ivAlipay;
        private ImageView ivWx;

        public PayBottomDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            PayBottomDialog dialog = new PayBottomDialog(context, R.style.CustomDialog);
            View layout = inflater.inflate(R.layout.pay_bottom_dialog, null);

            ivAlipay = layout.findViewById(R.id.iv_alipay);
            ivWx = layout.findViewById(R.id.iv_wx);
            TextView tvMoney = layout.findViewById(R.id.tv_money);
            // A null money leaves the label empty instead of formatting the resource with a null
            // argument.
            tvMoney.setText(null != money ? context.getString(R.string.index_parts_money, "" + money) : "");

            layout.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            layout.findViewById(R.id.ll_alipay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switchPay("ALIPAY");
                }
            });

            layout.findViewById(R.id.ll_wx).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switchPay("WEIXIN");
                }
            });

            layout.findViewById(R.id.btn_pay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The request starts before the dismiss. Its callbacks use only context,
                    // mHandler and the order codes, so they still run after the sheet is gone and
                    // the icon fields are cleared.
                    if ("WEIXIN".equals(payType)) {
                        payWX();
                    } else {
                        payAlipay();
                    }
                    dialog.dismiss();
                    ivAlipay = null;
                    ivWx = null;
                }
            });

            dialog.setContentView(layout);
            return dialog;
        }


        /**
         * Records the choice and swaps the selected and unselected icons. WEIXIN selects the
         * WeChat icon, and every other value, such as ALIPAY, selects the Alipay one.
         */
        private void switchPay(String type) {
            this.payType = type;
            switch (type) {
                case "WEIXIN":
                    ivWx.setImageResource(R.drawable.sc_rb_s);
                    ivAlipay.setImageResource(R.drawable.sc_rb_n);
                    break;
                default:
                    ivWx.setImageResource(R.drawable.sc_rb_n);
                    ivAlipay.setImageResource(R.drawable.sc_rb_s);
                    break;
            }

        }


        /*去支付宝支付*/
        private void payAlipay() {
            // With no session id the method returns without a request or a message, though the pay
            // click still dismisses the sheet.
            String sessionId = UserUtils.getSessionId();
            if (StringUtilis.isEmpty(sessionId)) {
                return;
            }
            OrderDao.getInstance().payAlipay(context, sessionId, headOrderCode,
                    new RxNetCallback<PrepayBean>() {
                        @Override
                        public void onSuccess(PrepayBean bean) {
                            // Only result code 200 counts as success. Any other code shows the
                            // server's error message, and a transport failure goes to onError with
                            // the exception text in the network error string.
                            if (200 == bean.getResultCode()) {
                                AlipayManager.getInstance(context, bean.getBussData().getPayInfo(), mHandler).doOrder();

                            } else {
                                ToastUtil.showLongToast(bean.getErrMsg());
                            }
                        }

                        @Override
                        public void onError(ApiException e) {
                            ToastUtil.showLongToast(context.getString(R.string.net_error, e.getMessage() + ""));
                        }
                    },true);
        }


        /*去微信支付*/
        private void payWX() {
            String sessionId = UserUtils.getSessionId();
            if (StringUtilis.isEmpty(sessionId)) {
                return;
            }
            OrderDao.getInstance().payWX(context, sessionId, "YOUR_WX_APP_ID", orderCode,
                    new RxNetCallback<PrepayBean>() {
                        @Override
                        public void onSuccess(PrepayBean bean) {
                            if (200 == bean.getResultCode()) {
                                // Checks that the WeChat app is installed before building the
                                // payment request, and shows a toast instead when it is absent.
                                if (WxPayUtile.checkInstallWXAPP(context, "YOUR_WX_APP_ID")) {
                                    WxPayUtile wxPayUtile = new WxPayUtile(context, bean.getBussData().getWXPayInfoBean());
                                    wxPayUtile.doPay();
                                } else {
                                    ToastUtil.showLongToast(R.string.order_pay_not_wx_app);
                                }
                            } else {
                                ToastUtil.showLongToast(bean.getErrMsg());
                            }

                        }

                        @Override
                        public void onError(ApiException e) {
                            ToastUtil.showLongToast(context.getString(R.string.net_error, e.getMessage() + ""));
                        }
                    },true);

        }


    }
}
