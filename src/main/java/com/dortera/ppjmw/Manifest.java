/*
 * Declares the app's custom JPush message permission name as a constant.
 */
package com.dortera.ppjmw;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.dortera.ppjmw.permission.JPUSH_MESSAGE";
  }
}
