package com.solravo.gagaliang;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.solravo.gagaliang_new";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "gagaliang";
  public static final int VERSION_CODE = 12;
  public static final String VERSION_NAME = "1.1.1";
}
