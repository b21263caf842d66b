/*
 * Builds a settings row in code from three XML attributes: a title, an optional subtitle, and a
 * flag that picks the right-side control. The title is always added. The right side is either a
 * switch, with the whole row clickable through a listener, or a static icon on a button
 * background. A subtitle, when given, sits under the title and to the left of that control. Switch
 * methods need showSwitch, and subtitle methods need a subtitle attribute, because only those
 * views get created.
 */
package com.ralvovel.walltime.Components;

import listeners.SettingViewClickListener;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.ralvovel.walltime.R;

import attrs.StyleableAttrs;

import types.FontStyle;

public final class CustomSettingView extends RelativeLayout {
    public CustomTextView titleView;
    public CustomTextView subtitleView;
    public ImageView iconView;
    public boolean hasSubtitle = false;
    public boolean showSwitch;
    public String title;
    public String subtitle;

    public SwitchCompat switchView;

    public CustomSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Indices follow the CustomSettingView attribute array: 2 is the title, 0 is the subtitle,
        // and 1 is the switch flag, which defaults to false.
        final TypedArray this_typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.CustomSettingView);

        // Ставим настройки из xml
        if (this_typedArray.getString(2) != null)
            title = this_typedArray.getString(2);
        // Only a non-null subtitle attribute sets hasSubtitle, which later decides both whether
        // the title is centred vertically and whether a subtitle view exists.
        if (this_typedArray.getString(0) != null) {
            hasSubtitle = true;
            subtitle = this_typedArray.getString(0);
        }
        showSwitch = this_typedArray.getBoolean(1, false);

        // Создаём заголовок
        titleView = new CustomTextView(getContext());

        // Ставим заголовок на сцену
        titleView.setId(View.generateViewId());
        // Adding the view before reading its layout params lets RelativeLayout supply its own
        // default LayoutParams, which makes the cast on the next statement valid. The generated id
        // lets the subtitle be placed BELOW the title.
        addView(titleView);

        // Задаём его параметры
        LayoutParams titleView_params = (LayoutParams) titleView.getLayoutParams();
        titleView_params.height = LayoutParams.WRAP_CONTENT;
        titleView_params.width = LayoutParams.MATCH_PARENT;
        // Если только заголовок, выравниваем по центру
        if (!hasSubtitle) titleView_params.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        titleView.setLayoutParams(titleView_params);

        titleView.setTextColor(getContext().getColor(R.color.white));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setFont(FontStyle.SEMI_BOLD);

        titleView.setText(title);


        // Подэлемент справа - switch или иконка
        if (showSwitch) {
            switchView = new SwitchCompat(getContext());
            switchView.setId(View.generateViewId());
            addView(switchView);
            LayoutParams switchView_params = (LayoutParams) switchView.getLayoutParams();
            switchView_params.width = LayoutParams.WRAP_CONTENT;
            // getDimension returns pixels as a float, and the cast truncates them to whole pixels.
            int size = (int) getContext().getResources().getDimension(R.dimen.switchSize);
            switchView_params.height = size;
            // -1 is RelativeLayout.TRUE, which turns on a verb rule such as ALIGN_PARENT_END.
            switchView_params.addRule(RelativeLayout.ALIGN_PARENT_END, -1);
            switchView_params.addRule(RelativeLayout.CENTER_VERTICAL, -1);
            switchView.setLayoutParams(switchView_params);
            switchView.setThumbResource(R.drawable.thumb_selector);
            switchView.setTrackResource(R.drawable.switch_track);

            // Only switch rows get a click listener on the whole row, built from this view and 0.
            setOnClickListener(new SettingViewClickListener(this, 0));
        } else {
            iconView = new ImageView(getContext());
            iconView.setId(View.generateViewId());
            addView(iconView);
            LayoutParams iconView_params = (LayoutParams) iconView.getLayoutParams();
            iconView_params.width = LayoutParams.WRAP_CONTENT;
            iconView_params.height = LayoutParams.WRAP_CONTENT;
            iconView_params.addRule(RelativeLayout.ALIGN_PARENT_END, -1);
            iconView_params.addRule(RelativeLayout.CENTER_VERTICAL, -1);
            iconView.setLayoutParams(iconView_params);
            iconView.setImageResource(R.drawable.ic_icon_str);

            // The button background is applied only to icon rows; this class gives switch rows no
            // background.
            setBackgroundResource(R.drawable.button_settings);
        }

        // Если задан subtitle, заносим его на сцену
        if (hasSubtitle) {
            subtitleView = new CustomTextView(getContext());
            addView(subtitleView);
            LayoutParams subtitleView_params = (LayoutParams) subtitleView.getLayoutParams();
            subtitleView_params.height = LayoutParams.WRAP_CONTENT;
            subtitleView_params.width = LayoutParams.MATCH_PARENT;
            // The top margin separates the subtitle from the title, and the end margin keeps it
            // off the right-side control.
            subtitleView_params.setMargins(
                    0,
                    (int) getContext().getResources().getDimension(R.dimen.customSettingView_marginTop),
                    (int) getContext().getResources().getDimension(R.dimen.customSettingView_marginEnd),
                    0
            );
            subtitleView_params.addRule(RelativeLayout.BELOW, titleView.getId());
            // Anchors the subtitle to whichever right-side view was created, so its text wraps
            // before reaching that view.
            subtitleView_params.addRule(RelativeLayout.START_OF, showSwitch ? switchView.getId() : iconView.getId());
            subtitleView.setLayoutParams(subtitleView_params);

            subtitleView.setTextColor(getContext().getColor(R.color.text_additional));
            subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            subtitleView.setFont(FontWeight.MEDIUM);
            subtitleView.setText(subtitle);
        }

        this_typedArray.recycle();
    }

    /**
     * Requires a switch row, because switchView stays null when showSwitch was false.
     */
    public boolean isSwitchChecked() {
        return switchView.isChecked();
    }

    public SwitchCompat getSwitch() {return switchView;}

    public void setChecked(boolean checked) {
        switchView.setChecked(checked);
    }

    /**
     * Requires a subtitle attribute at inflation, since only then does subtitleView exist. A null
     * hides it with GONE, and any other value only replaces the text.
     */
    public void setSubtitle(String SUBTITLE) {
        if (SUBTITLE == null) subtitleView.setVisibility(GONE);
        else subtitleView.setText(SUBTITLE);
    }

    public void setTitle(String TITLE) {
        titleView.setText(TITLE);
    }
}
