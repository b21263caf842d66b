/*
 * Shows the subscription settings screen. onCreateView stores the context, and onViewCreated uses
 * it to bind views, build a SubsSheetDialog with this fragment as its listener, watch the header's
 * layout, and draw the subscription state. After each header layout, onGlobalLayout sizes the
 * bottom sheet from the display and header heights. a0 detaches that watcher and drops the header
 * and sheet references. refreshSubscription and dismiss are the listener callbacks through which
 * the dialog reloads the screen or closes itself.
 */
package com.ralvovel.walltime.Fragments;

import callbacks.SubsClickListener;
import callbacks.SubsStateObserver;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import common.AppSettings;
import common.SubsSheetListener;

import com.ralvovel.walltime.Components.CustomButton;
import com.ralvovel.walltime.Components.CustomTextView;
import com.ralvovel.walltime.Components.SettingBackButton;
import com.ralvovel.walltime.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import adapters.FragmentClickListener;

import helpers.SubsSheetDialog;

import enums.ButtonType;

public class SettingSubsFragment extends Fragment implements SubsSheetListener, ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * State value handed to the sheet behavior after every header layout pass in onGlobalLayout.
     */
    private static final int DEFAULT_STATE = BottomSheetBehavior.STATE_COLLAPSED;
    public BottomSheetBehavior<View> sheetBehavior;
    public SettingBackButton backButton;
    public CustomTextView stateText, dateText;
    public CustomButton actionButton;
    public Context context;
    public LinearLayout header;
    public SubsSheetDialog sheetDialog;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        backButton = view.findViewById(R.id.title);

        stateText = view.findViewById(R.id.state_text);
        dateText = view.findViewById(R.id.date_text);
        actionButton = view.findViewById(R.id.action);
        // context is set in onCreateView, so the dialog can only be built here, after that has
        // run.
        sheetDialog = new SubsSheetDialog(context, this);
        header = view.findViewById(R.id.header);
        sheetBehavior = BottomSheetBehavior.from(view.findViewById(R.id.sheets));
        // Fires on every layout of the header, not just the first, until a0 removes it.
        header.getViewTreeObserver().addOnGlobalLayoutListener(this);
        boolean subs = AppSettings.preferences.getBoolean("Subscription", false);
        updateSubscriptionUi(true);

        q0().u.a(Q(), new SubsStateObserver(this, true));

        backButton.setOnClickListener(new SubsClickListener(this, 0));
    }

    @Override
    public void a0() {
        // The listener is removed before header is nulled; onGlobalLayout checks sheetBehavior for
        // null, so a late layout callback then does nothing.
        header.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        header = null;
        sheetBehavior = null;
        Q = true;
    }

    @Override
    public void dismiss() {
        sheetDialog.dialog.dismiss();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = x();
        return inflater.inflate(R.layout.setting_subs, container, false);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void updateSubscriptionUi(boolean active) {
        if (active) {
            stateText.setText(context.getString(R.string.setting_mysubs_active));
            stateText.setTextColor(context.getColor(R.color.blue));

            // Starts from the current date and replaces only the month, so the day and year shown
            // come from today. Date.getMonth is zero-based like Calendar.MONTH, so +1 moves one
            // month on: a stored time in March gives 2, and the field becomes 3 (April).
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.MONTH,
                    (new Date(AppSettings.preferences.getLong("SubscriptionTime", 0))).getMonth() + 1);
            dateText.setVisibility(View.VISIBLE);
            // Formats as "day monthName year", with the month name in the locale from the
            // "Language" preference, defaulting to "ru".
            dateText.setText(context.getString(R.string.setting_mysubs_next_price, calendar.get(Calendar.DAY_OF_MONTH)
                    + " " + calendar.getDisplayName(Calendar.MONTH, Calendar.LONG,
                    new Locale(AppSettings.preferences.getString("Language", "ru"))) + " "
                    + calendar.get(Calendar.YEAR)));
            actionButton.setText(context.getString(R.string.button_cancel_subs));
            actionButton.setButtonType(ButtonType.GREY_IN_VIEW);
            actionButton.setForeground(context.getDrawable(R.drawable.button_foreground_white_ripple));
            // The active branch installs FragmentClickListener, while the inactive branch installs
            // SubsClickListener with 1; each call replaces the previous listener.
            actionButton.setOnClickListener(new FragmentClickListener(this));
        } else {
            stateText.setText(context.getString(R.string.setting_mysubs_inactive));
            stateText.setTextColor(context.getColor(R.color.red));
            actionButton.setText(context.getString(R.string.button_subs));
            dateText.setText(context.getString(R.string.setting_mysubs_advantages_title));
            actionButton.setButtonType(ButtonType.WHITE);
            actionButton.setForeground(context.getDrawable(R.drawable.button_foreground_white_ripple));
            actionButton.setOnClickListener(new SubsClickListener(this, 1));
        }
    }

    @Override
    public void refreshSubscription() {
        // The dialog is reloaded before the screen is redrawn.
        sheetDialog.reload();
        updateSubscriptionUi(true);
    }

    @Override
    public void onGlobalLayout() {
        if (sheetBehavior != null) {
            // Height passed to B is display height minus header height minus the dialog dimension,
            // e.g. 2000 - 300 - 500 = 1200 px.
            sheetBehavior.B((((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay().getHeight() -header.getHeight()   // total height - header height
                    - (int)context.getResources().getDimension(R.dimen.setting_subs_dialog)));  // - dialog height
            sheetBehavior.C(DEFAULT_STATE);
        }
    }
}
