/*
 * Full-screen pager over a list of image URLs. startActivity packs the list, the start position
 * and two display flags into the intent, and onCreate reads them back. onCreate builds a
 * PagerAdapter that creates one ImageView per page on demand and loads its URL through
 * GlideManager. A page listener keeps the "n/total" label current. Each page view is its own page
 * key: instantiateItem adds the view and returns it, and destroyItem removes it once the pager
 * drops the page.
 */
package com.solravo.photopreview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solravo.gagaliang.R;
import com.solravo.gagaliang.utils.GlideManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen image viewer: swipes through the given images, starting at the given one.
 */
public class ImagePagerActivity extends Activity {
    private static final String URLS = "URLS";
    private static final String POSITION = "POSITION";
    private static final String SHOW_INDEX = "SHOW_INDEX";
    private static final String TAP_CLOSE = "TAP_CLOSE";

    /**
     * @param showIndex shows "n/total" over the images
     * @param tapClose  a tap on an image closes the viewer
     */
    public static void startActivity(Context context, List<String> urls, int position, boolean showIndex, boolean tapClose) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        // putStringArrayListExtra takes an ArrayList, so any List the caller passes is copied into
        // one.
        intent.putStringArrayListExtra(URLS, new ArrayList<>(urls));
        intent.putExtra(POSITION, position);
        intent.putExtra(SHOW_INDEX, showIndex);
        intent.putExtra(TAP_CLOSE, tapClose);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        List<String> urls = getIntent().getStringArrayListExtra(URLS);
        boolean tapClose = getIntent().getBooleanExtra(TAP_CLOSE, false);
        TextView tvIndex = findViewById(R.id.tv_index);
        // The label is hidden when showIndex was false or absent, but it is still updated below.
        tvIndex.setVisibility(getIntent().getBooleanExtra(SHOW_INDEX, false) ? View.VISIBLE : View.GONE);
        ViewPager vpImages = findViewById(R.id.vp_images);
        vpImages.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Matches instantiateItem, which returns the view itself as the page key.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                GlideManager.loadUrl(urls.get(position), imageView);
                if (tapClose) {
                    // With tapClose, a tap on any page ends the activity, and the pager's views go
                    // with it.
                    imageView.setOnClickListener(v -> finish());
                }
                // The view must be added to the container here, because ViewPager lays out only
                // children that the adapter has added.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        vpImages.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position counts from 0, so the first of three pages shows "1/3".
                tvIndex.setText((position + 1) + "/" + urls.size());
            }
        });
        // Defaults to the first page when the extra is absent.
        int position = getIntent().getIntExtra(POSITION, 0);
        // Set by hand because onPageSelected does not fire when the requested page is already
        // current. For example, position 0 would otherwise leave the label empty.
        tvIndex.setText((position + 1) + "/" + urls.size());
        vpImages.setCurrentItem(position);
    }
}
