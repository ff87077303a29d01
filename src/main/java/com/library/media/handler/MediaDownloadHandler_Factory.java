/*
 * Builds MediaDownloadHandler directly through its constructor, taking a Context and a
 * DownloadManager from providers, with no module object or null check involved.
 */
package com.library.media.handler;

import android.content.Context;

import androidx.media3.exoplayer.offline.DownloadManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaDownloadHandler_Factory implements Factory<MediaDownloadHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  public MediaDownloadHandler_Factory(Provider<Context> contextProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    this.contextProvider = contextProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  @Override
  public MediaDownloadHandler get() {
    // Both providers are read on every call, and newInstance uses new, so each get() yields a
    // distinct handler object.
    return newInstance(contextProvider.get(), downloadManagerProvider.get());
  }

  public static MediaDownloadHandler_Factory create(Provider<Context> contextProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    return new MediaDownloadHandler_Factory(contextProvider, downloadManagerProvider);
  }

  public static MediaDownloadHandler newInstance(Context context,
      DownloadManager downloadManager) {
    // A constructor call cannot yield null, so no null check is applied here.
    return new MediaDownloadHandler(context, downloadManager);
  }
}
