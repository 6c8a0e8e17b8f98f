/* Stand-in for com.nononsenseapps.filepicker.Utils (NoNonsense-FilePicker, not on Maven Central): reads the picker's result. */
package com.nononsenseapps.filepicker;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Utils {

    /** The chosen files: the result's clip data when several were chosen, else its data. */
    public static List<Uri> getSelectedFilesFromResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) return uris;
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    /** The file a picker's file address stands for. */
    public static File getFileForUri(Uri uri) {
        return new File(uri.getPath());
    }
}
