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

import data.sync.o0_2;
import com.google.firebase.components.DeferredValue;
import com.google.firebase.database.core.utilities.DefaultRunLoop;

@RunWith(RobolectricTestRunner.class)
public class TokenProviderTest {
    private final List<String> answers = new ArrayList<>();
    private final o7.f_2 callback = new o7.f_2() {
        @Override
        public void a(String token) {
            answers.add("token " + token);
        }

        @Override
        public void b(String error) {
            answers.add("error " + error);
        }
    };

    /** A sign-in client or an app-check session: both answer tokens and take change listeners. */
    private static final class Provider implements f7.a_2, h7.a_2 {
        TaskCompletionSource task;
        final List<o0_2.b_2> listeners = new ArrayList<>();

        @Override
        public Task a() {
            return (task = new TaskCompletionSource()).getTask();
        }

        @Override
        public void b(o0_2.b_2 listener) {
            listeners.add(listener);
        }
    }

    @Test
    public void sessionRequesterAnswersNullWithoutClientThenForwardsTokensChangesAndErrors() throws Exception {
        DeferredValue<f7.a_2> source = new DeferredValue<>();
        SessionRequester requester = new SessionRequester(source);
        requester.b(false, callback);
        DefaultRunLoop.RunLoopExecutor executor = new DefaultRunLoop.RunLoopExecutor();
        requester.a(executor, token -> answers.add("change " + token));

        Provider client = new Provider();
        source.set(client);
        requester.a(new DefaultRunLoop.RunLoopExecutor(), token -> { });
        assertEquals(2, client.listeners.size());
        client.listeners.get(0).a("t0");
        executor.shutdown();
        executor.awaitTermination(5, TimeUnit.SECONDS);

        requester.b(true, callback);
        client.task.setResult((e7.a_2) () -> "t1");
        requester.b(false, callback);
        client.task.setException(new Exception("expired"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("token null", "change t0", "token t1", "error expired"), answers);
    }

    @Test
    public void tokenRequesterAnswersNullWithoutSessionThenNullOnSuccessAndErrors() {
        DeferredValue<h7.a_2> source = new DeferredValue<>();
        TokenRequester requester = new TokenRequester(source);
        requester.b(false, callback);
        requester.a(new DefaultRunLoop.RunLoopExecutor(), token -> { });

        Provider session = new Provider();
        source.set(session);
        requester.a(new DefaultRunLoop.RunLoopExecutor(), token -> { });
        assertSame(session, requester.currentSession.get());
        assertEquals(2, session.listeners.size());

        requester.b(false, callback);
        session.task.setResult(new g7.a_2() { });
        requester.b(false, callback);
        session.task.setException(new Exception("denied"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("token null", "token null", "error denied"), answers);
    }
}
