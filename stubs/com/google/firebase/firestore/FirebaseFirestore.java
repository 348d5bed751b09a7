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

    public final Context context;
    public final String databaseId;
    public final String persistenceKey;

    public FirebaseFirestore(Context context, String databaseId, String persistenceKey) {
        this.context = context;
        this.databaseId = databaseId;
        this.persistenceKey = persistenceKey;
    }

    public final ClientProvider clientProvider = new ClientProvider();

    private Client client() {
        this.clientProvider.ensureClient();
        Client client = this.clientProvider.client;
        client.verifyNotTerminated();
        return client;
    }

    /**
     * This stub clears the in-memory documents on the queue without checking that the instance has
     * not started, whereas real Firestore fails with FAILED_PRECONDITION unless it is not yet
     * started or is terminated.
     */
    public Task<Void> clearPersistence() {
        Client client = client();
        return client.queue.enqueue(() -> {
            synchronized (client.documents) {
                client.documents.clear();
            }
            return null;
        });
    }

    /**
     * Resolves once earlier queued tasks have run, whereas real Firestore waits until the backend
     * acknowledges all pending writes.
     */
    public Task<Void> waitForPendingWrites() {
        return client().queue.enqueue(() -> null);
    }

    public Task<Void> terminate() {
        this.clientProvider.ensureClient();
        Client client = this.clientProvider.client;
        client.terminated = true;
        return client.queue.enqueue(() -> null);
    }

    public final DataReader userDataReader = new DataReader();

    public u5.DocumentReference document(String path) {
        if (path == null || path.isEmpty() || path.split("/").length % 2 != 0) {
            throw new IllegalArgumentException("Invalid document path: " + path);
        }
        return new u5.DocumentReference(this, new A5.DocumentKey(path));
    }

    public void validateReference(u5.DocumentReference reference) {
        if (reference.firestore != this) {
            throw new IllegalArgumentException("Provided document reference is from a different Firestore instance.");
        }
    }

    public Task<Void> setIndexConfiguration(String indexConfig) {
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
        public x5.ParsedUpdateData parseUpdateData(Map<?, ?> data) {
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
