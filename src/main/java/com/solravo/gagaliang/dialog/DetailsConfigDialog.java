/*
 * Builds a bottom sheet from an inflated layout whose RecyclerView lists the given configuration
 * groups through DetailseConfigItemAdapter; the layout's close view dismisses it.
 */
package com.solravo.gagaliang.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.classify.bean.response.ClassifyPhoneListDataBean;
import com.solravo.gagaliang.dialog.adapter.DetailseConfigItemAdapter;

import java.util.List;

/**
 * Bottom sheet with a product's full configuration, one table per config group.
 */
public class DetailsConfigDialog extends Dialog {
    public DetailsConfigDialog(Context context, int theme) {
        super(context, theme);
        // The window is made full width, wrap height and bottom-aligned in the constructor, so
        // every instance gets this placement, not only those built by the Builder.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
    }

    public static class Builder {
        private Context context;
        private List<ClassifyPhoneListDataBean.BussDataBean.ConfigGroups> data;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The list is handed to the adapter as it is; if setData is not called before create, the
         * adapter receives null.
         */
        public Builder setData(List<ClassifyPhoneListDataBean.BussDataBean.ConfigGroups> data) {
            this.data = data;
            return this;
        }

        public DetailsConfigDialog create() {
            DetailsConfigDialog dialog = new DetailsConfigDialog(context, R.style.CustomDialog);
            // Inflated with a null parent, so the root's layout attributes from XML have no parent
            // to apply them.
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_details_config, null);
            RecyclerView rvConfig = layout.findViewById(R.id.rv_config);
            rvConfig.setLayoutManager(new LinearLayoutManager(context));
            rvConfig.setAdapter(new DetailseConfigItemAdapter(context, data));
            // A tap on the close view only dismisses the sheet; nothing is reported back.
            layout.findViewById(R.id.tv_close).setOnClickListener(v -> dialog.dismiss());
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
