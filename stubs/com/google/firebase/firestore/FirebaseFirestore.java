// Stand-in for the Firestore client instance: its context, database id and persistence key.
package com.google.firebase.firestore;

import android.content.Context;

import com.google.android.gms.tasks.Task;


import core.Client;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import provider.ClientProvider;

public class FirebaseFirestore {

    public final Context b;
    public final String c;
    public final String d;

    public FirebaseFirestore(Context b, String c, String d) {
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public final ClientProvider k = new ClientProvider();

    private Client client() {
        this.k.ensureClient();
        Client client = this.k.client;
        client.verifyNotTerminated();
        return client;
    }

    public Task<Void> a() {
        Client client = client();
        return client.queue.enqueue(() -> {
            synchronized (client.documents) {
                client.documents.clear();
            }
            return null;
        });
    }

    public Task<Void> l() {
        return client().queue.enqueue(() -> null);
    }

    public Task<Void> j() {
        this.k.ensureClient();
        Client client = this.k.client;
        client.terminated = true;
        return client.queue.enqueue(() -> null);
    }

    public final DataReader h = new DataReader();

    public u5.DocumentReference d(String path) {
        if (path == null || path.isEmpty() || path.split("/").length % 2 != 0) {
            throw new IllegalArgumentException("Invalid document path: " + path);
        }
        return new u5.DocumentReference(this, new A5.DocumentKey(path));
    }

    public void k(u5.DocumentReference reference) {
        if (reference.firestore != this) {
            throw new IllegalArgumentException("Provided document reference is from a different Firestore instance.");
        }
    }

    public Task<Void> i(String indexConfig) {
        Client client = client();
        return client.queue.enqueue(() -> {
            new org.json.JSONObject(indexConfig);
            client.indexConfig = indexConfig;
            return null;
        });
    }

    public Task<Void> commit(List<B5.Mutation> mutations) {
        Client client = client();
        return client.queue.enqueue(() -> {
            synchronized (client.documents) {
                HashMap<String, Map<String, Object>> next = new HashMap<>(client.documents);
                for (B5.Mutation mutation : mutations) {
                    mutation.apply(next);
                }
                client.documents.clear();
                client.documents.putAll(next);
            }
            return null;
        });
    }

    public Task<u5.DocumentSnapshot> read(String path, int source) {
        Client client = client();
        return client.queue.enqueue(() -> {
            if (source == 1 && !client.networkEnabled) {
                throw new u5.FirestoreException("Failed to get document from server.", u5.FirestoreErrorCode.UNAVAILABLE, null);
            }
            synchronized (client.documents) {
                Map<String, Object> data = client.documents.get(path);
                return new u5.DocumentSnapshot(path, data == null ? null : new HashMap<>(data));
            }
        });
    }

    // Reads update data: keys are field paths (String or u5.FieldPath).
    public static final class DataReader {
        public x5.ParsedUpdateData K(Map<?, ?> data) {
            HashMap<String, Object> values = new HashMap<>();
            for (Map.Entry<?, ?> entry : data.entrySet()) {
                Object key = entry.getKey();
                if (!(key instanceof String) && !(key instanceof u5.FieldPath)) {
                    throw new IllegalArgumentException("Invalid key type in update data.");
                }
                values.put(key instanceof String ? u5.FieldPath.fromDotSeparatedPath((String) key).path : ((u5.FieldPath) key).path, entry.getValue());
            }
            return new x5.ParsedUpdateData(new A5.DocumentValue(values), new B5.FieldMask(new HashSet<>(values.keySet())), new java.util.ArrayList<>());
        }
    }
}
