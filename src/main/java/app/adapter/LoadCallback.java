/*
 * Carries the arguments for one download row until a cache lookup finishes. accept casts the
 * result to CacheResult and passes it, with the stored owner, arrays, row holder and file, to
 * VodDownloadAdapter2.updateStatus.
 */
package app.adapter;

import java.io.File;

import download.CacheResult;

import callback.Callback;

public final class LoadCallback implements Callback {

   public final VodDownloadAdapter2 owner;

   public final String []names;

   public final String []values;

   public final  long []times;

   public final String []titles;

   public final VodDownloadAdapter2.DownloadRowHolder config;

   public final File file;

   public LoadCallback(VodDownloadAdapter2 owner, String []names, String []values, long []times, String []titles, VodDownloadAdapter2.DownloadRowHolder config, File file) {
      this.owner = owner;
      this.names = names;
      this.values = values;
      this.times = times;
      this.titles = titles;
      this.config = config;
      this.file = file;
   }

   @Override
   public final void accept(Object result) {
      // A result that is not a CacheResult ends in a ClassCastException here.
      VodDownloadAdapter2.updateStatus(this.owner, this.names, this.values, this.times, this.titles, this.config, this.file, (CacheResult)result);
   }
}
