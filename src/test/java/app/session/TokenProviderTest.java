/*
 * Tests two token requesters that wait for a deferred provider. Before the provider arrives,
 * getToken answers a null token. Once it is set, listeners added before and after are attached to
 * it, and each token task's result or failure is relayed to the callback. One Provider fake plays
 * both the sign-in client and the app-check session, and records its latest task and its
 * listeners. Each test idles the main looper before checking the collected answers.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import data.sync.TokenProvider;
import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.appcheck.interop.InteropAppCheckTokenProvider;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.internal.InternalAuthProvider;
import com.google.firebase.components.DeferredValue;
import com.google.firebase.database.core.utilities.DefaultRunLoop;

@RunWith(RobolectricTestRunner.class)
public class TokenProviderTest {
    /**
     * Answers from both callback methods in arrival order, prefixed so that successes and errors
     * can be told apart.
     */
    private final List<String> answers = new ArrayList<>();
    private final TokenProvider.GetTokenCompletionListener callback = new TokenProvider.GetTokenCompletionListener() {
        @Override
        public void onSuccess(String token) {
            answers.add("token " + token);
        }

        @Override
        public void onError(String error) {
            answers.add("error " + error);
        }
    };

    /** A sign-in client or an app-check session: both answer tokens and take change listeners. */
    private static final class Provider implements InternalAuthProvider, InteropAppCheckTokenProvider {
        /**
         * Only the most recent token task is kept, so the tests resolve each task before
         * requesting the next token.
         */
        TaskCompletionSource task;
        final List<TokenProvider.TokenChangeListener> listeners = new ArrayList<>();

        @Override
        public Task getAccessToken() {
            return (task = new TaskCompletionSource()).getTask();
        }

        @Override
        public Task getToken() {
            return getAccessToken();
        }

        @Override
        public void addIdTokenListener(TokenProvider.TokenChangeListener listener) {
            listeners.add(listener);
        }

        @Override
        public void addAppCheckTokenListener(TokenProvider.TokenChangeListener listener) {
            addIdTokenListener(listener);
        }
    }

    @Test
    public void sessionRequesterAnswersNullWithoutClientThenForwardsTokensChangesAndErrors() throws Exception {
        DeferredValue<InternalAuthProvider> source = new DeferredValue<>();
        SessionRequester requester = new SessionRequester(source);
        // No client is present yet, so this answers token null.
        requester.getToken(false, callback);
        DefaultRunLoop.RunLoopExecutor executor = new DefaultRunLoop.RunLoopExecutor();
        // Registered before the client exists. The listener count of 2 below shows it is attached
        // once the client is set.
        requester.addTokenChangeListener(executor, token -> answers.add("change " + token));

        Provider client = new Provider();
        source.set(client);
        requester.addTokenChangeListener(new DefaultRunLoop.RunLoopExecutor(), token -> { });
        assertEquals(2, client.listeners.size());
        // A token change is relayed on the listener's executor. Shutting the executor down and
        // awaiting it makes change t0 arrive before the later answers.
        client.listeners.get(0).onTokenChange("t0");
        executor.shutdown();
        executor.awaitTermination(5, TimeUnit.SECONDS);

        requester.getToken(true, callback);
        // A resolved sign-in result is passed on as its token string.
        client.task.setResult((GetTokenResult) () -> "t1");
        requester.getToken(false, callback);
        // A failed task is reported by its exception message.
        client.task.setException(new Exception("expired"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("token null", "change t0", "token t1", "error expired"), answers);
    }

    @Test
    public void tokenRequesterAnswersNullWithoutSessionThenNullOnSuccessAndErrors() {
        DeferredValue<InteropAppCheckTokenProvider> source = new DeferredValue<>();
        TokenRequester requester = new TokenRequester(source);
        requester.getToken(false, callback);
        requester.addTokenChangeListener(new DefaultRunLoop.RunLoopExecutor(), token -> { });

        Provider session = new Provider();
        source.set(session);
        requester.addTokenChangeListener(new DefaultRunLoop.RunLoopExecutor(), token -> { });
        // Once the provider is set, the requester holds the session as its current session.
        assertSame(session, requester.currentSession.get());
        assertEquals(2, session.listeners.size());

        requester.getToken(false, callback);
        // A successful app-check result is expected to reach the callback as a null token, unlike
        // the sign-in requester, which passes the token string on.
        session.task.setResult(new AppCheckTokenResult() { });
        requester.getToken(false, callback);
        session.task.setException(new Exception("denied"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("token null", "token null", "error denied"), answers);
    }
}
