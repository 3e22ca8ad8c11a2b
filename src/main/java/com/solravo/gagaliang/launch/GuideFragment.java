/*
 * Inflates the guide page layout and binds its download button, next button and image row through
 * ButterKnife; no listeners or content are set on them here.
 */
package com.solravo.gagaliang.launch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.base.BaseFragment;

/**
 * The first-run guide page shown by LaunchGuideActivity.
 */
public class GuideFragment extends BaseFragment {
    @BindView(R.id.btn_download)
    Button btnDownload;
    @BindView(R.id.rl_img_layout)
    LinearLayout rlImgLayout;
    @BindView(R.id.btn_next)
    Button btnNext;

    public static GuideFragment newInstance() {
        return new GuideFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.launch_fragment_guide, container, false);
        // Binding must come after inflation, since the @BindView fields are looked up in the
        // inflated view; until this call they are null.
        ButterKnife.bind(this, view);
        return view;
    }
}
