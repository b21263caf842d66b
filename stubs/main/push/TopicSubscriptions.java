// Stand-in for Firebase Cloud Messaging's topic registration, which needs the Firebase backend and
// the project's Firebase configuration (neither can be had here): subscribing completes at once
// and the topic is kept in memory. Only the member the app calls.
package push;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class TopicSubscriptions {
    private static final Set<String> topics = new CopyOnWriteArraySet<>();

    private TopicSubscriptions() {
    }

    public static Task<Void> subscribeToTopic(String topic) {
        // Any name is accepted; Cloud Messaging rejects topic names outside its allowed pattern.
        topics.add(topic);
        return Tasks.forResult(null);
    }
}
