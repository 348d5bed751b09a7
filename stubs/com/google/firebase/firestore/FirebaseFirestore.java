// Stand-in for the Firestore client instance: its context, database id and persistence key.
package com.google.firebase.firestore;

import android.content.Context;

import com.google.android.gms.tasks.Task;

import core.Client;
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
}
