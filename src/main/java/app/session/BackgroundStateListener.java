package app.session;

import m7.m_2;

public final class BackgroundStateListener implements a7.d_2.a_2 {
    public final m7.e eventTracker;

    @Override
    public final void a(boolean isBackground) {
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
