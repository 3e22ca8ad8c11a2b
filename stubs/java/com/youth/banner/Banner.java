// Stand-in for youth Banner 1.4.x (com.youth.banner.Banner), not served on Maven Central, with the setRoundImageLoader of
// the app maker's modified copy.
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.youth.banner.loader.RoundImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager of images, one page per image, each drawn by the given loader (the round loader gets a
 * rounded-corner view). A tap on a page reports its position to the OnBannerListener. With auto
 * play on, the pages turn every delay while the banner is on screen. The circle style adds a row of
 * dots marking the current page.
 */
public class Banner extends FrameLayout {

    private final ViewPager pager;
    private final TextView indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private RoundImageLoader roundImageLoader;
    private OnBannerListener listener;
    /**
     * Style starts at 0, so no indicator shows until setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
     * is called; Banner 1.4.x starts with the circle indicator.
     */
    private int style;
    private int indicatorGravity = BannerConfig.CENTER;
    /**
     * Auto play starts off here, where Banner 1.4.x starts with it on, so pages stay still unless
     * isAutoPlay(true) is called before start().
     */
    private boolean autoPlay;
    private int delayTime = 2000;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) {
                // From the last page this runs back across the pager to page 0; Banner 1.4.x pads
                // the ends and loops straight on to the first page.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % images.size());
            }
            handler.postDelayed(this, delayTime);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new TextView(context);
        indicator.setTextColor(0xffffffff);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator();
            }
        });
    }

    public Banner setBannerStyle(int bannerStyle) {
        style = bannerStyle;
        return this;
    }

    public Banner setImageLoader(ImageLoader loader) {
        imageLoader = loader;
        return this;
    }

    public Banner setRoundImageLoader(RoundImageLoader loader) {
        roundImageLoader = loader;
        return this;
    }

    public Banner setBannerAnimation(Transformer transformer) {
        pager.setPageTransformer(false, transformer);
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        images.addAll(imageUrls);
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        autoPlay = isAutoPlay;
        return this;
    }

    public Banner setDelayTime(int delay) {
        delayTime = delay;
        return this;
    }

    public Banner setIndicatorGravity(int gravity) {
        indicatorGravity = gravity;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener bannerListener) {
        listener = bannerListener;
        return this;
    }

    /** Builds the pages from the images set so far and starts turning them. */
    public Banner start() {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView page;
                if (roundImageLoader != null) {
                    RoundedImageView round = new RoundedImageView(getContext());
                    round.setCornerRadius(8 * getResources().getDisplayMetrics().density);
                    roundImageLoader.displayImage(getContext(), images.get(position), round);
                    page = round;
                } else {
                    page = new ImageView(getContext());
                    if (imageLoader != null) {
                        imageLoader.displayImage(getContext(), images.get(position), page);
                    }
                }
                page.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.OnBannerClick(position);
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        lp.gravity = Gravity.BOTTOM | (indicatorGravity == 5 ? Gravity.LEFT
                : indicatorGravity == 7 ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL);
        indicator.setLayoutParams(lp);
        showIndicator();
        restartAutoPlay();
        return this;
    }

    private void showIndicator() {
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < images.size(); i++) {
            // The dots are text characters in one TextView, where Banner 1.4.x uses an image view
            // per dot.
            dots.append(i == pager.getCurrentItem() ? '\u25CF' : '\u25CB');
        }
        indicator.setText(dots);
        indicator.setVisibility(style == BannerConfig.CIRCLE_INDICATOR && images.size() > 1 ? VISIBLE : GONE);
    }

    private void restartAutoPlay() {
        handler.removeCallbacks(turnPage);
        if (autoPlay && isAttachedToWindow()) {
            handler.postDelayed(turnPage, delayTime);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }
}
