/*
 * Wires GeneraHintDialog's view fields and click handling to the inflated layout, and undoes that
 * wiring on unbind. The constructor looks up each required view and assigns it to the dialog's
 * package-private fields. It also routes clicks on the two buttons and the close icon to
 * onViewClicked through debouncing listeners, which ignore rapid repeat taps. It keeps its own
 * references to the three clickable views so unbind can detach their listeners after the dialog's
 * fields are cleared.
 */
package com.solravo.gagaliang.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravo.gagaliang.R;

public class GeneraHintDialog_ViewBinding implements Unbinder {
    private GeneraHintDialog target;

    private View btnSureView;
    private View btnCancelView;
    private View ivCloseView;

    @UiThread
    public GeneraHintDialog_ViewBinding(GeneraHintDialog target) {
        // Uses the window's decor view as the search root, so this form only works after
        // setContentView has placed the layout in the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GeneraHintDialog_ViewBinding(final GeneraHintDialog target, View source) {
        this.target = target;


        target.tvTips = Utils.findRequiredViewAsType(source,
                R.id.tvTips, "field 'tvTips'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source,
                R.id.tvContent, "field 'tvContent'", TextView.class);
        // Looked up once and kept, so the same view serves both as the btnSure field and as the
        // click source. A missing id throws with the quoted description naming the field and
        // method.
        View view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onViewClicked'");
        target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", Button.class);
        btnSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View cancelView = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onViewClicked'");
        target.btnCancel = Utils.castView(cancelView, R.id.btnCancel, "field 'btnCancel'",Button.class);
        btnCancelView = cancelView;
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        ivCloseView = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        ivCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }
    @Override
    @CallSuper
    public void unbind() {
        GeneraHintDialog target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTips = null;
        target.tvContent = null;
        target.btnSure = null;
        target.btnCancel = null;


        btnSureView.setOnClickListener(null);
        btnSureView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;

        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
