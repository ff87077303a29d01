/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not available to this build.
 * Only the members the app calls; no network: nothing is requested or shown.
 */
package com.google.android.gms.ads;

public class LoadAdError {
  private final int code;
  private final String message;

  public LoadAdError(int code, String message) {
    this.code = code;
    this.message = message;
  }

  public int getCode() {
    return code;
  }

  public String getMessage() {
    return message;
  }
}
