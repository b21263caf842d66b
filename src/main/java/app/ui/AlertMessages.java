/*
 * Shows short-lived in-app alerts, one static method per message, all built the same way. Each
 * call creates a new AlertHost on the given activity and gets its AlertBinding. It styles the
 * container, icon, title and subtitle, then calls prepare, show, enter and scheduleDismiss in that
 * order. Twelve methods use the red scheme (red background tint, text_red subtitle) and three use
 * the dialog scheme (dialog tint, text_additional subtitle). The class keeps no fields, so nothing
 * is shared or cached between calls and each alert stands on its own.
 */
package app.ui;

import androidx.fragment.app.FragmentActivity;

import com.ralvovel.walltime.R;

import alert.AlertHost;
import binding.AlertBinder;
import androidx.core.content.ContextCompat;
import app.databinding.AlertBinding;

/**
 * Holds only static methods. A new message follows the same pattern: set every binding property
 * first, then make the four AlertHost calls in the order every method here uses.
 */
public final class AlertMessages {

    /**
     * Red scheme with the danger icon. The title and subtitle come from the camera-permission
     * strings, resolved through the activity so its current locale and configuration apply.
     */
    public static void showCameraPermissionAlert(FragmentActivity activity) {
        // A fresh host is made on each call, so two calls give two separate alerts. This method
        // keeps no reference to the host once it returns.
        AlertHost alert = AlertHost.Companion.create(activity);
        // The binding gives typed access to the alert's views: container, icon, titleView and
        // subtitleView.
        AlertBinding binding = AlertBinder.bind(alert);
        // getColorStateList turns the color resource into a tint list for the container
        // background. The subtitle color below uses getColor instead, a single int, because
        // setTextColor takes one color here.
        binding.container.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.red));
        binding.icon.setImageResource(R.drawable.ic_icon_alert_danger);
        binding.titleView.setText(activity.getString(R.string.qr_alert_camera_permission_title));
        binding.subtitleView.setText(activity.getString(R.string.qr_alert_camera_permission_subtitle));
        binding.subtitleView.setTextColor(activity.getColor(R.color.text_red));
        // The four lifecycle calls run only after every view property is set, and in the order
        // prepare, show, enter, scheduleDismiss in all fifteen methods. Changing the order here
        // would make this alert behave unlike every other one.
        alert.prepare();
        alert.show();
        alert.enter();
        // The method returns right after this call and takes no callback, so callers cannot learn
        // when the alert goes away.
        alert.scheduleDismiss();
    }

    /**
     * Red scheme with the error icon, which only this method, showCollectionErrorAlert and
     * showQrErrorAlert use. The title and subtitle are the generic error strings.
     */
    public static void showErrorAlert(FragmentActivity activity) {
        AlertHost alert = AlertHost.Companion.create(activity);
        AlertBinding binding = AlertBinder.bind(alert);
        binding.container.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.red));
        binding.icon.setImageResource(R.drawable.ic_icon_alert_error);
        binding.titleView.setText(activity.getString(R.string.alert_error_title));
        binding.subtitleView.setText(activity.getString(R.string.alert_error_subtitle));
        binding.subtitleView.setTextColor(activity.getColor(R.color.text_red));
        alert.prepare();
        alert.show();
        alert.enter();
        alert.scheduleDismiss();
    }

    /**
     * Same style as the camera alert (red, danger icon) but with the no-internet strings.
     */
    public static void showNoInternetAlert(FragmentActivity activity) {
        AlertHost alert = AlertHost.Companion.create(activity);
        AlertBinding binding = AlertBinder.bind(alert);
        binding.container.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.red));
        binding.icon.setImageResource(R.drawable.ic_icon_alert_danger);
        binding.titleView.setText(activity.getString(R.string.alert_no_internet_title));
        binding.subtitleView.setText(activity.getString(R.string.alert_no_internet_subtitle));
        binding.subtitleView.setTextColor(activity.getColor(R.color.text_red));
        alert.prepare();
        alert.show();
        alert.enter();
        alert.scheduleDismiss();
    }

    /**
     * Red, danger icon and delete-pack strings. It only shows text, takes no listener, and deletes
     * nothing itself.
     */
    public static void showDeletePackAlert(FragmentActivity activity) {
        AlertHost alert = AlertHost.Companion.create(activity);
        AlertBinding binding = AlertBinder.bind(alert);
        binding.container.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.red));
        binding.icon.setImageResource(R.drawable.ic_icon_alert_danger);
        binding.titleView.setText(activity.getString(R.string.alert_delete_pack_title));
        binding.subtitleView.setText(activity.getString(R.string.alert_delete_pack_subtitle));
        binding.subtitleView.setTextColor(activity.getColor(R.color.text_red));
        alert.prepare();
        alert.show();
        alert.enter();
        alert.scheduleDismiss();
    }

    /**
     * The only alert with the download_error icon; otherwise it is the red scheme with the
     * download-pack strings.
     */
    public static void showDownloadPackErrorAlert(FragmentActivity activity) {
        AlertHost alert = AlertHost.Companion.create(activity);
        AlertBinding binding = AlertBinder.bind(alert);
        binding.container.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.red));
        binding.icon.setImageResource(R.drawable.ic_icon_alert_download_error);
        binding.titleView.setText(activity.getString(R.string.alert_download_pack_title));
        binding.subtitleView.setText(activity.getString(R.string.alert_download_pack_subtitle));
        binding.subtitleView.setTextColor(activity.getColor(R.color.text_red));
        alert.prepare();
        alert.show();
        alert.enter();
        alert.scheduleDismiss();
    }

    /**
     * Red, danger icon and editor-pack strings.
     */
    public static void showEditorPackAlert(FragmentActivity activity) {
        AlertHost alert = AlertHost.Companion.create(activity);
        AlertBinding binding = AlertBinder.bind(alert);
        binding.container.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.red));
        binding.icon.setImageResource(R.drawable.ic_icon_alert_danger);
        binding.titleView.setText(activity.getString(R.string.alert_editor_pack_title));
        binding.subtitleView.setText(activity.getString(R.string.alert_editor_pack_subtitle));
        binding.subtitleView.setTextColor(activity.getColor(R.color.text_red));
        alert.prepare();
        alert.show();
        alert.enter();
        alert.scheduleDismiss();
    }

    /**
     * Red with the error icon and the collection-error strings.
     */
    public static void showCollectionErrorAlert(FragmentActivity activity) {
        AlertHost alert = AlertHost.Companion.create(activity);
        AlertBinding binding = AlertBinder.bind(alert);
        binding.container.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.red));
        binding.icon.setImageResource(R.drawable.ic_icon_alert_error);
        binding.titleView.setText(activity.getString(R.string.alert_error_collection_title));
        binding.subtitleView.setText(activity.getString(R.string.alert_error_collection_subtitle));
        binding.subtitleView.setTextColor(activity.getColor(R.color.text_red));
        alert.prepare();
        alert.show();
        alert.enter();
        alert.scheduleDismiss();
    }

    /**
     * First of the three dialog-scheme alerts: dialog tint, download-finish icon, and a
     * text_additional subtitle in place of text_red.
     */
    public static void showDownloadFinishAlert(FragmentActivity activity) {
        AlertHost alert = AlertHost.Companion.create(activity);
        AlertBinding binding = AlertBinder.bind(alert);
        binding.container.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.dialog));
        binding.icon.setImageResource(R.drawable.ic_icon_alert_download_finish);
        binding.titleView.setText(activity.getString(R.string.alert_download_finish_title));
        binding.subtitleView.setText(activity.getString(R.string.alert_download_finish_subtitle));
        binding.subtitleView.setTextColor(activity.getColor(R.color.text_additional));
        alert.prepare();
        alert.show();
        alert.enter();
        alert.scheduleDismiss();
    }

    /**
     * Dialog scheme with the start-pack icon. This is the only method that also sets the title
     * color, to white; the others leave the title color as the binding provides it.
     */
    public static void showStartPackAlert(FragmentActivity activity) {
        AlertHost alert = AlertHost.Companion.create(activity);
        AlertBinding binding = AlertBinder.bind(alert);
        binding.container.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.dialog));
        binding.icon.setImageResource(R.drawable.ic_icon_alert_start_pack);
        binding.titleView.setText(activity.getString(R.string.alert_start_pack_title));
        binding.subtitleView.setText(activity.getString(R.string.alert_start_pack_subtitle));
        // Each of these setters touches a different property, so their order among themselves does
        // not change the result.
        binding.titleView.setTextColor(activity.getColor(R.color.white));
        binding.subtitleView.setTextColor(activity.getColor(R.color.text_additional));
        alert.prepare();
        alert.show();
        alert.enter();
        alert.scheduleDismiss();
    }

    /**
     * Dialog scheme with the download-start icon. Unlike showStartPackAlert, it leaves the title
     * color untouched.
     */
    public static void showDownloadStartAlert(FragmentActivity activity) {
        AlertHost alert = AlertHost.Companion.create(activity);
        AlertBinding binding = AlertBinder.bind(alert);
        binding.container.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.dialog));
        binding.icon.setImageResource(R.drawable.ic_icon_alert_download_start);
        binding.titleView.setText(activity.getString(R.string.alert_download_start_title));
        binding.subtitleView.setText(activity.getString(R.string.alert_download_start_subtitle));
        binding.subtitleView.setTextColor(activity.getColor(R.color.text_additional));
        alert.prepare();
        alert.show();
        alert.enter();
        alert.scheduleDismiss();
    }

    /**
     * Red, danger icon and the strings for the QR collection limit.
     */
    public static void showQrLimitCollectionAlert(FragmentActivity activity) {
        AlertHost alert = AlertHost.Companion.create(activity);
        AlertBinding binding = AlertBinder.bind(alert);
        binding.container.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.red));
        binding.icon.setImageResource(R.drawable.ic_icon_alert_danger);
        binding.titleView.setText(activity.getString(R.string.qr_alert_limit_collection_title));
        binding.subtitleView.setText(activity.getString(R.string.qr_alert_limit_collection_subtitle));
        binding.subtitleView.setTextColor(activity.getColor(R.color.text_red));
        alert.prepare();
        alert.show();
        alert.enter();
        alert.scheduleDismiss();
    }

    /**
     * Red, danger icon and the strings for the collection limit without a subscription. It only
     * shows text and checks no subscription state itself.
     */
    public static void showLimitCollectionsWithoutSubscriptionAlert(FragmentActivity activity) {
        AlertHost alert = AlertHost.Companion.create(activity);
        AlertBinding binding = AlertBinder.bind(alert);
        binding.container.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.red));
        binding.icon.setImageResource(R.drawable.ic_icon_alert_danger);
        binding.titleView.setText(activity.getString(R.string.alert_limit_collections_without_subscription_title));
        binding.subtitleView.setText(activity.getString(R.string.alert_limit_collections_without_subscription_subtitle));
        binding.subtitleView.setTextColor(activity.getColor(R.color.text_red));
        alert.prepare();
        alert.show();
        alert.enter();
        alert.scheduleDismiss();
    }

    /**
     * Red, danger icon and the strings for the QR sharing limit.
     */
    public static void showQrLimitSharingAlert(FragmentActivity activity) {
        AlertHost alert = AlertHost.Companion.create(activity);
        AlertBinding binding = AlertBinder.bind(alert);
        binding.container.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.red));
        binding.icon.setImageResource(R.drawable.ic_icon_alert_danger);
        binding.titleView.setText(activity.getString(R.string.qr_alert_limit_sharing_title));
        binding.subtitleView.setText(activity.getString(R.string.qr_alert_limit_sharing_subtitle));
        binding.subtitleView.setTextColor(activity.getColor(R.color.text_red));
        alert.prepare();
        alert.show();
        alert.enter();
        alert.scheduleDismiss();
    }

    /**
     * Red with the error icon and the QR error strings.
     */
    public static void showQrErrorAlert(FragmentActivity activity) {
        AlertHost alert = AlertHost.Companion.create(activity);
        AlertBinding binding = AlertBinder.bind(alert);
        binding.container.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.red));
        binding.icon.setImageResource(R.drawable.ic_icon_alert_error);
        binding.titleView.setText(activity.getString(R.string.qr_alert_error_title));
        binding.subtitleView.setText(activity.getString(R.string.qr_alert_error_subtitle));
        binding.subtitleView.setTextColor(activity.getColor(R.color.text_red));
        alert.prepare();
        alert.show();
        alert.enter();
        alert.scheduleDismiss();
    }

    /**
     * Red, danger icon and the stop-collections-without-subscription strings, set up exactly like
     * the other red alerts.
     */
    public static void showStopCollectionsWithoutSubscriptionAlert(FragmentActivity activity) {
        AlertHost alert = AlertHost.Companion.create(activity);
        AlertBinding binding = AlertBinder.bind(alert);
        binding.container.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.red));
        binding.icon.setImageResource(R.drawable.ic_icon_alert_danger);
        binding.titleView.setText(activity.getString(R.string.alert_stop_collections_without_subscription_title));
        binding.subtitleView.setText(activity.getString(R.string.alert_stop_collections_without_subscription_subtitle));
        binding.subtitleView.setTextColor(activity.getColor(R.color.text_red));
        alert.prepare();
        alert.show();
        alert.enter();
        alert.scheduleDismiss();
    }
}
