/*
 * Shows the subscription screen. onCreateView checks that the layout has four images, four texts,
 * a row container and a title, and binds only the container and the title. onViewCreated reads the
 * Subscription flag from PreferenceStore and inflates one of two rows into the container: an
 * active row that shows the next renewal date with an action button, or an inactive row with an
 * action and a promo view. Each branch then sets the title listener and a back callback that pops
 * the stack; a row missing a required child throws with that child's resource name.
 */
package com.ralvovel.walltime.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.components.TextView;
import com.ralvovel.walltime.components.settings.SettingBackView;

import databinding.SettingSubsBinding;

import handlers.SubscribeClickListener;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import app.listeners.ResetClickListener;

import app.util.NavigationHelper;

import app.screens.MultiClickListener;
import app.screens.NavigationClickListener;

import app.ui.PreferenceStore;

public final class SettingSubsFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Set in onCreateView and cleared in onDestroyView; onViewCreated uses its rowContainer and
     * title.
     */
    public SettingSubsBinding binding;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        final var root = inflater.inflate(R.layout.setting_subs, container, false);

        // Id reported when a required child view is missing.
        int missingViewId = R.id.image1;
        // Before each lookup, missingViewId moves to the id being checked, so the exception after
        // the nested checks names the first missing view. The images and texts are only checked
        // for presence and are not stored in the binding.
        final var image1 = ViewBindings.findChildViewById(root, R.id.image1);

        if (image1 != null) {
            missingViewId = R.id.image2;
            final var image2 = ViewBindings.findChildViewById(root, R.id.image2);

            if (image2 != null) {
                missingViewId = R.id.image3;
                final var image3 = ViewBindings.findChildViewById(root, R.id.image3);

                if (image3 != null) {
                    missingViewId = R.id.image4;
                    final var image4 = ViewBindings.findChildViewById(root, R.id.image4);

                    if (image4 != null) {
                        missingViewId = R.id.include;
                        final var rowContainer = ViewBindings.findChildViewById(root, R.id.include);

                        if (rowContainer != null) {
                            missingViewId = R.id.text1;
                            final var text1 = ViewBindings.findChildViewById(root, R.id.text1);

                            if (text1 != null) {
                                missingViewId = R.id.text2;
                                final var text2 = ViewBindings.findChildViewById(root, R.id.text2);

                                if (text2 != null) {
                                    missingViewId = R.id.text3;
                                    final var text3 = ViewBindings.findChildViewById(root, R.id.text3);

                                    if (text3 != null) {
                                        missingViewId = R.id.text4;
                                        final var text4 = ViewBindings.findChildViewById(root, R.id.text4);

                                        if (text4 != null) {
                                            missingViewId = R.id.title;
                                            final var title = ViewBindings.findChildViewById(root, R.id.title);

                                            if (title != null) {
                                                // Reached only when all nine children exist; the
                                                // root must be a LinearLayout.
                                                final var rootLayout = (LinearLayout) root;
                                                this.binding = new SettingSubsBinding(rootLayout,
                                                        (FrameLayout) rowContainer,
                                                        (SettingBackView) title);

                                                return rootLayout;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        final var missingId = root.getResources().getResourceName(missingViewId);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onDestroyView() {
        // Clearing it also drops the reference to the container and to any row added to it.
        this.binding = null;

        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // If the preference is absent, it defaults to false, which selects the inactive row below.
        final var hasSubscription = PreferenceStore.getPreferences()
                .getBoolean("Subscription", false);

        if (hasSubscription) {
            // idx follows the child being looked up, so the error below names the one that is
            // missing.
            int idx = R.id.action;
            // rowContainer is passed as the parent only for layout parameters, and false keeps the
            // row detached; it is added with addView after its children are found.
            final var root = this.getLayoutInflater().inflate(R.layout.settings_subs_row_active,
                    this.binding.rowContainer, false);

            final var action = ViewBindings.findChildViewById(root, R.id.action);
            if (action != null) {
                idx = R.id.dateTime;
                final var dateTime = ViewBindings.findChildViewById(root, R.id.dateTime);
                if (dateTime != null) {
                    final var rootLayout = (LinearLayout) root;

                    // current holds the stored time, and nextMonth is a copy moved ahead, so
                    // current stays unchanged.
                    final var nextMonth = Calendar.getInstance();
                    final var current = Calendar.getInstance();

                    // Defaults to 0 when no time is stored.
                    final var time = PreferenceStore.getPreferences()
                            .getLong("SubscriptionTime", 0L);
                    current.setTime(new Date(time));

                    // Month after the stored subscription time.
                    nextMonth.setTime(current.getTime());
                    // Field 2 is Calendar.MONTH. Adding to it clamps the day to the length of the
                    // new month, so day 31 followed by a 30-day month becomes day 30.
                    nextMonth.add(2, 1);

                    // The argument joins the day of month (field 5), the full month name and the
                    // year (field 1) with spaces. The month name uses a locale built from the
                    // Language preference, which defaults to "ru". The result fills the
                    // setting_mysubs_next_price format.
                    final var price = this.getString(R.string.setting_mysubs_next_price,
                            nextMonth.get(5) + " " + nextMonth.getDisplayName(2, Calendar.LONG,
                                    new Locale(String.valueOf(PreferenceStore.getPreferences()
                                            .getString("Language", "ru")))) + " " + nextMonth.get(1));

                    ((TextView) dateTime).setText(price);

                    // The action on the active row gets a SubscribeClickListener that is given
                    // this fragment.
                    final var clickListener = new SubscribeClickListener(this);
                    action.setOnClickListener(clickListener);

                    // The row is added only after all its children are found and set up; a missing
                    // child throws before anything is attached.
                    this.binding.rowContainer.addView(rootLayout);
                    final var listener = new ResetClickListener(1, this);
                    this.binding.title.setOnClickListener(listener);

                    final var activity = this.requireActivity();
                    final var owner = this.getViewLifecycleOwner();
                    // Registered with the view lifecycle owner so it is removed with the view; it
                    // pops this screen off the back stack.
                    final var callback = new OnBackPressedCallback(true) {

                        @Override
                        public final void handleOnBackPressed() {
                            final var controller = NavigationHelper.findNavController(SettingSubsFragment.this);
                            controller.popBackStack();
                        }
                    };

                    activity.getOnBackPressedDispatcher().addCallback(owner, callback);

                    // Returns so the inactive branch below does not run.
                    return;
                }
            }
            // Reached when the active row lacks action or dateTime; idx names the one that is
            // missing.
            final var missingId = root.getResources().getResourceName(idx);

            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // In the inactive case the same order applies: inflate, then check for action, action_text
        // and promo. action_text is only checked and is not used afterwards.
        final var root = this.getLayoutInflater().inflate(R.layout.settings_subs_row_inactive,
                this.binding.rowContainer, false);

        int idx = R.id.action;
        final var action = ViewBindings.findChildViewById(root, R.id.action);

        if (action != null) {
            idx = R.id.action_text;
            final var text = ViewBindings.findChildViewById(root, R.id.action_text);
            if (text != null) {
                idx = R.id.promo;
                final var allQuantity = ViewBindings.findChildViewById(root, R.id.promo);
                if (allQuantity != null) {
                    final var rootLayout = (LinearLayout) root;

                    // The action and promo views each get their own listener, and each listener is
                    // given this fragment.
                    final var listener = new NavigationClickListener(1, this);
                    action.setOnClickListener(listener);

                    final var clickListener = new MultiClickListener(2, this);
                    allQuantity.setOnClickListener(clickListener);

                    // As in the active branch, the row is added and the title and back handling
                    // are wired only after every child lookup has succeeded.
                    this.binding.rowContainer.addView(rootLayout);
                    final var secListener = new ResetClickListener(1, this);
                    this.binding.title.setOnClickListener(secListener);

                    final var activity = this.requireActivity();
                    final var owner = this.getViewLifecycleOwner();
                    final var callback = new OnBackPressedCallback(true) {

                        @Override
                        public final void handleOnBackPressed() {
                            final var controller = NavigationHelper.findNavController(SettingSubsFragment.this);
                            controller.popBackStack();
                        }
                    };

                    activity.getOnBackPressedDispatcher().addCallback(owner, callback);

                    return;
                }
            }
        }
        // Names whichever of action, action_text or promo was not found.
        final var missingId = root.getResources().getResourceName(idx);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
