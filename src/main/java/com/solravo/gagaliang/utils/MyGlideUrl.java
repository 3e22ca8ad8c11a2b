/*
 * Glide URL whose cache key is the text before its last "?", so URLs that differ only after it
 * share one cache entry.
 */
package com.solravo.gagaliang.utils;

import com.bumptech.glide.load.model.GlideUrl;

public class MyGlideUrl extends GlideUrl {


    private String mUrl;


    public MyGlideUrl(String url) {

        super(url);
        mUrl = url;
    }


    @Override
    public String getCacheKey() {
        if(mUrl.contains("?") == true){
            return mUrl.substring(0, mUrl.lastIndexOf("?"));
        }else {
            return mUrl;
        }
    }
}
