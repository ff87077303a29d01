/*
 * Stand-in for Google's User Messaging Platform (consent), which is not available to this build.
 * It answers as if consent is not required: no request is sent, no form is shown, ads may be requested.
 */
package com.google.android.ump;

public class ConsentRequestParameters {
  private ConsentRequestParameters() {
  }

  public static class Builder {
    public ConsentRequestParameters build() {
      return new ConsentRequestParameters();
    }
  }
}
