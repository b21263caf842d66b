package com.ralvovel.walltime;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.BindException;

import server.CollectionServer;

/** What the tests and the start command set up around the app: the stand-in server, WorkManager. */
public final class AppTestSupport {
    private static HttpServer server;

    private AppTestSupport() {
    }

    /** Starts the stand-in collection server on the port the app's URL resources name, once. */
    public static synchronized void startServers() throws IOException {
        if (server == null) {
            try {
                server = CollectionServer.start(CollectionServer.DEFAULT_PORT);
            } catch (BindException alreadyRunning) {
                // another run on this machine serves the same files
            }
        }
        Context context = ApplicationProvider.getApplicationContext();
        WorkManagerTestInitHelper.initializeTestWorkManager(context,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
    }
}
