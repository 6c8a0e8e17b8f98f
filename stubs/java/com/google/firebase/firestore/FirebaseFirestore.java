// Stand-in for Firebase Cloud Firestore (com.google.firebase:firebase-firestore, not on Maven
// Central): one in-memory document store for the process; documents are field maps under their
// slash-separated path, written by set/update and read back by get, queries and snapshot listeners.
// The backend's own documents (the shop's product catalogue) are read at start from
// stubs/data/firestore.json ({"path": {fields}}), as the provider's data is for StubServer.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();
    final Map<String, List<EventListener<DocumentSnapshot>>> listeners = new LinkedHashMap<>();

    /** A read's task: answered on the main thread after the caller's turn, as the client answers once the backend replies; it sees the writes made until then. */
    <T> Task<T> served(java.util.function.Supplier<T> read) {
        TaskCompletionSource<T> answer = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> answer.setResult(read.get()));
        return answer.getTask();
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
            File seed = new File("stubs/data/firestore.json");
            try {
                if (seed.exists()) {
                    JSONObject docs = new JSONObject(new String(Files.readAllBytes(seed.toPath()), "UTF-8"));
                    for (Iterator<String> it = docs.keys(); it.hasNext(); ) {
                        String path = it.next();
                        instance.documents.put(path, (Map<String, Object>) plain(docs.get(path)));
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("Bad " + seed, e);
            }
        }
        return instance;
    }

    private static Object plain(Object json) throws Exception {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> it = ((JSONObject) json).keys(); it.hasNext(); ) {
                String key = it.next();
                map.put(key, plain(((JSONObject) json).get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) list.add(plain(((JSONArray) json).get(i)));
            return list;
        }
        return json;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    synchronized void write(String path, Map<String, Object> fields, boolean merge) {
        Map<String, Object> doc = merge && documents.containsKey(path) ? documents.get(path) : new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            Object value = e.getValue();
            if (value instanceof FieldValue) value = ((FieldValue) value).applyTo(doc.get(e.getKey()));
            doc.put(e.getKey(), value);
        }
        documents.put(path, doc);
        for (EventListener<DocumentSnapshot> l : new ArrayList<>(listeners.getOrDefault(path, new ArrayList<>()))) {
            l.onEvent(snapshot(path), null);
        }
    }

    synchronized DocumentSnapshot snapshot(String path) {
        Map<String, Object> doc = documents.get(path);
        return new DocumentSnapshot(path, doc == null ? null : new LinkedHashMap<>(doc));
    }
}
