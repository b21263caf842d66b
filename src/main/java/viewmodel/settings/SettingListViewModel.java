package viewmodel.settings;

import androidx.lifecycle.b1_2;
import androidx.lifecycle.i1_2;
import androidx.lifecycle.j0_2;

import app.settings.SettingsBannerEntity;
import app.settings.SettingsEventEntity;
import app.settings.SettingsHeaderEntity;
import app.settings.SettingsItem;
import app.ui.PreferenceStore;

import com.ralvovel.walltime.R;

import kotlin.Unit;

import hf.d_2;

import java.util.ArrayList;
import java.util.List;

import jf.e_2;
import jf.i_2;

import of.p_2;

import xf.y_2;

/**
 * Holds the rows of the settings screen: an optional banner, section headers and items.
 */
public final class SettingListViewModel extends b1_2 {

	public final j0_2<List<SettingsItem>> settingsLiveData;
	public final j0_2 settings;

	public SettingListViewModel() {
		j0_2<List<SettingsItem>> settingsLiveData = new j0_2<>();
		this.settingsLiveData = settingsLiveData;
		// The untyped field refers to the same LiveData as settingsLiveData.
		this.settings = this.settingsLiveData;

		// Fills the settings list in the view model's scope
		@e_2(
				c = "com.ralvovel.walltime.viewmodels.settings.SettingListViewModel$1",
				f = "SettingListViewModel.kt",
				l = {},
				m = "invokeSuspend")
		final class LoadSettingsTask extends i_2 implements p_2 {
			@Override
			public final Object j(Object scope, Object completion) {
				// Builds a new task and runs it straight away with Unit.
				return ((LoadSettingsTask) (Object) d((y_2) scope, (d_2) completion)).l(Unit.a);
			}

			@Override
			public final Object l(Object $result) {
				// Rethrows if the task was resumed with a failure.
				i1_2.f($result);
				// The "Subscription" preference is read once when the list is built, so later
				// changes appear only after a rebuild.
				j0_2<List<SettingsItem>> settingsData = SettingListViewModel.this.settingsLiveData;
				ArrayList<SettingsItem> list = new ArrayList<>();
				// The banner is shown only without a subscription
				if (!PreferenceStore.getPreferences().getBoolean("Subscription", false)) {
					list.add(new SettingsBannerEntity());
				}
				// Each header is followed by its own items; the order here is the order on screen.
				list.add(new SettingsHeaderEntity(R.string.setting_system));
				list.add(new SettingsEventEntity(R.string.setting_memory, new Integer(R.string.setting_memory_text)));
				list.add(new SettingsEventEntity(R.string.setting_lng, new Integer(R.string.setting_lng_text)));
				list.add(new SettingsEventEntity(R.string.setting_functions, new Integer(R.string.setting_functions_subtitle)));
				list.add(new SettingsHeaderEntity(R.string.setting_subs));
				list.add(new SettingsEventEntity(R.string.setting_subs_title, new Integer(R.string.setting_subs_subtitle)));
				list.add(new SettingsHeaderEntity(R.string.setting_help));
				list.add(new SettingsEventEntity(R.string.setting_faq, new Integer(R.string.setting_faq_text)));
				list.add(new SettingsEventEntity(R.string.setting_callback, new Integer(R.string.setting_callback_text)));
				list.add(new SettingsHeaderEntity(R.string.setting_feedback));
				list.add(new SettingsEventEntity(R.string.system_rating, new Integer(R.string.system_rating_text)));
				list.add(new SettingsEventEntity(R.string.setting_share, new Integer(R.string.setting_share_text)));
				list.add(new SettingsHeaderEntity(R.string.setting_information));
				// These two items have no subtitle, so null is passed.
				list.add(new SettingsEventEntity(R.string.setting_about_app, null));
				list.add(new SettingsEventEntity(R.string.setting_documents, null));
				settingsData.i(list);
				return Unit.a;
			}

			public LoadSettingsTask(d_2<? super LoadSettingsTask> completion) {
				super(completion);
			}

			@Override
			public final d_2<Unit> d(Object value, d_2<?> completion) {
				return (d_2<Unit>) (d_2) new LoadSettingsTask((d_2) completion);
			}
		}
		// Launched in the view model's scope so it stops when the view model is cleared.
		i1_2.e(za.b_2.e(this), null, new LoadSettingsTask(null), 3);
	}
}
