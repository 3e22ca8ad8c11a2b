/*
 * Looks up each of the nine views of an address list row by resource id, casts it to the expected
 * type and stores it in the matching field of the holder. unbind later nulls those same fields and
 * detaches the holder. ButterKnife.bind in the holder's constructor creates this binding by
 * matching this class name to the holder class.
 */
package com.solravo.gagaliang.mine.address.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.view.CheckBoxView;

public class AddressListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes the binding single use.
     */
    private AddressListAdapter.ViewHolder target;

    @UiThread
    public AddressListAdapter$ViewHolder_ViewBinding(AddressListAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type; the quoted field name only appears in that error message.
        target.ivSelection = Utils.findRequiredViewAsType(source, R.id.iv_selection, "field 'ivSelection'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvDefText = Utils.findRequiredViewAsType(source, R.id.tv_def_text, "field 'tvDefText'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.checkboxDef = Utils.findRequiredViewAsType(source, R.id.checkbox_def, "field 'checkboxDef'", CheckBoxView.class);
        target.ivUpdate = Utils.findRequiredViewAsType(source, R.id.iv_update, "field 'ivUpdate'", ImageView.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        target.tvDefText2 = Utils.findRequiredViewAsType(source, R.id.tv_def_text2, "field 'tvDefText2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressListAdapter.ViewHolder target = this.target;
        // The holder is copied to a local and the field is cleared before the views are nulled, so
        // a second call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the holder's references to the row's views.
        target.ivSelection = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvDefText = null;
        target.tvAddress = null;
        target.checkboxDef = null;
        target.ivUpdate = null;
        target.ivDelete = null;
        target.tvDefText2 = null;
    }
}
