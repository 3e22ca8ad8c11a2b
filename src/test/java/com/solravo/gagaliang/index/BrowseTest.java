package com.solravo.gagaliang.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solravo.gagaliang.Backend;
import com.solravo.gagaliang.R;
import com.solravo.gagaliang.launch.LaunchMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs: the home tab, search, a phone category, parts. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    @Test
    public void homeShowsShopData() {
        Backend.start();
        LaunchMainActivity main = Robolectric.buildActivity(LaunchMainActivity.class).setup().get();
        RecyclerView products = main.findViewById(R.id.rv_recommend_products);
        Backend.waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() > 0);
        RecyclerView functions = main.findViewById(R.id.rv_functions);
        RecyclerView activities = main.findViewById(R.id.rv_popular_activities);
        Backend.waitFor(() -> functions.getAdapter().getItemCount() > 0 && activities.getAdapter().getItemCount() > 0);
        System.out.println("products " + products.getAdapter().getItemCount() + " functions " + functions.getAdapter().getItemCount()
                + " acts " + activities.getAdapter().getItemCount() + " hint " + ((TextView) main.findViewById(R.id.et_explore)).getHint());
    }
}
