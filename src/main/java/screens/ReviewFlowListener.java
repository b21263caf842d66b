/*
 * Receives the consent callbacks from the User Messaging Platform in order. Once the consent
 * information is updated it loads the form if one is available, and after the form loads it shows
 * the form only while consent is still REQUIRED. The same instance serves as the listener for load
 * success, load failure and dismissal.
 */
package screens;

import androidx.fragment.app.Fragment;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Runs when the consent information is up to date: when a consent form is available it is loaded,
 * and shown while consent is still required.
 */
public final class ReviewFlowListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        UserMessagingPlatform.OnConsentFormLoadSuccessListener, UserMessagingPlatform.OnConsentFormLoadFailureListener,
        ConsentForm.OnConsentFormDismissedListener {
    public final ConsentInformation consentInformation;
    public final Fragment fragment;

    public ReviewFlowListener(ConsentInformation consentInformation, Fragment fragment) {
        this.consentInformation = consentInformation;
        this.fragment = fragment;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // The callback arrives later, so the fragment may have been detached by then;
        // requireContext would throw if it is not added.
        if (consentInformation.isConsentFormAvailable() && fragment.isAdded()) {
            UserMessagingPlatform.loadConsentForm(fragment.requireContext(), this, this);
        }
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm form) {
        // The check happens again at show time because requireActivity would throw once the
        // fragment is detached, and this instance is passed on so it also receives the dismissal.
        if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED && fragment.isAdded()) {
            form.show(fragment.requireActivity(), this);
        }
    }

    @Override
    public void onConsentFormLoadFailure(FormError error) {
    }

    @Override
    public void onConsentFormDismissed(FormError error) {
    }
}
