/*
 * Lets a listener registration report which query it was registered for.
 */
package data.sync;

import view.QuerySpec;

public interface EventRegistration {
    QuerySpec getQuerySpec();
}
