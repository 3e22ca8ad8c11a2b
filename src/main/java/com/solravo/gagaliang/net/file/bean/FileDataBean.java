package com.solravo.gagaliang.net.file.bean;

import com.solravo.gagaliang.net.BaseData;

/**
 * Answer of getOSSUploadUrl: where to PUT the file, its key and where it can be read.
 */
public class FileDataBean extends BaseData {

    private BussData bussData;

    public BussData getBussData() {
        return bussData;
    }

    public static class BussData {
        private String uploadUrl;
        private String fileKey;
        private String downloadUrl;

        public String getUploadUrl() {
            return uploadUrl;
        }

        public String getFileKey() {
            return fileKey;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }
    }
}
