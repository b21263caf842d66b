/*
 * Base class for the data binding of layout setting_about. It keeps the view references that are
 * set once in the constructor and adds an abstract setter for the AboutViewModel that the layout's
 * expressions read. inflate gives the generated implementation.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.ralvovel.walltime.R;
import com.ralvovel.walltime.components.TextView;
import com.ralvovel.walltime.components.buttons.ButtonSubtitleView;
import com.ralvovel.walltime.components.buttons.ButtonView;
import com.ralvovel.walltime.components.buttons.ImageButtonView;
import com.ralvovel.walltime.components.settings.SettingBackView;

import viewmodel.settings.AboutViewModel;

/**
 * Data-binding base of layout setting_about (AboutBinding is its implementation): the team list,
 * the contributor chips, the link buttons and the back title.
 */
public abstract class SettingAboutBinding extends ViewDataBinding {
    @NonNull
    public final ChipGroup contributorList;

    @NonNull
    public final RecyclerView teamList;

    @NonNull
    public final ButtonSubtitleView donateButton;

    @NonNull
    public final ButtonView feedbackButton;

    @NonNull
    public final ImageButtonView siteButton;

    @NonNull
    public final ImageButtonView telegramButton;

    @NonNull
    public final SettingBackView supportButton;

    @NonNull
    public final TextView versionText;

    @NonNull
    public final ImageButtonView vkButton;

    /**
     * Null until setLinks is called. It holds the last model passed in, and the layout's binding
     * expressions read their links and texts from it.
     */
    @Nullable
    public AboutViewModel mLinks;

    protected SettingAboutBinding(Object bindingComponent, View root, ChipGroup contributorList,
            RecyclerView teamList, ButtonSubtitleView donateButton, ButtonView feedbackButton,
            ImageButtonView siteButton, ImageButtonView telegramButton, SettingBackView supportButton,
            TextView versionText, ImageButtonView vkButton) {
        // The last argument is the number of observable local fields this binding watches for
        // changes; 0 means it watches none.
        super(bindingComponent, root, 0);
        this.contributorList = contributorList;
        this.teamList = teamList;
        this.donateButton = donateButton;
        this.feedbackButton = feedbackButton;
        this.siteButton = siteButton;
        this.telegramButton = telegramButton;
        this.supportButton = supportButton;
        this.versionText = versionText;
        this.vkButton = vkButton;
    }

    /**
     * Implemented by the generated class. It stores the model in mLinks and schedules the bindings
     * to run again; null is allowed.
     */
    public abstract void setLinks(@Nullable AboutViewModel links);

    @NonNull
    public static SettingAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // DataBindingUtil finds the generated binding class for R.layout.setting_about. When root
        // is non-null it supplies the layout params, and attachToRoot true also adds the inflated
        // tree to root; true with a null root attaches nothing.
        return DataBindingUtil.inflate(inflater, R.layout.setting_about, root, attachToRoot);
    }
}
