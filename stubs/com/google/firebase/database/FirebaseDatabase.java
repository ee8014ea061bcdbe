// Stand-in for Firebase Realtime Database (not served by any registry here): one in-memory
// JSON tree for the process, addressed by '/'-separated paths. JSON work is Gson's.
package com.google.firebase.database;

import com.google.gson.JsonObject;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    final JsonObject root = new JsonObject();

    /**
     * Unlike Firebase, needs no initialized FirebaseApp.
     */
    public static FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}
