/*
 * Stand-in for Google's User Messaging Platform (consent), which is not available to this build.
 * It answers as if consent is not required: no request is sent, no form is shown, ads may be requested.
 */
package com.google.android.ump;

import android.app.Activity;

public interface ConsentInformation {
  void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
      OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure);

  boolean canRequestAds();

  interface OnConsentInfoUpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
  }

  interface OnConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(FormError formError);
  }
}
