/*
 * Loads images into ImageView targets through Glide, with one static helper per mix of circle
 * crop, rounded corners, error and placeholder drawables and listeners. init must run first,
 * because every request and both cache calls use the stored application context. Each load builds
 * a fresh RequestOptions with full disk caching and the shared priority. All but the GIF helper
 * rewrite remote string URLs into MyGlideUrl so that query strings do not split the cache.
 * Requests bound to the application context follow the app's lifecycle, not an activity's, so they
 * are not paused or cleared when a screen stops.
 */
package com.solravo.gagaliang.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.solravo.gagaliang.R;
import com.solravo.gagaliang.view.RoundedCornersTransform;

public class GlideManager {

    /**
     * Application context shared by every request and cache call; it stays null until init runs,
     * so nothing here may be called before that.
     */
    private static Context mContext;
    /**
     * Request priority applied to every load in this class; it stays HIGH because nothing here
     * changes it.
     */
    private static Priority priority = Priority.HIGH;
    private static DrawableTransitionOptions transitionOptions;

    /**
     * Keeps only the application context, so passing an Activity here does not hold on to that
     * Activity.
     */
    public static void init(Context context) {
        mContext = context.getApplicationContext();


    }

    /**
     * Circle-cropped load with no error or placeholder drawable, so the view shows nothing until
     * the image arrives or if it fails.
     */
    public static void loadAvatarUrl(Object url, ImageView iv) {
        RequestOptions options = new RequestOptions().circleCrop()
                .format(DecodeFormat.PREFER_RGB_565)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(priority);
        // A non-empty String containing "http" is wrapped in MyGlideUrl, whose cache key drops
        // everything from the last "?". Anything else goes to Glide unchanged: null, an empty
        // string, a local path or a non-String model. For example …/a.jpg?sig=1 and …/a.jpg?sig=2
        // both get the key …/a.jpg and share one cache entry.
        Glide.with(mContext)
                .load(url instanceof String ?  !TextUtils.isEmpty((String)url) && ((String)url).contains("http") ? new MyGlideUrl( (String)url) : url : url)
                .apply(options)
                .into(iv);
    }

    /**
     * The same drawable serves as placeholder and error image, so a failed load looks the same as
     * one still in progress.
     */
    public static void loadAvatarUrl(Object url, ImageView iv, int defaultImg) {
        RequestOptions options = new RequestOptions().error(defaultImg)//加载失败显示图片
                .placeholder(defaultImg)//加载成功前显示的图片
                .circleCrop()//圆图
                .format(DecodeFormat.PREFER_RGB_565)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(priority);
        Glide.with(mContext)
                .load(url instanceof String ?  !TextUtils.isEmpty((String)url) && ((String)url).contains("http") ? new MyGlideUrl( (String)url) : url : url)
                .apply(options)
                .into(iv);
    }

    /**
     * The listener hears of success or failure before the result reaches the view, and by
     * returning true it stops Glide from setting that result.
     */
    public static void loadAvatarUrl(Object url, ImageView iv, RequestListener listener) {
        RequestOptions options = new RequestOptions().circleCrop().format(DecodeFormat.PREFER_RGB_565).diskCacheStrategy(DiskCacheStrategy.ALL).priority(priority);
        Glide.with(mContext).load(url instanceof String ?  !TextUtils.isEmpty((String)url) && ((String)url).contains("http") ? new MyGlideUrl( (String)url) : url : url).apply(options).listener(listener).into(iv);
    }

    /**
     * Plain load with no transform and no decode format, so Glide's default decoding applies.
     */
    public static void loadUrl(Object url, final ImageView iv) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(priority);
        Glide.with(mContext)
                .load(url instanceof String ?  !TextUtils.isEmpty((String)url) && ((String)url).contains("http") ? new MyGlideUrl( (String)url) : url : url)
                .apply(options)
                .into(iv);
    }

    /**
     * Separate error and placeholder drawables with default decoding; no crop or transform is
     * applied.
     */
    public static void loadUrl(Object url, final ImageView iv, int error ,int placeholder) {

        RequestOptions requestOptions = new RequestOptions()
                .error(error)
                .placeholder(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(priority);
        Glide
                .with(mContext)
                .load(url instanceof String ?  !TextUtils.isEmpty((String)url) && ((String)url).contains("http") ? new MyGlideUrl( (String)url) : url : url)
                .apply(requestOptions)
                .into(iv);
    }


    public static void loadUrlHalfConner(Object url, final ImageView iv, int error , int placeholder) {

        // Corner radius is the x24 dimension resource, converted to pixels for the current
        // display.
        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(mContext, mContext.getResources().getDimension(R.dimen.x24));
        roundedCornersTransform.setNeedCorner(true, true, false, false);
        RequestOptions requestOptions = new RequestOptions()
                .error(error)
                .placeholder(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(roundedCornersTransform)
                .priority(priority);
        Glide
                .with(mContext)
                .load(url instanceof String ? !TextUtils.isEmpty((String)url) && ((String)url).contains("http") ? new MyGlideUrl( (String)url) : url : url)
                .apply(requestOptions)
                .into(iv);

    }

    /**
     * RGB_565 decoding halves bitmap memory compared with ARGB_8888, at the cost of colour depth.
     */
    public static void loadUrl(Object url, final ImageView iv, RequestListener listener) {
        RequestOptions options = new RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(priority);
        Glide.with(mContext)
                .load(url instanceof String ?  !TextUtils.isEmpty((String)url) && ((String)url).contains("http") ? new MyGlideUrl( (String)url) : url : url)
                .apply(options)
                .listener(listener)
                .into(iv);

    }


    /**
     * roundPx goes straight to GlideRoundTransform, and error doubles as the placeholder.
     */
    public static void loadRoundUrl(Object url,ImageView imageView, int error, int roundPx) {
        RequestOptions mRoundRequestOptions = new RequestOptions()
                .error(error)//加载失败显示图片
                .placeholder(error)//加载成功前显示的图片
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideRoundTransform(mContext, roundPx))
                .priority(priority);
        Glide.with(mContext)
                .load(url instanceof String ?  !TextUtils.isEmpty((String)url) && ((String)url).contains("http") ? new MyGlideUrl( (String)url) : url : url)
                .apply(mRoundRequestOptions)
                .into(imageView);
    }

    public static void loadRoundUrl(Object url, ImageView iv, int roundPx) {
        RequestOptions options = new RequestOptions().format(DecodeFormat.PREFER_RGB_565)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideRoundTransform(mContext, roundPx))
                .priority(priority);
        Glide.with(mContext)
                .load(url instanceof String ?  !TextUtils.isEmpty((String)url) && ((String)url).contains("http") ? new MyGlideUrl( (String)url) : url : url)
                .apply(options)
                .into(iv);
    }

    /**
     * Combines separate error and placeholder drawables, RGB_565 decoding and a listener in one
     * request.
     */
    public static void loadUrl(Object url, final ImageView iv, int error ,int placeholder, RequestListener listener) {
        RequestOptions requestOptions = new RequestOptions()
                .error(error)
                .placeholder(placeholder)
                .format(DecodeFormat.PREFER_RGB_565)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(priority);

        Glide
                .with(mContext)
                .load(url instanceof String ?  !TextUtils.isEmpty((String)url) && ((String)url).contains("http") ? new MyGlideUrl( (String)url) : url : url)
                .apply(requestOptions)
                .listener(listener)
                .into(iv);
    }

    /**
     * url is passed as given, with no MyGlideUrl wrapping, so the same image under different query
     * strings is cached as separate entries.
     */
    public static void loadGifUrl(Object url, final ImageView iv){
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(priority);

        Glide.with(mContext)
                .load(url)
                .apply(options)
                .into(iv);

    }

    /**
     * 清理内存缓存
     */
    public static void clearMemory() {
        // Glide requires this call on the main thread.
        Glide.get(mContext).clearMemory();
    }

    /**
     * 清理磁盘缓存
     */
    public static void clearDiskCache() {
        // Glide requires this call off the main thread and throws if it runs on the main thread.
        Glide.get(mContext).clearDiskCache();
    }

}
