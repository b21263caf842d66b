/*
 * Builds the settings screen's item list once, from a coroutine that the constructor starts in the
 * view model's scope, and publishes it through settingsLiveData. settings is a raw-typed alias of
 * that object. The list is a flat sequence of section headers, each followed by its rows, with an
 * optional banner first. The banner depends on the stored subscription flag at the moment the task
 * runs, so a later change to that flag does not rebuild the list.
 */
package viewmodel.settings;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;

import com.ralvovel.walltime.entities.settings.SettingsBannerEntity;
import com.ralvovel.walltime.entities.settings.SettingsEventEntity;
import com.ralvovel.walltime.entities.settings.SettingsHeaderEntity;
import com.ralvovel.walltime.entities.settings.SettingsItem;
import app.ui.PreferenceStore;

import com.ralvovel.walltime.R;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class SettingListViewModel extends ViewModel {

	public final MutableLiveData<List<SettingsItem>> settingsLiveData;
	public final MutableLiveData settings;

	public SettingListViewModel() {
		MutableLiveData<List<SettingsItem>> settingsLiveData = new MutableLiveData<>();
		this.settingsLiveData = settingsLiveData;
		this.settings = this.settingsLiveData;

		// Fills the settings list in the view model's scope
		@DebugMetadata(
				c = "com.ralvovel.walltime.viewmodels.settings.SettingListViewModel$1",
				f = "SettingListViewModel.kt",
				l = {},
				m = "invokeSuspend")
		final class LoadSettingsTask extends SuspendLambda implements Function2<Object, Object, Object> {
			@Override
			public final Object invoke(Object scope, Object completion) {
				// Builds a fresh task through create for this completion, then runs its body with
				// Unit as the start value.
				return ((LoadSettingsTask) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
			}

			@Override
			public final Object invokeSuspend(Object $result) {
				// Rethrows a failed start value, so no list is published in that case.
				ResultKt.throwOnFailure($result);
				MutableLiveData<List<SettingsItem>> settingsData = SettingListViewModel.this.settingsLiveData;
				// Worked count: with the subscription flag missing or false, the list has sixteen
				// items with the banner first. With the flag true it has fifteen, starting at the
				// system header.
				ArrayList<SettingsItem> list = new ArrayList<>();
				// The banner is shown only without a subscription
				if (!PreferenceStore.getPreferences().getBoolean("Subscription", false)) {
					list.add(new SettingsBannerEntity());
				}
				// Five sections follow, in this order: system, subscription, help, feedback and
				// information. Each is a header followed by its rows.
				list.add(new SettingsHeaderEntity(R.string.setting_system));
				// Each row takes a title resource id and a boxed subtitle resource id.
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
				// This row and the next pass null for the subtitle id.
				list.add(new SettingsEventEntity(R.string.setting_about_app, null));
				list.add(new SettingsEventEntity(R.string.setting_documents, null));
				// setValue runs on the main thread here and replaces any earlier list.
				settingsData.setValue(list);
				return Unit.INSTANCE;
			}

			// Arity 2 covers the scope and the completion.
			public LoadSettingsTask(Continuation<? super LoadSettingsTask> completion) {
				super(2, (Continuation) completion);
			}

			@Override
			public final Continuation<Unit> create(Object value, Continuation<?> completion) {
				// Ignores the value argument and binds only the completion to the new task.
				return (Continuation<Unit>) (Continuation) new LoadSettingsTask((Continuation) completion);
			}
		}
		// Runs in viewModelScope, so the task is cancelled if the view model is cleared first.
		BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadSettingsTask(null));
	}
}
