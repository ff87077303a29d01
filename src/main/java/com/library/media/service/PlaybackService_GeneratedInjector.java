package com.library.media.service;

/**
 * Implemented by the Hilt component to fill PlaybackService's injected members.
 */
public interface PlaybackService_GeneratedInjector {
  void injectPlaybackService(PlaybackService playbackService);
}
