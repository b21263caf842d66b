package viewmodel.settings;

import android.net.Uri;

import androidx.lifecycle.b1_2;
import androidx.lifecycle.i1_2;
import androidx.lifecycle.j0_2;

import app.model2.DeveloperModel;

import com.ralvovel.walltime.R;

import kotlin.Unit;

import hf.d_2;

import java.util.List;

import jf.e_2;
import jf.i_2;

import na.x0_2;

import of.p_2;

import kotlin.jvm.internal.Intrinsics;

import xf.y_2;

/**
 * Holds the About screen data: team, contributors and the link to open.
 */
public final class AboutViewModel extends b1_2 {

	public final j0_2<List<DeveloperModel>> teamLiveData;
	public final j0_2 teams;
	public final j0_2<List<String>> contributorsLiveData;
	public final j0_2 contributors;
	public final j0_2<Uri> linkLiveData;
	public final j0_2 link;

	public AboutViewModel() {
		j0_2<List<DeveloperModel>> teamLiveData = new j0_2<>();
		this.teamLiveData = teamLiveData;
		// The untyped fields point at the same LiveData objects as the typed ones.
		this.teams = this.teamLiveData;
		j0_2<List<String>> contributorsLiveData = new j0_2<>();
		this.contributorsLiveData = contributorsLiveData;
		this.contributors = this.contributorsLiveData;
		j0_2<Uri> linkLiveData = new j0_2<>();
		this.linkLiveData = linkLiveData;
		this.link = this.linkLiveData;

		// Fills the team and contributor lists in the view model's scope
		@e_2(
				c = "com.ralvovel.walltime.viewmodels.settings.AboutViewModel$1",
				f = "AboutViewModel.kt",
				l = {},
				m = "invokeSuspend")
		final class LoadTeamTask extends i_2 implements p_2 {
			@Override
			public final Object j(Object scope, Object completion) {
				// Builds a new task from the scope and runs it straight away with Unit as the
				// resume value.
				return ((LoadTeamTask) (Object) d((y_2) scope, (d_2) completion)).l(Unit.a);
			}

			@Override
			public final Object l(Object $result) {
				// Rethrows if a failure was passed in to resume the task.
				i1_2.f($result);
				// The team list is fixed; each entry is a name resource followed by two role
				// resources.
				AboutViewModel.this.teamLiveData.i((List) x0_2.m(new DeveloperModel[]{new DeveloperModel(R.string.team_sever, R.string.team_founder, R.string.team_developer), new DeveloperModel(R.string.team_4roff, R.string.team_founder, R.string.team_designer), new DeveloperModel(R.string.team_maxette, R.string.team_pr_manager, R.string.team_ux_writer), new DeveloperModel(R.string.team_persona_1503, R.string.team_marketing_manager, R.string.team_influencer_manager), new DeveloperModel(R.string.team_holodny, R.string.team_qa_engineer, R.string.team_test_manager)}));
				AboutViewModel.this.contributorsLiveData.i((List) x0_2.m(new String[]{"contributor_01", "contributor_02", "contributor_03", "contributor_04", "contributor_05", "contributor_06", "contributor_07", "contributor_08", "contributor_09", "contributor_10", "contributor_11"}));
				return Unit.a;
			}

			public LoadTeamTask(d_2<? super LoadTeamTask> completion) {
				super(completion);
			}

			@Override
			public final d_2<Unit> d(Object value, d_2<?> completion) {
				return (d_2<Unit>) (d_2) new LoadTeamTask((d_2) completion);
			}
		}
		// Launches the task in the view model's scope, so it is cancelled when the view model is
		// cleared.
		i1_2.e(za.b_2.e(this), null, new LoadTeamTask(null), 3);
	}

	/**
	 * Publishes the parsed URI for observers to open; uri must not be null.
	 */
	public final void openUri(String uri) {
		Intrinsics.f(uri, "uri");
		j0_2<Uri> liveData = this.linkLiveData;
		Uri parsed = Uri.parse(uri);
		Intrinsics.e(parsed, "parse(this)");
		liveData.i(parsed);
	}
}
