/*
 * Loads Google Mobile Ads for the app. The constructor launches a coroutine in the view model
 * scope. That coroutine builds a native AdLoader for the native-card unit, attaches the loaded and
 * failure listeners, stores the loader in nativeAd and requests up to maxNativeAds ads with the
 * shared adRequest. addNativeAd appends delivered ads to nativeAds and, when a failure arrives as
 * a null ad, reloads once before stopping. loadInterstitialAd separately fetches one interstitial
 * into interstitialAd, which stays null until a load succeeds and is cleared again by a failed
 * load.
 */
package app.viewmodels;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;

import com.ralvovel.walltime.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class AdsViewModel extends AndroidViewModel {
        /**
         * Holds delivered NativeAd objects; addNativeAd stops appending once the size equals
         * maxNativeAds.
         */
        public final ArrayList nativeAds;
        public final AdRequest adRequest;

        public final int maxNativeAds;
        /**
         * Counts reloads made after failures since the last delivered ad; a delivered ad resets it
         * to 0.
         */
        public int loadAttempts;
        /**
         * Null until LoadNativeAdsJob builds the loader; loadNativeAds requires it to be set.
         */
        @Nullable
        public AdLoader nativeAd;
    
        /**
         * Entry point for both outcomes of a native load, traced with the cap of 5. At 5 ads,
         * everything is dropped. A non-null ad is stored and the attempt count is reset. The first
         * null with loadAttempts at 0 calls loadNativeAds and raises the count to 1, and a second
         * null in a row returns without reloading.
         */
        public static final void addNativeAd(AdsViewModel viewModel, @Nullable NativeAd ad) {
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
         * Asks the loader for maxNativeAds ads in one request; checkNotNull fails if this is
         * called before the loader has been built.
         */
        public final void loadNativeAds() {
            AdLoader adLoader = nativeAd;
            Intrinsics.checkNotNull(adLoader);
            int maxAds = maxNativeAds;
            adLoader.loadAds(adRequest, maxAds);
        }

    public final void loadInterstitialAd(final Application application) {
        String unitId = application.getString(R.string.ad_full_activity);
        InterstitialAdLoadCallback adLoadCallback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Timber.d("Ads Interstitial not loaded: " + loadAdError.getMessage());
                // Clears any earlier interstitial so that getInterstitialAd reports null after a
                // failed load.
                interstitialAd = null;
            }
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                InterstitialAd interstitialAd1 = ad;
                Timber.d("Ads Interstitial is loaded!");
                interstitialAd = interstitialAd1;
            }
        };
        InterstitialAd.load(application, unitId, this.adRequest, adLoadCallback);
    }

    @Nullable
    public InterstitialAd interstitialAd;

    @Nullable
    public final InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    /**
     * adRequest is built once here and reused for every native and interstitial request.
     */
    public AdsViewModel(@NonNull Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        AdRequest.Builder builder = new AdRequest.Builder();
        adRequest = builder.build();
        nativeAds = new ArrayList();
        maxNativeAds = 5;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdsViewModel.LoadNativeAdsJob(application, null));
    }

    
    /**
     * Coroutine body with no suspension points: it builds and stores the native loader, then
     * starts the first load.
     */
    @DebugMetadata(
            c = "com.ralvovel.walltime.viewmodels.AdsViewModel$1",
            f = "AdsViewModel.kt",
            l = {},
            m = "invokeSuspend"
    )
    final class LoadNativeAdsJob extends SuspendLambda implements Function2<Object, Object, Object> {
        LoadNativeAdsJob(Application $application, Continuation $completion) {
            super(2, $completion);
            this.$application = $application;
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            return ((LoadNativeAdsJob)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        @NonNull
        public final Continuation create(@Nullable Object value, @NonNull Continuation completion) {
            // Returns a fresh instance bound to the same application and the given completion.
            return (Continuation)(new LoadNativeAdsJob(this.$application, completion));
        }

        @Override
        @Nullable
        public final Object invokeSuspend(@NonNull Object $result) {
            ResultKt.throwOnFailure($result);
            AdLoader.Builder loader = (
                    new AdLoader.Builder(
                            this.$application, this.$application.getString(R.string.ad_native_card)));
            NativeAdLoadedListener listener = new NativeAdLoadedListener(AdsViewModel.this);
            loader.forNativeAd(listener);

            NativeAdListener listener1 = new NativeAdListener(AdsViewModel.this);
            loader.withAdListener(listener1);
            loader.withNativeAdOptions(new NativeAdOptions.Builder().build());
            // Stored before loadNativeAds runs, because that method reads the field instead of
            // taking the loader as an argument.
            nativeAd = loader.build();
            loadNativeAds();
            return Unit.INSTANCE;
        }


        Application $application;
    }


}
