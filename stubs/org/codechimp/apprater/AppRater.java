/*
 * Stand-in for AppRater (org.codechimp.apprater), which is not available to this build.
 * It keeps the launch count and first-launch date as the library does, and shows no rating dialog.
 */
package org.codechimp.apprater;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppRater {
  private AppRater() {
  }

  public static void app_launched(Context context) {
    SharedPreferences prefs = context.getSharedPreferences("apprater", 0);
    SharedPreferences.Editor editor = prefs.edit();
    editor.putLong("launch_count", prefs.getLong("launch_count", 0) + 1);
    if (prefs.getLong("date_firstlaunch", 0) == 0) {
      editor.putLong("date_firstlaunch", System.currentTimeMillis());
    }
    editor.apply();
  }
}
