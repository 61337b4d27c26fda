package app.session;

import com.google.firebase.FirebaseApp;

import m7.m_2;

public final class BackgroundStateListener implements FirebaseApp.BackgroundStateChangeListener {
    public final m7.e eventTracker;

    @Override
    public final void onBackgroundStateChanged(boolean isBackground) {
        m_2 tracker = (m_2) eventTracker;
        // Both branches use the same key, so the two calls refer to one entry.
        if (isBackground) {
            tracker.c("app_in_background");
        } else {
            tracker.h("app_in_background");
        }
    }

    public BackgroundStateListener(m_2 tracker) {
        this.eventTracker = tracker;
    }
}
