/*
 * Follows the same forwarding pattern as TransactionSuccessHandler, but its owner is
 * PlaylistUpdater itself. It carries one extra value, a start time, which is handed with the rest
 * to PlaylistUpdater.onTransactionSuccess.
 */
package app.playlists;

import io.realm.n0_2;

import api.BooksViewModel;

import app.config.PlaylistEntry;

/**
 * Hands the successful end of a Realm transaction back to PlaylistUpdater.
 */
public final class TransactionSuccessListener implements n0_2.b_2.b_3 {
  public final PlaylistUpdater owner;
  public final n0_2 realm;
  public final String key;
  public final FormDialogController host;
  public final PlaylistEntry item;
  public final BooksViewModel progress;
  /**
   * This is set once in the constructor, so onSuccess passes this same value no matter how late it
   * runs.
   */
  public final long startTime;

  public TransactionSuccessListener(PlaylistUpdater owner, n0_2 realm, String key,
      FormDialogController host, PlaylistEntry item, BooksViewModel progress, long startTime) {
    this.owner = owner;
    this.realm = realm;
    this.key = key;
    this.host = host;
    this.item = item;
    this.progress = progress;
    this.startTime = startTime;
  }

  @Override
  public final void onSuccess() {
    PlaylistUpdater.onTransactionSuccess(owner, realm, key, host, item, progress, startTime);
  }
}
