/*
 * Image check box that starts unchecked with the mine_md_cb_n drawable and switches to
 * mine_md_cb_s when checked. Taps and calls from code both go through setChecked. setChecked
 * ignores a value equal to the current one, so the listener fires only on a real change, whichever
 * side caused it.
 */
package com.solravo.gagaliang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.solravo.gagaliang.R;

/**
 * Image check box: a tap toggles it; a change of state is reported to the listener.
 */
public class CheckBoxView extends AppCompatImageView {

    private boolean mChecked;
    private OnCheckedChangeListener mListener;

    public CheckBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.mine_md_cb_n);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(!mChecked);
            }
        });
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        // Returning early on an unchanged value also stops a listener that sets the same state
        // again from recursing.
        if (mChecked == checked) return;
        mChecked = checked;
        setImageResource(checked ? R.drawable.mine_md_cb_s : R.drawable.mine_md_cb_n);
        if (mListener != null) {
            mListener.onCheckedChanged(this, checked);
        }
    }

    /**
     * Passing null removes the listener, and later changes are then reported to no one.
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.mListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CheckBoxView checkBoxView, boolean isChecked);
    }
}
