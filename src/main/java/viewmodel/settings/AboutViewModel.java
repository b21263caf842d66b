/*
 * Feeds the about screen three observable values: a team list and a contributor list, which a
 * coroutine started in the constructor fills once, and a link value that openUri sets from text.
 * Each value is exposed twice, as a typed field and as a raw field holding the same object, so a
 * value set through one is seen through the other. The lists are fixed in code; nothing is read
 * from storage or the network.
 */
package viewmodel.settings;

import android.net.Uri;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;

import app.model2.DeveloperModel;

import com.ralvovel.walltime.R;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import java.util.List;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.collections.ArraysKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class AboutViewModel extends ViewModel {

	public final MutableLiveData<List<DeveloperModel>> teamLiveData;
	public final MutableLiveData teams;
	public final MutableLiveData<List<String>> contributorsLiveData;
	public final MutableLiveData contributors;
	public final MutableLiveData<Uri> linkLiveData;
	public final MutableLiveData link;

	public AboutViewModel() {
		MutableLiveData<List<DeveloperModel>> teamLiveData = new MutableLiveData<>();
		this.teamLiveData = teamLiveData;
		this.teams = this.teamLiveData;
		MutableLiveData<List<String>> contributorsLiveData = new MutableLiveData<>();
		this.contributorsLiveData = contributorsLiveData;
		this.contributors = this.contributorsLiveData;
		MutableLiveData<Uri> linkLiveData = new MutableLiveData<>();
		this.linkLiveData = linkLiveData;
		this.link = this.linkLiveData;

		// Fills the team and contributor lists in the view model's scope
		@DebugMetadata(
				c = "com.ralvovel.walltime.viewmodels.settings.AboutViewModel$1",
				f = "AboutViewModel.kt",
				l = {},
				m = "invokeSuspend")
		final class LoadTeamTask extends SuspendLambda implements Function2<Object, Object, Object> {
			// Builds a fresh task for this completion through create, then runs its body with Unit
			// as the start value.
			@Override
			public final Object invoke(Object scope, Object completion) {
				return ((LoadTeamTask) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
			}

			@Override
			public final Object invokeSuspend(Object $result) {
				// Rethrows when the coroutine is resumed with a failure, so neither list is set in
				// that case.
				ResultKt.throwOnFailure($result);
				// Five entries, each made of three string resource ids. asList gives a fixed-size
				// list over the array, so adding to it throws UnsupportedOperationException.
				AboutViewModel.this.teamLiveData.setValue((List) ArraysKt.asList(new DeveloperModel[]{new DeveloperModel(R.string.team_sever, R.string.team_founder, R.string.team_developer), new DeveloperModel(R.string.team_4roff, R.string.team_founder, R.string.team_designer), new DeveloperModel(R.string.team_maxette, R.string.team_pr_manager, R.string.team_ux_writer), new DeveloperModel(R.string.team_persona_1503, R.string.team_marketing_manager, R.string.team_influencer_manager), new DeveloperModel(R.string.team_holodny, R.string.team_qa_engineer, R.string.team_test_manager)}));
				// Eleven plain strings, not resource ids.
				AboutViewModel.this.contributorsLiveData.setValue((List) ArraysKt.asList(new String[]{"contributor_01", "contributor_02", "contributor_03", "contributor_04", "contributor_05", "contributor_06", "contributor_07", "contributor_08", "contributor_09", "contributor_10", "contributor_11"}));
				return Unit.INSTANCE;
			}

			// Arity 2 matches the scope and completion that invoke takes.
			public LoadTeamTask(Continuation<? super LoadTeamTask> completion) {
				super(2, (Continuation) completion);
			}

			// The value argument is ignored and only the completion is bound, so each start runs
			// on its own task instance.
			@Override
			public final Continuation<Unit> create(Object value, Continuation<?> completion) {
				return (Continuation<Unit>) (Continuation) new LoadTeamTask((Continuation) completion);
			}
		}
		// Starts at once in viewModelScope, which cancels it if the view model is cleared.
		// setValue needs the main thread, and that scope's dispatcher provides it.
		BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadTeamTask(null));
	}

	/**
	 * Turns the text into a Uri and publishes it on link. A null argument throws before anything
	 * is set. Uri.parse does not validate, so any string becomes a value. Observers are notified
	 * on every call, even when the same text is passed twice.
	 */
	public final void openUri(String uri) {
		Intrinsics.checkNotNullParameter(uri, "uri");
		MutableLiveData<Uri> liveData = this.linkLiveData;
		Uri parsed = Uri.parse(uri);
		Intrinsics.checkNotNullExpressionValue(parsed, "parse(this)");
		liveData.setValue(parsed);
	}
}
