package app.viewmodels;

import android.app.Application;
import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.b_2;
import androidx.lifecycle.i1_2;

import com.ralvovel.walltime.R;
import com.google.android.gms.internal.ads.ot;
import com.google.android.gms.internal.ads.r30;
import com.google.android.gms.internal.ads.s30;
import com.google.android.gms.internal.ads.v90;

import adclient.AdListenerAdapter;
import adclient.AdLoaderBuilderClient;
import adclient.AdLoaderClient;
import adclient.AdRequestData;
import adclient.RequestConverter;

import adsdk.AdLoadError;
import adsdk.AdRequestSpec;
import adsdk.NativeAdLoader;

import app.ads.AdLoadCallback;
import app.ads.InterstitialAd;

import attrs.StyleableAttrs;

import camera.NativeAdLoadedListener;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import kotlin.Unit;

import logging.TopicManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps up to five native ads and at most one interstitial ad, loaded from the ad units in the
 * string resources.
 */
public final class AdsViewModel extends b_2 {
        public final ArrayList nativeAds;
        public final AdRequestSpec adRequest;

        public final int maxNativeAds;
        public int loadAttempts;
        @Nullable
        public NativeAdLoader nativeAd;
    
        /**
         * A full list ignores further results. A loaded ad is appended and clears the attempt
         * counter; a failure (null) retries once, and a second failure in a row stops retrying
         * until the next success.
         */
        public static final void addNativeAd(AdsViewModel viewModel, @Nullable r30 ad) {
            if (viewModel.nativeAds.size() == viewModel.maxNativeAds) {
                return;
            }
            if (ad != null) {
                viewModel.nativeAds.add(ad);
                viewModel.loadAttempts = 0;
            } else {
                if (viewModel.loadAttempts == 1) {
                    return;
                }
                viewModel.loadNativeAds();
                viewModel.loadAttempts += 1;
            }
        }

        /**
         * Needs nativeAd built by LoadNativeAdsJob; checkNotNull throws if it is still null. One
         * call requests up to maxNativeAds ads.
         */
        public final void loadNativeAds() {
            NativeAdLoader adLoader = nativeAd;
            Intrinsics.checkNotNull(adLoader);
            int maxAds = maxNativeAds;
            AdRequestData requestData = adRequest.data;
            try {
                AdLoaderClient client = adLoader.client;
                Context context = adLoader.context;
                client.loadAds(RequestConverter.convert(context, requestData), maxAds);
            } catch (RemoteException e) {
                v90.e("Failed to load ads.", e);
            }
        }

    /**
     * Loads asynchronously; interstitialAd stays null until a load succeeds and is set back to
     * null on failure.
     */
    public final void loadInterstitialAd(final Application application) {
        String unitId = application.getString(R.string.ad_full_activity);
        AdLoadCallback adLoadCallback = new AdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull AdLoadError loadAdError) {
                TopicManager.log.d("Ads Interstitial not loaded: " + loadAdError.message);
                interstitialAd = null;
            }
            @Override
            public void onAdLoaded(@NonNull Object ad) {
                InterstitialAd interstitialAd1 = (InterstitialAd) ad;
                TopicManager.log.d("Ads Interstitial is loaded!");
                interstitialAd = interstitialAd1;
            }
        };
        InterstitialAd.load(application, unitId, this.adRequest, adLoadCallback);
    }

    @Nullable
    public InterstitialAd interstitialAd;

    public AdsViewModel(@NonNull Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        AdRequestSpec.Builder builder = new AdRequestSpec.Builder();
        adRequest = new AdRequestSpec(builder);
        nativeAds = new ArrayList();
        maxNativeAds = 5;
        // The native-ad loader is set up in the view-model scope right after construction;
        // loadNativeAds relies on that job having set nativeAd.
        i1_2.e(StyleableAttrs.getViewModelScope(this), null, new AdsViewModel.LoadNativeAdsJob(application, null), 3);
    }

    
    @DebugMetadata(
            c = "com.ralvovel.walltime.viewmodels.AdsViewModel$1",
            f = "AdsViewModel.kt",
            l = {},
            m = "invokeSuspend"
    )
    final class LoadNativeAdsJob extends SuspendLambda implements Function2 {
        LoadNativeAdsJob(Application $application, Continuation $completion) {
            super($completion);
            this.$application = $application;
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            return ((LoadNativeAdsJob)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        @NonNull
        public final Continuation create(@Nullable Object value, @NonNull Continuation completion) {
            // Each invocation runs on a fresh job copy bound to the new completion.
            return (Continuation)(new LoadNativeAdsJob(this.$application, completion));
        }

        // Each listener and option is set in its own try, so one remote failure does not prevent
        // the rest; the loader is built and the first request sent even when all three fail.
        @Override
        @Nullable
        public final Object invokeSuspend(@NonNull Object $result) {
            i1_2.f($result);
            NativeAdLoader.Builder loader = (
                    new NativeAdLoader.Builder(
                            this.$application, this.$application.getString(R.string.ad_native_card)));
            AdLoaderBuilderClient client = loader.client;
            NativeAdLoadedListener listener = new NativeAdLoadedListener(AdsViewModel.this);
            try {
                client.addNativeAdListener(new s30(listener));
            } catch (RemoteException e) {
                v90.h("Failed to add google native ad listener", e);
            }

            // Load failures reach addNativeAd through this listener.
            NativeAdListener listener1 = new NativeAdListener(AdsViewModel.this);
            try {
                client.setAdListener(new AdListenerAdapter(listener1));
            } catch (RemoteException e) {
                v90.h("Failed to set AdListener.", e);
            }
            try {
                client.setNativeAdOptions(new ot(4, false, -1, false, 1, null, false, 0, 0, false));
            } catch (RemoteException e) {
                v90.h("Failed to specify native ad options", e);
            }
            nativeAd = loader.build();
            loadNativeAds();
            return Unit.INSTANCE;
        }


        Application $application;
    }


}
