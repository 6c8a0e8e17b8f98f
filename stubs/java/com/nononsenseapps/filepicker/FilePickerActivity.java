/* Stand-in for com.nononsenseapps.filepicker.FilePickerActivity (NoNonsense-FilePicker, not on Maven Central):
 * a folder chooser. It lists the folders of the start path (the intent's path extra), a click on ".." goes up,
 * a click on a folder opens it, a long click chooses it and returns it as the result's data. */
package com.nononsenseapps.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FilePickerActivity extends Activity {
    public static final int MODE_FILE = 0;
    public static final int MODE_DIR = 1;
    public static final int MODE_FILE_AND_DIR = 2;

    private File current;
    private final List<File> entries = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = startPath(getIntent());
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> show(entries.get(position)));
        list.setOnItemLongClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(entries.get(position))));
            finish();
            return true;
        });
        setContentView(list);
        show(current);
    }

    /** The folder the caller names among its extras (the one string extra that is an existing folder), else external storage. */
    private static File startPath(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof String && new File((String) value).isDirectory()) return new File((String) value);
            }
        }
        return Environment.getExternalStorageDirectory();
    }

    private void show(File folder) {
        current = folder;
        entries.clear();
        adapter.clear();
        if (folder.getParentFile() != null) {
            entries.add(folder.getParentFile());
            adapter.add("..");
        }
        File[] children = folder.listFiles(File::isDirectory);
        if (children != null) {
            for (File child : children) {
                entries.add(child);
                adapter.add(child.getName());
            }
        }
    }
}
