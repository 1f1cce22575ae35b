/*
 * Exposes two custom permission names, each prefixed with the app's package name, as string
 * constants.
 */
package com.example.admin.dongdaoz_business;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.example.admin.dongdaoz_business.permission.JPUSH_MESSAGE";
    public static final String RECEIVE_MSG="com.example.admin.dongdaoz_business.permission.RECEIVE_MSG";
  }
}
