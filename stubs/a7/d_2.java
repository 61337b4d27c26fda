/*
 * Stand-in for the app entry point of the sign-in-and-data service: not the library. It reads the
 * app's settings from string resources and holds the database component. There is no sign-in or
 * app-check service, so their deferred providers never deliver.
 */
package a7;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

import i7.z;

public final class d_2 {
    private static d_2 instance;

    public final Options c;
    public final Components d = new Components();
    /** The background-state listeners. */
    public final ArrayList<a_2> e = new ArrayList<>();

    private d_2(Options options) {
        c = options;
        d.components.put(j7.e.class, new j7.e(this));
    }

    /** Initialises the app from its settings, once. */
    public static void f(Context context) {
        if (instance == null) {
            instance = new d_2(new Options(setting(context, "google_app_id"), setting(context, "firebase_database_url"), setting(context, "project_id")));
        }
    }

    private static String setting(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }

    public static d_2 c() {
        return instance;
    }

    /** Checks the app is not deleted; this one never is. */
    public void b() {
    }

    /** Tells the listeners that the app went to the background or came back. */
    public void a(boolean background) {
        for (a_2 listener : e) {
            listener.a(background);
        }
    }

    public interface a_2 {
        void a(boolean background);
    }

    public static final class Options {
        public final String a;
        /** The database URL, or null. */
        public final String c;
        /** The project id. */
        public final String g;

        Options(String appId, String databaseUrl, String projectId) {
            a = appId;
            c = databaseUrl;
            g = projectId;
        }
    }

    public static final class Components {
        /** The deferred sign-in and app-check token providers. */
        public final z<f7.a_2> auth = new z<>();
        public final z<h7.a_2> appCheck = new z<>();
        final HashMap<Class<?>, Object> components = new HashMap<>();

        public <T> T a(Class<T> type) {
            return type.cast(components.get(type));
        }
    }
}
