/*
 * Builds a native-ad loader in the background and requests ads for the main activity's shared ad
 * list. doWork assembles a builder delegate, attaches a loaded-ad handler and an ad listener, sets
 * native options, and then builds the loader before calling loadAd. queueAdCallback appends
 * delivered ads to Main.adsLoader.nativeAds while the count is not five. loadAd and
 * queueAdCallback share retryCount, which limits how often a null callback triggers another
 * request.
 */
package com.ralvovel.walltime.Workers;

import adclient.AdClient;
import adclient.AdClientRegistry;
import adclient.AdListenerWrapper;
import adclient.AdLoaderBuilderDelegate;
import adclient.AdLoaderBuilderTask;
import adclient.AdRequestBuilder;
import adclient.AdRequestData;
import adclient.AdRequestParcelFactory;
import adclient.EmptyAdLoaderDelegate;
import adclient.MediationAdapterCreator;
import adclient.NativeAdLoadedListenerWrapper;
import adclient.NativeAdOptionsParcel;
import adclient.NoOpAdLoaderBuilder;

import adevents.WorkerAdListener;

import android.content.Context;
import android.os.RemoteException;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.ralvovel.walltime.Activity.Main;
import com.ralvovel.walltime.R;
import com.google.android.gms.common.internal.Preconditions;

import logging.AdLogger;

import nativead.NativeAd;

import nativeads.NativeAdLoadedHandler;

import v4.NativeAdLoader;

public final class LoadAdsWorker extends Worker {

    public final Context context;
    /**
     * Only doWork assigns this field, so loadAd must not run before doWork has built the loader.
     */
    public NativeAdLoader adLoader;
    /**
     * Counts skipped or repeated load attempts, and is reset to zero each time an ad is queued.
     */
    public int retryCount = 0;

    public LoadAdsWorker(Context context, WorkerParameters params) {

        super(context, params);
        this.context = context;
    }

    public final void loadAd() {

        // With a null context, no request is sent and the attempt is only counted.
        if (context != null) {
            NativeAdLoader loader = this.adLoader;
            AdRequestBuilder requestBuilder = new AdRequestBuilder();
            requestBuilder.testDeviceIds.add("YOUR_TEST_DEVICE_ID");
            AdRequestData adRequest = new AdRequestData(requestBuilder);
            try {
                // request up to 5 native ads
                loader.delegate.loadAds(loader.requestFactory.create(loader.context, adRequest), 5);
            } catch (RemoteException e) {
                // A RemoteException is logged here and does not change retryCount.
                AdLogger.logError("Failed to load ads.", e);
            }
        }
        else retryCount++;
    }

    public final void queueAdCallback(NativeAd callback) {

        // Ads are accepted only while the shared count is not five; at exactly five, the callback
        // is ignored.
        if (Main.adsLoader.getAdCount() != 5) {
            if (callback != null) {
                Main.adsLoader.nativeAds.add(callback);
                retryCount = 0;
            } else {
                // When context is set, a null callback causes at most one reload: with retryCount
                // at 0, loadAd runs and the counter becomes 1, so the next null callback returns
                // at once.
                if (retryCount == 1) return;
                loadAd();
                retryCount++;
            }
        }
    }

    @Override
    public Result doWork() {

        String adUnitID = context.getString(R.string.ad_native_card);
        Preconditions.checkNotNull(context, "context cannot be null");
        AdClient adClient = AdClientRegistry.instance.adClient;
        MediationAdapterCreator adapterCreator = new MediationAdapterCreator();
        AdLoaderBuilderDelegate builder = (AdLoaderBuilderDelegate)new AdLoaderBuilderTask(adClient, context, adUnitID, adapterCreator).execute(context, false);
        // Each setter has its own try block, so a RemoteException in one still lets the remaining
        // options and the build go ahead.
        try {
            NativeAdLoadedHandler adLoadedHandler = new NativeAdLoadedHandler(this);
            builder.setNativeAdLoadedListener(new NativeAdLoadedListenerWrapper(adLoadedHandler));
        } catch (RemoteException e) {
            AdLogger.logWarning("Failed to add google native ad listener", e);
        }
        WorkerAdListener adListener = new WorkerAdListener(this);
        try {
            builder.setAdListener(new AdListenerWrapper(adListener));
        } catch (RemoteException e) {
            AdLogger.logWarning("Failed to set AdListener.", e);
        }
        try {
            builder.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1, null, false, 0));
        } catch (RemoteException e) {
            AdLogger.logWarning("Failed to specify native ad options", e);
        }
        try {
            adLoader = new NativeAdLoader(context, builder.build(), AdRequestParcelFactory.INSTANCE);
        } catch (RemoteException e) {
            // On a failed build, the loader wraps an empty delegate so that loadAd still has a
            // delegate to call.
            AdLogger.logError("Failed to build AdLoader.", e);
            adLoader = new NativeAdLoader(context, new EmptyAdLoaderDelegate(new NoOpAdLoaderBuilder()), AdRequestParcelFactory.INSTANCE);
        }
        // The request is sent right away, and the worker returns without waiting for any ad
        // callback.
        loadAd();

        return new Result.c_2();
    }
}
