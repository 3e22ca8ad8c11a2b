package com.solravo.gagaliang.utils;

public class FileUtils {

    /**
     * The file's suffix without the dot, e.g. "jpg"; "" when it has none.
     */
    public static String getFileTypeForPath(String path) {
        int dot = path.lastIndexOf('.');
        return dot < 0 || dot < path.lastIndexOf('/') ? "" : path.substring(dot + 1);
    }
}
