/*
 * Looks up the activity's views by id, stores them in its fields and sends clicks on the back
 * icon, region row and save button to onViewClicked; unbind undoes all of it. The one-argument
 * constructor uses the activity's window decor view as the root. Each lookup throws, naming the
 * field in its message, when the id is missing or the view has another type.
 */
package com.solravo.gagaliang.mine.address;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.view.CheckBoxView;

public class AddAddressActivity_ViewBinding implements Unbinder {
    private AddAddressActivity target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View ivBackView;
    private View llRegionView;
    private View btnSavaAddressView;

    @UiThread
    public AddAddressActivity_ViewBinding(AddAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before calling
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_region, "field 'llRegion' and method 'onViewClicked'");
        target.llRegion = Utils.castView(view, R.id.ll_region, "field 'llRegion'", LinearLayout.class);
        llRegionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.checkboxDef = Utils.findRequiredViewAsType(source, R.id.checkbox_def, "field 'checkboxDef'", CheckBoxView.class);
        view = Utils.findRequiredView(source, R.id.btn_sava_address, "field 'btnSavaAddress' and method 'onViewClicked'");
        target.btnSavaAddress = Utils.castView(view, R.id.btn_sava_address, "field 'btnSavaAddress'", Button.class);
        btnSavaAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddAddressActivity target = this.target;
        // A second unbind throws, because the target was cleared by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first turns any later unbind into the exception above.
        this.target = null;

        target.tvTitle = null;
        target.ivBack = null;
        target.etName = null;
        target.etPhone = null;
        target.llRegion = null;
        target.etAddress = null;
        target.checkboxDef = null;
        target.btnSavaAddress = null;
        target.tvRegion = null;

        // Detaching the listeners stops them from calling into the released activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llRegionView.setOnClickListener(null);
        llRegionView = null;
        btnSavaAddressView.setOnClickListener(null);
        btnSavaAddressView = null;
    }
}
