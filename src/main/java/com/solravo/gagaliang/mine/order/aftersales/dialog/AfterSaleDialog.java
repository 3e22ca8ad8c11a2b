/*
 * A centered, full-width tip dialog whose confirm button closes it and opens the return-goods
 * screen. The constructor sizes the window, and onCreate then inflates the layout and binds the
 * fields, because binding needs the content view.
 */
package com.solravo.gagaliang.mine.order.aftersales.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.launch.LaunchMainActivity;
import com.solravo.gagaliang.mine.order.return_goods.ReturnGoodsActivity;
import com.solravo.gagaliang.utils.AppManager;

public class AfterSaleDialog extends Dialog {

  @BindView(R.id.tv_content)
  TextView tvContent;
  @BindView(R.id.btn_commit)
  Button btnCommit;

  public AfterSaleDialog(@NonNull Context context) {
    // Uses the CustomDialog theme instead of the platform default dialog style.
    super(context, R.style.CustomDialog);
    setDialog();
  }

  private void setDialog() {
    Window dialogWindow = getWindow();
    // Removing the decor view's default padding lets the MATCH_PARENT width reach the window
    // edges.
    dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    dialogWindow.setAttributes(lp);
    dialogWindow.setGravity(Gravity.CENTER);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.after_sale_dialog_tip);
    ButterKnife.bind(this);
  }

  /**
   * The steps run in order: dismiss the dialog, make the AppManager call for LaunchMainActivity,
   * then start ReturnGoodsActivity using the dialog's context.
   */
  @OnClick(R.id.btn_commit) public void onViewClicked() {
    dismiss();
    AppManager.getAppManager().notFinishActivity(LaunchMainActivity.class);
    ReturnGoodsActivity.goToReturnGoods(getContext());
  }
}
