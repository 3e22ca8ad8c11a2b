package com.solravo.gagaliang.index.details.commodity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solravo.gagaliang.base.BaseFragment;

/**
 * An empty page behind one tab of the details screen: the tabs only scroll the content.
 */
public class TabFragment extends BaseFragment {

    public static TabFragment newInstance() {
        return new TabFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(getContext());
    }
}
