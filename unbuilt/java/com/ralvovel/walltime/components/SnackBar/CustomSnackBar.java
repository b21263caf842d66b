/*
 * Builds and styles a snackbar that shows a single alert card. `makeCustomSnackBar` walks up from
 * a given view to pick a host `ViewGroup` with `findSuitableParent`. It inflates a
 * `SnackBarContentLayout`, adds an inflated `dialog_alert` view as its child, and wraps both in a
 * `CustomSnackBar`. Each `show…Alert` method then finds that alert view through `parentView` by
 * child index. It sets the card tint, icon, title and subtitle, and returns the same instance so
 * calls can be chained. The alert methods depend on the factory having built the view tree, so
 * they must be called on an instance it returned. `SnackBarLayout` re-measures children declared
 * `MATCH_PARENT` so they fit inside its padding.
 */
package com.ralvovel.walltime.Components.SnackBar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;

import com.ralvovel.walltime.Components.CustomTextView;
import com.ralvovel.walltime.R;

import listeners.BaseTouchListener;

public final class CustomSnackBar extends BaseSnackBar<CustomSnackBar> {

    /**
     * Forwards all four arguments unchanged to the base class; the factory passes the same
     * `SnackBarContentLayout` as both `content` and `callback`.
     */
    public CustomSnackBar(@NonNull ViewGroup parent, @NonNull View content, @NonNull ContentViewCallback callback, boolean preventDismissOnTouchOutside) {
        super(parent, content, callback, preventDismissOnTouchOutside);
    }

    @NonNull
    public static CustomSnackBar makeCustomSnackBar(@NonNull View view, boolean preventDismissOnTouchOutside) {
        final ViewGroup parent = findSuitableParent(view);
        // A null `view`, or a hierarchy with no `CoordinatorLayout` and no `FrameLayout`, makes
        // `findSuitableParent` return null and ends up here.
        if (parent == null) {
            throw new IllegalArgumentException(
                    "No suitable parent found from the given view. Please provide a valid view."
            );
        }

        // The cast requires the root of `layout_custom_snack_bar` to be a `SnackBarContentLayout`.
        // Passing `parent` with `attachToRoot` false lets the root take layout params from the
        // host without being added to it.
        SnackBarContentLayout content =
                (SnackBarContentLayout)
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.layout_custom_snack_bar, parent, false);
        // Walks the same hierarchy from the same view as above, so this yields the same non-null
        // group as `parent`.
        final ViewGroup alertParent = findSuitableParent(view);
        LayoutInflater alertInflater = LayoutInflater.from(alertParent.getContext());
        View inflatedViewGroup = null;
        try {
            inflatedViewGroup = alertInflater.inflate(R.layout.dialog_alert, alertParent, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (inflatedViewGroup == null){
            // The second attempt has no catch, so an exception here propagates out of the factory.
            inflatedViewGroup = alertInflater.inflate(R.layout.dialog_alert, alertParent, false);
        }

        // The alert becomes a child of the content layout, and every `show…Alert` method reads it
        // back as child 0 of that layout.
        content.addView(inflatedViewGroup);
        // `content` fills both the view and the `ContentViewCallback` parameters, which works
        // because `SnackBarContentLayout` implements that interface.
        CustomSnackBar customSnackBar = new CustomSnackBar(parent, content, content, preventDismissOnTouchOutside);
        customSnackBar.duration = 3000;

        final View touchOutsideView = view;
        // The anonymous subclass adds no overrides, so the listener on `parentView` has exactly
        // the behaviour of `BaseTouchListener`, built with the original view's context.
        customSnackBar.parentView.setOnTouchListener(new BaseTouchListener(touchOutsideView.getContext()) {});

        return customSnackBar;
    }

    /**
     * Layout class whose measuring keeps `MATCH_PARENT` children within its own padded width.
     */
    public static final class SnackBarLayout extends SnackBarBaseLayout {

        public SnackBarLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The superclass pass must run first, because the code below reads this layout's
            // measured width and each child's measured height from it.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int childCount = getChildCount();
            // For example, a measured width of 1080 with 24 padding on each side gives 1032 as the
            // width forced on full-width children.
            int availableWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                // If the view is trying to fill its parent, we need to force it
                // to the correct measure spec to avoid the child overflowing.
                if (layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                    int widthSpec =
                            MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.EXACTLY);
                    int heightSpec =
                            MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY);
                    child.measure(widthSpec, heightSpec);
                }
            }
        }
    }

    /**
     * Walks from `view` up through its ancestors. It returns the first `CoordinatorLayout` at
     * once, or the `FrameLayout` whose id is `android.R.id.content` if reached first. Otherwise it
     * returns a fallback `FrameLayout`, or null if none was seen.
     */
    public static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        do {
            if (view instanceof CoordinatorLayout) {
                // We've found a CoordinatorLayout, use it
                return (ViewGroup) view;
            } else if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    // If we've hit the decor content view, then we didn't find a CoL in the
                    // hierarchy, so use it.
                    return (ViewGroup) view;
                } else {
                    // It's not the content view but we'll use it as our fallback
                    fallback = (ViewGroup) view;
                }
            }

            // Also covers a null argument: the checks above fail, nothing is read, and the loop
            // ends at once, returning null.
            if (view != null) {
                // Else, we will loop and crawl up the view hierarchy and try to find a parent
                ViewParent parent = view.getParent();
                // A parent that is not a `View`, such as the object above the root view, ends the
                // walk.
                view = parent instanceof View ? (View) parent : null;
            }
        } while (view != null);

        // If we reach here then we didn't find a CoL or a suitable content view so we'll fallback
        return fallback;
    }

    // Custom snackbars
    public CustomSnackBar showCameraPermissionAlert() {
        // Child 0 of `parentView` must be the `SnackBarContentLayout`, and its child 0 the
        // inflated `dialog_alert` view. Another arrangement throws `ClassCastException` here, or
        // `NullPointerException` in the lookups that follow.
        View alertView = ((SnackBarContentLayout) parentView.getChildAt(0)).getChildAt(0);
        View windowView = alertView.findViewById(R.id.alert_window);

        ImageView alertIcon = (ImageView) alertView.findViewById(R.id.alert_icon);
        // The theme-aware colour is applied as a background tint, so the card's background
        // drawable keeps its shape and only changes colour.
        int colorFallback = ResourcesCompat.getColor(context.getResources(), R.color.red, context.getTheme());
        windowView.setBackgroundTintList(ColorStateList.valueOf(colorFallback));

        alertIcon.setImageResource(R.drawable.ic_icon_alert_danger);

        CustomTextView alertTitle = (CustomTextView) alertView.findViewById(R.id.alert_title);
        alertTitle.setText(R.string.qr_alert_camera_permission_title);
        CustomTextView alertSubtitle = (CustomTextView) alertView.findViewById(R.id.alert_subtitle);
        alertSubtitle.setText(R.string.qr_alert_camera_permission_subtitle);
        // The red subtitle together with the red tint marks this alert as a warning; the title
        // colour is left as the layout or an earlier call set it.
        alertSubtitle.setTextColor(context.getColor(R.color.text_red));

        // Nothing here displays the snackbar; the configured instance is returned for chaining.
        return this;
    }

    /**
     * Same red-tint, danger-icon, red-subtitle styling as the camera alert, with the
     * collection-limit texts.
     */
    public CustomSnackBar showLimitCollectionAlert() {
        View alertView = ((SnackBarContentLayout) parentView.getChildAt(0)).getChildAt(0);
        View windowView = alertView.findViewById(R.id.alert_window);

        ImageView alertIcon = (ImageView) alertView.findViewById(R.id.alert_icon);
        int colorFallback = ResourcesCompat.getColor(context.getResources(), R.color.red, context.getTheme());
        windowView.setBackgroundTintList(ColorStateList.valueOf(colorFallback));

        alertIcon.setImageResource(R.drawable.ic_icon_alert_danger);

        CustomTextView alertTitle = (CustomTextView) alertView.findViewById(R.id.alert_title);
        alertTitle.setText(R.string.qr_alert_limit_collection_title);
        CustomTextView alertSubtitle = (CustomTextView) alertView.findViewById(R.id.alert_subtitle);
        alertSubtitle.setText(R.string.qr_alert_limit_collection_subtitle);
        alertSubtitle.setTextColor(context.getColor(R.color.text_red));

        return this;
    }

    /**
     * Red danger styling with texts for the collections-without-subscription limit.
     */
    public CustomSnackBar showLimitCollectionsWithoutSubscriptionAlert() {
        View alertView = ((SnackBarContentLayout) parentView.getChildAt(0)).getChildAt(0);
        View windowView = alertView.findViewById(R.id.alert_window);

        ImageView alertIcon = (ImageView) alertView.findViewById(R.id.alert_icon);
        int colorFallback = ResourcesCompat.getColor(context.getResources(), R.color.red, context.getTheme());
        windowView.setBackgroundTintList(ColorStateList.valueOf(colorFallback));

        alertIcon.setImageResource(R.drawable.ic_icon_alert_danger);

        CustomTextView alertTitle = (CustomTextView) alertView.findViewById(R.id.alert_title);
        alertTitle.setText(R.string.alert_limit_collections_without_subscription_title);
        CustomTextView alertSubtitle = (CustomTextView) alertView.findViewById(R.id.alert_subtitle);
        alertSubtitle.setText(R.string.alert_limit_collections_without_subscription_subtitle);
        alertSubtitle.setTextColor(context.getColor(R.color.text_red));

        return this;
    }

    /**
     * Red danger styling with the sharing-limit title and subtitle.
     */
    public CustomSnackBar showLimitSharingAlert() {
        View alertView = ((SnackBarContentLayout) parentView.getChildAt(0)).getChildAt(0);
        View windowView = alertView.findViewById(R.id.alert_window);

        ImageView alertIcon = (ImageView) alertView.findViewById(R.id.alert_icon);
        int colorFallback = ResourcesCompat.getColor(context.getResources(), R.color.red, context.getTheme());
        windowView.setBackgroundTintList(ColorStateList.valueOf(colorFallback));

        alertIcon.setImageResource(R.drawable.ic_icon_alert_danger);

        CustomTextView alertTitle = (CustomTextView) alertView.findViewById(R.id.alert_title);
        alertTitle.setText(R.string.qr_alert_limit_sharing_title);
        CustomTextView alertSubtitle = (CustomTextView) alertView.findViewById(R.id.alert_subtitle);
        alertSubtitle.setText(R.string.qr_alert_limit_sharing_subtitle);
        alertSubtitle.setTextColor(context.getColor(R.color.text_red));

        return this;
    }

    /**
     * Red danger styling with the delete-pack texts; it only sets the view and attaches no action
     * to the alert.
     */
    public CustomSnackBar showDeletePackAlert() {
        View alertView = ((SnackBarContentLayout) parentView.getChildAt(0)).getChildAt(0);
        View windowView = alertView.findViewById(R.id.alert_window);

        ImageView alertIcon = (ImageView) alertView.findViewById(R.id.alert_icon);
        int colorFallback = ResourcesCompat.getColor(context.getResources(), R.color.red, context.getTheme());
        windowView.setBackgroundTintList(ColorStateList.valueOf(colorFallback));

        alertIcon.setImageResource(R.drawable.ic_icon_alert_danger);

        CustomTextView alertTitle = (CustomTextView) alertView.findViewById(R.id.alert_title);
        alertTitle.setText(R.string.alert_delete_pack_title);
        CustomTextView alertSubtitle = (CustomTextView) alertView.findViewById(R.id.alert_subtitle);
        alertSubtitle.setText(R.string.alert_delete_pack_subtitle);
        alertSubtitle.setTextColor(context.getColor(R.color.text_red));

        return this;
    }

    /**
     * Red danger styling with texts for stopped collections without a subscription.
     */
    public CustomSnackBar showStopCollectionsWithoutSubscriptionAlert() {
        View alertView = ((SnackBarContentLayout) parentView.getChildAt(0)).getChildAt(0);
        View windowView = alertView.findViewById(R.id.alert_window);

        ImageView alertIcon = (ImageView) alertView.findViewById(R.id.alert_icon);
        int colorFallback = ResourcesCompat.getColor(context.getResources(), R.color.red, context.getTheme());
        windowView.setBackgroundTintList(ColorStateList.valueOf(colorFallback));

        alertIcon.setImageResource(R.drawable.ic_icon_alert_danger);

        CustomTextView alertTitle = (CustomTextView) alertView.findViewById(R.id.alert_title);
        alertTitle.setText(R.string.alert_stop_collections_without_subscription_title);
        CustomTextView alertSubtitle = (CustomTextView) alertView.findViewById(R.id.alert_subtitle);
        alertSubtitle.setText(R.string.alert_stop_collections_without_subscription_subtitle);
        alertSubtitle.setTextColor(context.getColor(R.color.text_red));

        return this;
    }

    /**
     * Red danger styling with the no-internet texts; it does not check connectivity itself.
     */
    public CustomSnackBar showNoInternetAlert() {
        View alertView = ((SnackBarContentLayout) parentView.getChildAt(0)).getChildAt(0);
        View windowView = alertView.findViewById(R.id.alert_window);

        ImageView alertIcon = (ImageView) alertView.findViewById(R.id.alert_icon);
        int colorFallback = ResourcesCompat.getColor(context.getResources(), R.color.red, context.getTheme());
        windowView.setBackgroundTintList(ColorStateList.valueOf(colorFallback));

        alertIcon.setImageResource(R.drawable.ic_icon_alert_danger);

        CustomTextView alertTitle = (CustomTextView) alertView.findViewById(R.id.alert_title);
        alertTitle.setText(R.string.alert_no_internet_title);
        CustomTextView alertSubtitle = (CustomTextView) alertView.findViewById(R.id.alert_subtitle);
        alertSubtitle.setText(R.string.alert_no_internet_subtitle);
        alertSubtitle.setTextColor(context.getColor(R.color.text_red));

        return this;
    }

    /**
     * Red danger styling with the pack-naming title and subtitle.
     */
    public CustomSnackBar showNamePackAlert() {
        View alertView = ((SnackBarContentLayout) parentView.getChildAt(0)).getChildAt(0);
        View windowView = alertView.findViewById(R.id.alert_window);

        ImageView alertIcon = (ImageView) alertView.findViewById(R.id.alert_icon);
        int colorFallback = ResourcesCompat.getColor(context.getResources(), R.color.red, context.getTheme());
        windowView.setBackgroundTintList(ColorStateList.valueOf(colorFallback));

        alertIcon.setImageResource(R.drawable.ic_icon_alert_danger);

        CustomTextView alertTitle = (CustomTextView) alertView.findViewById(R.id.alert_title);
        alertTitle.setText(R.string.alert_name_pack_title);
        CustomTextView alertSubtitle = (CustomTextView) alertView.findViewById(R.id.alert_subtitle);
        alertSubtitle.setText(R.string.alert_name_pack_subtitle);
        alertSubtitle.setTextColor(context.getColor(R.color.text_red));

        return this;
    }

    /**
     * One of the three alerts tinted with the `dialog` colour instead of red. It uses its own
     * start-pack icon and the `text_additional` colour for the subtitle.
     */
    public CustomSnackBar showStartPackAlert() {
        View alertView = ((SnackBarContentLayout) parentView.getChildAt(0)).getChildAt(0);
        View windowView = alertView.findViewById(R.id.alert_window);

        ImageView alertIcon = (ImageView) alertView.findViewById(R.id.alert_icon);
        int colorFallback = ResourcesCompat.getColor(context.getResources(), R.color.dialog, context.getTheme());
        windowView.setBackgroundTintList(ColorStateList.valueOf(colorFallback));

        alertIcon.setImageResource(R.drawable.ic_icon_alert_start_pack);

        CustomTextView alertTitle = (CustomTextView) alertView.findViewById(R.id.alert_title);
        alertTitle.setText(R.string.alert_start_pack_title);
        CustomTextView alertSubtitle = (CustomTextView) alertView.findViewById(R.id.alert_subtitle);
        alertSubtitle.setText(R.string.alert_start_pack_subtitle);
        // Only this method sets the title colour, so on a reused instance a later call to another
        // alert leaves the title white.
        alertTitle.setTextColor(context.getColor(R.color.white));
        alertSubtitle.setTextColor(context.getColor(R.color.text_additional));

        return this;
    }

    /**
     * Red tint with the error icon rather than the danger icon, plus the generic error texts.
     */
    public CustomSnackBar showErrorAlert() {
        View alertView = ((SnackBarContentLayout) parentView.getChildAt(0)).getChildAt(0);
        View windowView = alertView.findViewById(R.id.alert_window);

        ImageView alertIcon = (ImageView) alertView.findViewById(R.id.alert_icon);
        int colorFallback = ResourcesCompat.getColor(context.getResources(), R.color.red, context.getTheme());
        windowView.setBackgroundTintList(ColorStateList.valueOf(colorFallback));

        alertIcon.setImageResource(R.drawable.ic_icon_alert_error);

        CustomTextView alertTitle = (CustomTextView) alertView.findViewById(R.id.alert_title);
        alertTitle.setText(R.string.alert_error_title);
        CustomTextView alertSubtitle = (CustomTextView) alertView.findViewById(R.id.alert_subtitle);
        alertSubtitle.setText(R.string.alert_error_subtitle);
        alertSubtitle.setTextColor(context.getColor(R.color.text_red));

        return this;
    }

    /**
     * Red tint and error icon, with the collection-error title and subtitle.
     */
    public CustomSnackBar showErrorCollectionAlert() {
        View alertView = ((SnackBarContentLayout) parentView.getChildAt(0)).getChildAt(0);
        View windowView = alertView.findViewById(R.id.alert_window);

        ImageView alertIcon = (ImageView) alertView.findViewById(R.id.alert_icon);
        int colorFallback = ResourcesCompat.getColor(context.getResources(), R.color.red, context.getTheme());
        windowView.setBackgroundTintList(ColorStateList.valueOf(colorFallback));

        alertIcon.setImageResource(R.drawable.ic_icon_alert_error);

        CustomTextView alertTitle = (CustomTextView) alertView.findViewById(R.id.alert_title);
        alertTitle.setText(R.string.alert_error_collection_title);
        CustomTextView alertSubtitle = (CustomTextView) alertView.findViewById(R.id.alert_subtitle);
        alertSubtitle.setText(R.string.alert_error_collection_subtitle);
        alertSubtitle.setTextColor(context.getColor(R.color.text_red));

        return this;
    }

    /**
     * Red tint with a download-specific error icon and the pack-download failure texts.
     */
    public CustomSnackBar showDownloadErrorAlert() {
        View alertView = ((SnackBarContentLayout) parentView.getChildAt(0)).getChildAt(0);
        View windowView = alertView.findViewById(R.id.alert_window);

        ImageView alertIcon = (ImageView) alertView.findViewById(R.id.alert_icon);
        int colorFallback = ResourcesCompat.getColor(context.getResources(), R.color.red, context.getTheme());
        windowView.setBackgroundTintList(ColorStateList.valueOf(colorFallback));

        alertIcon.setImageResource(R.drawable.ic_icon_alert_download_error);

        CustomTextView alertTitle = (CustomTextView) alertView.findViewById(R.id.alert_title);
        alertTitle.setText(R.string.alert_download_pack_title);
        CustomTextView alertSubtitle = (CustomTextView) alertView.findViewById(R.id.alert_subtitle);
        alertSubtitle.setText(R.string.alert_download_pack_subtitle);
        alertSubtitle.setTextColor(context.getColor(R.color.text_red));

        return this;
    }

    /**
     * Uses the neutral `dialog` tint and the `text_additional` subtitle colour, with the
     * download-start icon and texts.
     */
    public CustomSnackBar showDownloadStartAlert() {
        View alertView = ((SnackBarContentLayout) parentView.getChildAt(0)).getChildAt(0);
        View windowView = alertView.findViewById(R.id.alert_window);

        ImageView alertIcon = (ImageView) alertView.findViewById(R.id.alert_icon);
        int colorFallback = ResourcesCompat.getColor(context.getResources(), R.color.dialog, context.getTheme());
        windowView.setBackgroundTintList(ColorStateList.valueOf(colorFallback));

        alertIcon.setImageResource(R.drawable.ic_icon_alert_download_start);

        CustomTextView alertTitle = (CustomTextView) alertView.findViewById(R.id.alert_title);
        alertTitle.setText(R.string.alert_download_start_title);
        CustomTextView alertSubtitle = (CustomTextView) alertView.findViewById(R.id.alert_subtitle);
        alertSubtitle.setText(R.string.alert_download_start_subtitle);
        alertSubtitle.setTextColor(context.getColor(R.color.text_additional));

        return this;
    }

    /**
     * Same neutral styling as the download-start alert, with the finish icon and texts.
     */
    public CustomSnackBar showDownloadFinishAlert() {
        View alertView = ((SnackBarContentLayout) parentView.getChildAt(0)).getChildAt(0);
        View windowView = alertView.findViewById(R.id.alert_window);

        ImageView alertIcon = (ImageView) alertView.findViewById(R.id.alert_icon);
        int colorFallback = ResourcesCompat.getColor(context.getResources(), R.color.dialog, context.getTheme());
        windowView.setBackgroundTintList(ColorStateList.valueOf(colorFallback));

        alertIcon.setImageResource(R.drawable.ic_icon_alert_download_finish);

        CustomTextView alertTitle = (CustomTextView) alertView.findViewById(R.id.alert_title);
        alertTitle.setText(R.string.alert_download_finish_title);
        CustomTextView alertSubtitle = (CustomTextView) alertView.findViewById(R.id.alert_subtitle);
        alertSubtitle.setText(R.string.alert_download_finish_subtitle);
        alertSubtitle.setTextColor(context.getColor(R.color.text_additional));

        return this;
    }

    /**
     * Red danger styling with the editor-pack texts.
     */
    public CustomSnackBar showEditorPackAlert() {
        View alertView = ((SnackBarContentLayout) parentView.getChildAt(0)).getChildAt(0);
        View windowView = alertView.findViewById(R.id.alert_window);

        ImageView alertIcon = (ImageView) alertView.findViewById(R.id.alert_icon);
        int colorFallback = ResourcesCompat.getColor(context.getResources(), R.color.red, context.getTheme());
        windowView.setBackgroundTintList(ColorStateList.valueOf(colorFallback));

        alertIcon.setImageResource(R.drawable.ic_icon_alert_danger);

        CustomTextView alertTitle = (CustomTextView) alertView.findViewById(R.id.alert_title);
        alertTitle.setText(R.string.alert_editor_pack_title);
        CustomTextView alertSubtitle = (CustomTextView) alertView.findViewById(R.id.alert_subtitle);
        alertSubtitle.setText(R.string.alert_editor_pack_subtitle);
        alertSubtitle.setTextColor(context.getColor(R.color.text_red));

        return this;
    }
}
