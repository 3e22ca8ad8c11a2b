/*
 * Holds the WeChat app ID as a public, mutable static string.
 */
package com.solravo.gagaliang_new.wxapi;

public class Config {
    public static String WX_APP_ID = 	"YOUR_WX_APP_ID";
}
