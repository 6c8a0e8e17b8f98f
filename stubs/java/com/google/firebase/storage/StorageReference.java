// Stand-in for Firebase Storage's file reference (see FirebaseStorage).
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String name) {
        return new StorageReference(storage, path.isEmpty() ? name : path + "/" + name);
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * The bytes are stored at once and the task is already complete, unlike Firebase, which
     * uploads over the network.
     */
    public Task<Void> putBytes(byte[] bytes) {
        synchronized (storage) {
            storage.files.put(path, bytes.clone());
            storage.created.put(path, System.currentTimeMillis());
        }
        return Tasks.forResult(null);
    }

    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        byte[] bytes;
        synchronized (storage) {
            bytes = storage.files.get(path);
        }
        // Firebase fails a missing or oversized download with a StorageException, not with
        // FileNotFoundException or IOException.
        if (bytes == null) return Tasks.forException(new FileNotFoundException(path));
        if (bytes.length > maxDownloadSizeBytes) return Tasks.forException(new IOException("Larger than " + maxDownloadSizeBytes));
        return Tasks.forResult(bytes.clone());
    }

    public Task<Void> delete() {
        synchronized (storage) {
            if (storage.files.remove(path) == null) return Tasks.forException(new FileNotFoundException(path));
            storage.created.remove(path);
        }
        return Tasks.forResult(null);
    }

    public Task<StorageMetadata> getMetadata() {
        synchronized (storage) {
            Long time = storage.created.get(path);
            if (time == null) return Tasks.forException(new FileNotFoundException(path));
            return Tasks.forResult(new StorageMetadata(time));
        }
    }

    /** The files directly under this reference, in upload order. */
    public Task<ListResult> listAll() {
        List<StorageReference> items = new ArrayList<>();
        synchronized (storage) {
            for (String p : storage.files.keySet()) {
                // A path with no slash never matches, so the root reference lists none of its
                // files, unlike Firebase, and no folder prefixes are returned.
                if (p.lastIndexOf('/') >= 0 && p.substring(0, p.lastIndexOf('/')).equals(path)) items.add(new StorageReference(storage, p));
            }
        }
        return Tasks.forResult(new ListResult(items));
    }
}
