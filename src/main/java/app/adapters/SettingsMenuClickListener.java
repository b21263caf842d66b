/*
 * Maps a tapped settings row, identified by the string resource id it was created with, to an
 * action. Most ids navigate from the settings main screen with ActionOnlyNavDirections on the
 * nav_host_fragment controller. The callback and rating ids open a dialog deep link with the
 * default navigation options, and the share id starts a plain-text send intent. Any other id does
 * nothing.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ralvovel.walltime.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import app.ui.DialogDeeplinks;
import app.ui.NavDefaults;

public final class SettingsMenuClickListener implements View.OnClickListener {
    /**
     * A string resource id such as R.string.setting_faq, matched against the cases in onClick.
     */
    public final int action;
    public final FragmentActivity activity;
    public final Context context;

    public SettingsMenuClickListener(int i, FragmentActivity fragmentActivity, Context context2) {
        this.action = i;
        this.activity = fragmentActivity;
        this.context = context2;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity fragmentActivity = this.activity;
        NavController controller;
        ActionOnlyNavDirections navigationAction;
        // Cases that set controller and navigationAction break out to the single navigate call
        // after the switch; the rest finish on their own and return.
        switch (this.action) {
            case R.string.setting_about_app:
                controller = Navigation.findNavController(fragmentActivity, R.id.nav_host_fragment);
                // These action ids start at settingMainFragment, so navigate throws
                // IllegalArgumentException if the current destination has no such action.
                navigationAction = new ActionOnlyNavDirections(R.id.action_settingMainFragment_to_settingAboutFragment);
                break;
            case R.string.setting_callback:
                // Goes by a URI from DialogDeeplinks instead of an action id, using the default
                // navigation options.
                Navigation.findNavController(fragmentActivity, R.id.nav_host_fragment).navigate(DialogDeeplinks.dialogUri(1), NavDefaults.defaultNavOptions());
                return;
            case R.string.setting_documents:
                controller = Navigation.findNavController(fragmentActivity, R.id.nav_host_fragment);
                navigationAction = new ActionOnlyNavDirections(R.id.action_settingMainFragment_to_settingPrivacyFragment);
                break;
            case R.string.setting_faq:
                controller = Navigation.findNavController(fragmentActivity, R.id.nav_host_fragment);
                navigationAction = new ActionOnlyNavDirections(R.id.action_settingMainFragment_to_settingFaqFragment);
                break;
            case R.string.setting_functions:
                controller = Navigation.findNavController(fragmentActivity, R.id.nav_host_fragment);
                navigationAction = new ActionOnlyNavDirections(R.id.action_settingMainFragment_to_settingAdditionalFunctionFragment);
                break;
            case R.string.setting_lng:
                controller = Navigation.findNavController(fragmentActivity, R.id.nav_host_fragment);
                navigationAction = new ActionOnlyNavDirections(R.id.action_settingMainFragment_to_settingLanguageFragment);
                break;
            case R.string.setting_memory:
                controller = Navigation.findNavController(fragmentActivity, R.id.nav_host_fragment);
                navigationAction = new ActionOnlyNavDirections(R.id.action_settingMainFragment_to_settingClearMemoryFragment);
                break;
            case R.string.setting_share:
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                // The share text is read through the stored context, while the activity starts the
                // intent.
                intent.putExtra("android.intent.extra.TEXT", this.context.getString(R.string.share_app));
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(268435456);
                fragmentActivity.startActivity(intent);
                return;
            case R.string.setting_subs_title:
                controller = Navigation.findNavController(fragmentActivity, R.id.nav_host_fragment);
                navigationAction = new ActionOnlyNavDirections(R.id.action_settingMainFragment_to_settingSubsFragment);
                break;
            case R.string.system_rating:
                Navigation.findNavController(fragmentActivity, R.id.nav_host_fragment).navigate(DialogDeeplinks.dialogUri(4), NavDefaults.defaultNavOptions());
                return;
            // Unrecognised ids are ignored.
            default:
                return;
        }
        controller.navigate(navigationAction);
    }
}
