package com.library.media.service;

/**
 * Implemented by the Hilt component to fill MediaDownloadService's injected members.
 */
public interface MediaDownloadService_GeneratedInjector {
  void injectMediaDownloadService(MediaDownloadService mediaDownloadService);
}
