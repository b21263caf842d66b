/*
 * One class that serves several callback roles, chosen by kind and by what source and target hold.
 * Each method casts those two untyped fields to the types its role needs. A method called on an
 * instance built for another role therefore fails with ClassCastException. In onResult and
 * onError, kind 1 chains a batch of pending results and any other kind reports to a request
 * tracker's listener. tokenize, createSession and notifyHtmlLoaded ignore kind.
 */
package ads;

import android.content.Context;

import com.google.android.gms.internal.ads.AdEventListener;
import com.google.android.gms.internal.ads.AdExecutors;
import com.google.android.gms.internal.ads.BatchRunner;
import com.google.android.gms.internal.ads.ChainCompletionCallback;
import com.google.android.gms.internal.ads.ChainStep;
import com.google.android.gms.internal.ads.CharPredicate;
import com.google.android.gms.internal.ads.CompletionListener;
import com.google.android.gms.internal.ads.FailureHandler;
import com.google.android.gms.internal.ads.FutureChains;
import com.google.android.gms.internal.ads.HtmlMessenger;
import com.google.android.gms.internal.ads.NoMatchPredicate;
import com.google.android.gms.internal.ads.PendingBatch;
import com.google.android.gms.internal.ads.PendingResult;
import com.google.android.gms.internal.ads.PredicateSplitStrategy;
import com.google.android.gms.internal.ads.RequestTracker;
import com.google.android.gms.internal.ads.ResultCallback;
import com.google.android.gms.internal.ads.SplitStrategy;
import com.google.android.gms.internal.ads.TrackedRequest;

import workers.WorkerRunnable;

import tasks.TaskRunnable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import shared.ContextModule;
import shared.Session;
import shared.SessionSource;

import inject.InstanceFactory;

public final class MultiCallback implements HtmlLoadListener, ResultCallback, AdEventListener, CompletionListener, InstanceFactory {
    /**
     * Branch selector: 1 means batch handling, any other value takes the request-tracker path; the
     * SplitStrategy constructor sets 4.
     */
    public final int kind;
    public final Object source;
    public final Object target;

    public MultiCallback(SplitStrategy source) {
        this.kind = 4;
        // target holds NoMatchPredicate.INSTANCE; tokenize passes this whole object to the
        // strategy rather than target.
        NoMatchPredicate marker = NoMatchPredicate.INSTANCE;
        this.source = source;
        this.target = marker;
    }

    @Override
    public final void notifyHtmlLoaded(boolean loaded) {
        HtmlMessenger target = (HtmlMessenger) this.target;
        Map source = (Map) this.source;
        // Dereferences target so a null messenger fails here, before the message map is built.
        target.getClass();
        HashMap map = new HashMap();
        map.put("messageType", "htmlLoaded");
        // A missing "id" entry posts a null id; a non-String value throws ClassCastException.
        map.put("id", (String) source.get("id"));
        target.bridge.post(map);
    }

    @Override
    public final void onResult(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        Object source = this.source;
        switch (kind) {
            case 1:
                PendingBatch result = (PendingBatch) obj;
                BatchRunner runner = (BatchRunner) source;
                List list = result.futures;
                ResultCallback callback = (ResultCallback) target;
                // A null or empty batch builds no chain and only hands the callback to a
                // TaskRunnable on the runner's executor.
                if (list == null || list.isEmpty()) {
                    runner.executor.execute(new TaskRunnable(4, callback));
                    return;
                }
                // Each step runs after the previous one, whether it failed or not.
                PendingResult chain = FutureChains.immediate(null);
                for (PendingResult item : (List<PendingResult>) list) {
                    // Each pass wraps the previous link in catching with a FailureHandler, then
                    // transforms it with that item's step. For futures [a, b] this yields
                    // transform(catching(transform(catching(seed), a)), b).
                    chain = FutureChains.transform(FutureChains.catching(chain, Throwable.class, new FailureHandler(0, callback), runner.executor), new ChainStep(runner, callback, item), runner.executor);
                }
                // Attached to the last link only, so it fires once after every step has run.
                FutureChains.addCallback(chain, new ChainCompletionCallback(runner, 3, callback), runner.executor);
                return;
            default:
                ((RequestTracker) source).state.listener.onRequestSucceeded((TrackedRequest) target);
                return;
        }
    }

    @Override
    public final void onError(Throwable error) {
        int kind = this.kind;
        Object source = this.source;
        Object target = this.target;
        switch (kind) {
            case 1:
                ((ResultCallback) target).onError(error);
                BatchRunner runner = (BatchRunner) source;
                AdExecutors.background.execute(new WorkerRunnable(4, runner));
                return;
            default:
                ((RequestTracker) source).state.listener.onRequestFailed((TrackedRequest) target, error);
                return;
        }
    }

    @Override
    public final void onComplete(Object obj) {
    }

    /**
     * Delegates splitting to the strategy held in source, passing this instance as the splitter
     * argument.
     */
    public final Iterator tokenize(CharSequence str) {
        return ((SplitStrategy) this.source).split(this, str);
    }

    @Override
    public final Object createSession() {
        // target must be a ContextModule that is also an InstanceFactory, and source's
        // createSession must return a SessionSource.
        Context context = ((ContextModule) ((InstanceFactory) this.target)).getContext();
        Object sessionSource = ((InstanceFactory) this.source).createSession();
        return new Session(context, (SessionSource) sessionSource);
    }

    /**
     * Argument order here is (target, kind, source), unlike the other three-argument constructor.
     */
    public MultiCallback(Object target, int kind, Object source) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    /**
     * Argument order here is (source, target, kind).
     */
    public MultiCallback(Object source, Object target, int kind) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    /**
     * Yields a kind-4 instance whose source splits on the given character predicate.
     */
    public static MultiCallback create(CharPredicate predicate) {
        return new MultiCallback(new PredicateSplitStrategy(predicate));
    }
}
