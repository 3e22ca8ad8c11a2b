/*
 * Holds the app's custom push-message permission name as a string constant.
 */
package com.solravo.gagaliang;

public final class Manifest {

  public final static class permission {

    public static final String JPUSH_MESSAGE = "com.solravo.gagaliang_new.permission.JPUSH_MESSAGE";
  }
}
