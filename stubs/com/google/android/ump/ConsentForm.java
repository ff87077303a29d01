/*
 * Stand-in for Google's User Messaging Platform (consent), which is not available to this build.
 * It answers as if consent is not required: no request is sent, no form is shown, ads may be requested.
 */
package com.google.android.ump;

public interface ConsentForm {
  interface OnConsentFormDismissedListener {
    void onConsentFormDismissed(FormError formError);
  }
}
