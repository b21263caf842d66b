/*
 * Adapts one stored delegate to six callback interfaces, and each method casts delegate to the
 * type it expects. An instance therefore serves only the callbacks matching the object it was
 * built with. The methods cover completer attachment for a repeating-request waiter, an
 * event-store cleanup task, event registration and triggering, and topic-change scheduling. They
 * also cover LiveData forwarding and handling of a crash-report enqueue result.
 */
package app.screens;

import android.util.Log;

import androidx.lifecycle.Observer;

import java.io.File;

import callbacks.UnaryFunction;
import camera.RepeatingRequestWaiter;
import crashreports.CrashReportRecord;
import events.EventController;
import events.EventDispatcher;
import events.EventRegistry;
import eventstore.EventCleanup;
import futures.FutureAdapter;
import logging.CrashLogger;
import sync.GuardedRunner;
import tasks.CompletionHandler;
import tasks.PendingTask;
import tasks.PendingTaskImpl;
import tasks.SuccessHandler;
import tasks.TaskTrigger;
import topics.TopicChange;
import topics.TopicManager;

public final class DelegatingCallback implements Observer, GuardedRunner.Work, SuccessHandler, EventDispatcher.Handler, FutureAdapter.Attacher, CompletionHandler {
    public final Object delegate;

    public DelegatingCallback(Object obj) {
        this.delegate = obj;
    }

    @Override
    public final String attachCompleter(FutureAdapter.ResultCompleter completer) {
        RepeatingRequestWaiter waiter = (RepeatingRequestWaiter) this.delegate;
        // The completer is stored on the waiter for later use, and the returned text labels it
        // with the waiter's toString.
        waiter.completer = completer;
        return "WaitForRepeatingRequestStart[" + waiter + "]";
    }

    @Override
    public final Object execute() {
        return ((EventCleanup) this.delegate).perform();
    }

    @Override
    public final void handle(Object obj, EventController.Event event) {
        EventController controller = (EventController) this.delegate;
        TaskTrigger trigger = (TaskTrigger) obj;
        // The controller is registered before trigger runs, so it is already in the registry while
        // the trigger executes.
        EventRegistry.INSTANCE.register(controller);
        trigger.trigger();
    }

    @Override
    public final PendingTask onSuccess(Object obj) {
        String topic = (String) this.delegate;
        TopicManager topicManager = (TopicManager) obj;
        // The change is scheduled first and flush is called after it. The pending task from
        // schedule is returned so the caller can wait on it.
        PendingTaskImpl task = topicManager.schedule(new TopicChange("S", topic));
        topicManager.flush();
        return task;
    }

    @Override
    public final void onChanged(Object obj) {
        UnaryFunction function = (UnaryFunction) this.delegate;
        function.invoke(obj);
    }

    @Override
    public final Object onComplete(PendingTask task) {
        boolean enqueued;
        // A successful task yields the report record, and its file is deleted after enqueueing.
        // The result is still true when deletion fails; only the log level differs. A failed task
        // logs its exception and returns false.
        if (task.isSuccessful()) {
            CrashReportRecord record = (CrashReportRecord) task.getResult();
            CrashLogger logger = CrashLogger.INSTANCE;
            logger.debug("Crashlytics report successfully enqueued to DataTransport: " + record.getReportId());
            File reportFile = record.getReportFile();
            if (reportFile.delete()) {
                logger.debug("Deleted report file: " + reportFile.getPath());
            } else {
                logger.warn("Crashlytics could not delete report file: " + reportFile.getPath(), null);
            }
            enqueued = true;
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            enqueued = false;
        }
        return Boolean.valueOf(enqueued);
    }
}
