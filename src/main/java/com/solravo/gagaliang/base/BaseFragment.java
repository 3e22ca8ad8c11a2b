/*
 * Base fragment giving subclasses a log tag, an empty-state overlay helper and an overridable
 * data-refresh hook.
 */
package com.solravo.gagaliang.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;

import com.solravo.gagaliang.R;

public class BaseFragment extends Fragment {
    protected String TAG = "GAGALIANG_TAG"; //log标识

    /**
     * Inflates with getContext(), so call it only while the fragment is attached. Like the
     * activity version, it fills parentView and sets the tip only when tipId > 0.
     */
    protected View initNotDataView(ViewGroup parentView, @DrawableRes int resId, int tipId) {
        View mNotDataView = LayoutInflater.from(getContext()).inflate(R.layout.not_data_layout, parentView, false);
        ImageView ivIc = mNotDataView.findViewById(R.id.iv_not_data_ic);
        ivIc.setImageResource(resId);
        if (tipId > 0) {
            TextView tvTip = mNotDataView.findViewById(R.id.tv_not_data_tip);
            tvTip.setText(tipId);
        }
        parentView.addView(mNotDataView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return mNotDataView;
    }

    /**
     * Does nothing here; a subclass may override it.
     */
    public void updateNetData() {

    }
}
