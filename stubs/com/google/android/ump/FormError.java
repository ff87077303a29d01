/*
 * Stand-in for Google's User Messaging Platform (consent), which is not available to this build.
 * It answers as if consent is not required: no request is sent, no form is shown, ads may be requested.
 */
package com.google.android.ump;

public class FormError {
  private final int errorCode;
  private final String message;

  public FormError(int errorCode, String message) {
    this.errorCode = errorCode;
    this.message = message;
  }

  public int getErrorCode() {
    return errorCode;
  }

  public String getMessage() {
    return message;
  }
}
