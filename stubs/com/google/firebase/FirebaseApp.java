/*
 * Stand-in for the app entry point of the sign-in-and-data service: not the library. It reads the
 * app's settings from string resources and holds the database component. There is no sign-in or
 * app-check service, so their deferred providers never deliver.
 */
package com.google.firebase;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.firebase.appcheck.interop.InteropAppCheckTokenProvider;
import com.google.firebase.auth.internal.InternalAuthProvider;
import com.google.firebase.components.DeferredValue;
import com.google.firebase.database.FirebaseDatabaseComponent;

public final class FirebaseApp {
    private static FirebaseApp instance;

    public final Options options;
    public final Components componentRuntime = new Components();
    /** The background-state listeners. */
    public final ArrayList<BackgroundStateChangeListener> backgroundStateChangeListeners = new ArrayList<>();

    private FirebaseApp(Options options) {
        this.options = options;
        componentRuntime.components.put(FirebaseDatabaseComponent.class, new FirebaseDatabaseComponent(this));
    }

    /** Initialises the app from its settings, once. */
    public static void initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp(new Options(setting(context, "google_app_id"), setting(context, "firebase_database_url"), setting(context, "project_id")));
        }
    }

    private static String setting(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }

    public static FirebaseApp getInstance() {
        return instance;
    }

    /** Checks the app is not deleted; this one never is. */
    public void checkNotDeleted() {
    }

    /** Tells the listeners that the app went to the background or came back. */
    public void notifyBackgroundStateChangeListeners(boolean background) {
        for (BackgroundStateChangeListener listener : backgroundStateChangeListeners) {
            listener.onBackgroundStateChanged(background);
        }
    }

    public interface BackgroundStateChangeListener {
        void onBackgroundStateChanged(boolean background);
    }

    public static final class Options {
        public final String applicationId;
        /** The database URL, or null. */
        public final String databaseUrl;
        /** The project id. */
        public final String projectId;

        Options(String appId, String databaseUrl, String projectId) {
            applicationId = appId;
            this.databaseUrl = databaseUrl;
            this.projectId = projectId;
        }
    }

    public static final class Components {
        /** The deferred sign-in and app-check token providers. */
        public final DeferredValue<InternalAuthProvider> auth = new DeferredValue<>();
        public final DeferredValue<InteropAppCheckTokenProvider> appCheck = new DeferredValue<>();
        final HashMap<Class<?>, Object> components = new HashMap<>();

        public <T> T get(Class<T> type) {
            return type.cast(components.get(type));
        }
    }
}
