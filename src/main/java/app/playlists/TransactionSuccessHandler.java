/*
 * Captures an owner Callback, the n0_2 instance, a key string, the form controller, a playlist
 * entry and a BooksViewModel. On success it passes all of them unchanged to the static
 * PlaylistUpdater.Callback.onTransactionSuccess.
 */
package app.playlists;

import io.realm.n0_2;

import api.BooksViewModel;

import app.config.PlaylistEntry;

/**
 * Hands the successful end of a Realm transaction back to PlaylistUpdater.Callback.
 */
public final class TransactionSuccessHandler implements n0_2.b_2.b_3 {
  public final PlaylistUpdater.Callback owner;
  public final n0_2 realm;
  public final String key;
  public final FormDialogController host;
  public final PlaylistEntry item;
  public final BooksViewModel progress;

  public TransactionSuccessHandler(PlaylistUpdater.Callback owner, n0_2 realm, String key,
      FormDialogController host, PlaylistEntry item, BooksViewModel progress) {
    this.owner = owner;
    this.realm = realm;
    this.key = key;
    this.host = host;
    this.item = item;
    this.progress = progress;
  }

  @Override
  public final void onSuccess() {
    // No work happens here, so any handling of the finished transaction belongs in the static
    // method.
    PlaylistUpdater.Callback.onTransactionSuccess(owner, realm, key, host, item, progress);
  }
}
