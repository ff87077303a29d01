/*
 * Fills the downloadHandler field of an already created ItemsFragment from a MediaDownloadHandler
 * provider. injectMembers fetches one handler per call and delegates to the static
 * injectDownloadHandler, which writes the field.
 */
package com.norvotia.crazyenglish.ui.presenter.items;

import com.library.media.handler.MediaDownloadHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItemsFragment_MembersInjector implements MembersInjector<ItemsFragment> {
  private final Provider<MediaDownloadHandler> downloadHandlerProvider;

  public ItemsFragment_MembersInjector(Provider<MediaDownloadHandler> downloadHandlerProvider) {
    this.downloadHandlerProvider = downloadHandlerProvider;
  }

  public static MembersInjector<ItemsFragment> create(
      Provider<MediaDownloadHandler> downloadHandlerProvider) {
    return new ItemsFragment_MembersInjector(downloadHandlerProvider);
  }

  @Override
  public void injectMembers(ItemsFragment instance) {
    injectDownloadHandler(instance, downloadHandlerProvider.get());
  }

  public static void injectDownloadHandler(ItemsFragment instance,
      MediaDownloadHandler downloadHandler) {
    // The field is assigned directly, so downloadHandler must stay visible from this package. The
    // fragment holds a handler only after this has run.
    instance.downloadHandler = downloadHandler;
  }
}
