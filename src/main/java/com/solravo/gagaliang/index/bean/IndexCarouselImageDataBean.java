/*
 * Holds the home carousel images as a BaseData payload; each entry pairs an image address with an
 * activity id and the full activity details, reusing the activity type of
 * IndexActivityPageDataBean.
 */
package com.solravo.gagaliang.index.bean;

import com.solravo.gagaliang.net.BaseData;

import java.util.List;

/**
 * The home carousel: each image may lead to an activity.
 */
public class IndexCarouselImageDataBean extends BaseData {
    private List<IndexCarouselImage> bussData;

    public List<IndexCarouselImage> getBussData() {
        return bussData;
    }

    public static class IndexCarouselImage {
        private String imageUrl;
        /**
         * The activity id as a long, kept next to the activity object below; nothing here keeps
         * the two in step.
         */
        private long activityId;
        private IndexActivityPageDataBean.IndexActivityInfo activity;

        public String getImageUrl() {
            return imageUrl;
        }

        public long getActivityId() {
            return activityId;
        }

        public IndexActivityPageDataBean.IndexActivityInfo getActivity() {
            return activity;
        }
    }
}
