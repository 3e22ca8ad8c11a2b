/*
 * Reads a text file from the app's assets into one string; here it is used for cities.json.
 */
package com.solravo.gagaliang.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class ReadJsonFileUtils {

    /**
     * 获取assets目录下的json文件数据
     */
    public static String getAssetsFileData(Context context,String fileName) {
        StringBuilder sb = new StringBuilder();
        // readLine strips line ends, so lines are joined with no separator. Try-with-resources
        // closes the reader on both success and error.
        try (BufferedReader br = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName)))) {
            String next = "";
            while (null != (next = br.readLine())) {
                sb.append(next);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // On any read error, including a missing file, partial text is thrown away and an
            // empty string is returned.
            sb.delete(0, sb.length());
        }

        return sb.toString();

    }

    public static String getRegionJSONArray(Context context){
        return getAssetsFileData(context,"cities.json");
    }
}
