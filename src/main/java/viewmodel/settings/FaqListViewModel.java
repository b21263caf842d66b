package viewmodel.settings;

import androidx.lifecycle.b1_2;
import androidx.lifecycle.i1_2;
import androidx.lifecycle.j0_2;

import app.model2.Faq;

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
 * Holds the fixed FAQ list shown in settings.
 */
public final class FaqListViewModel extends b1_2 {

	public final j0_2<List<Faq>> faqsLiveData;
	public final j0_2 faqs;

	public FaqListViewModel() {
		j0_2<List<Faq>> faqsLiveData = new j0_2<>();
		this.faqsLiveData = faqsLiveData;
		// The untyped field refers to the same LiveData as faqsLiveData.
		this.faqs = this.faqsLiveData;

		// Fills the FAQ list in the view model's scope
		@e_2(
				c = "com.ralvovel.walltime.viewmodels.settings.FaqListViewModel$1",
				f = "FaqListViewModel.kt",
				l = {},
				m = "invokeSuspend")
		final class LoadFaqsTask extends i_2 implements p_2 {
			@Override
			public final Object j(Object scope, Object completion) {
				// Builds a new task and runs it straight away with Unit.
				return ((LoadFaqsTask) (Object) d((y_2) scope, (d_2) completion)).l(Unit.a);
			}

			@Override
			public final Object l(Object $result) {
				// Rethrows if the task was resumed with a failure.
				i1_2.f($result);
				j0_2<List<Faq>> faqsData = FaqListViewModel.this.faqsLiveData;
				ArrayList<Faq> list = new ArrayList<>();
				// Ten pairs of title and answer resources, shown in this order.
				list.add(new Faq(R.string.setting_faq_title1, R.string.setting_faq_subtitle1));
				list.add(new Faq(R.string.setting_faq_title2, R.string.setting_faq_subtitle2));
				list.add(new Faq(R.string.setting_faq_title3, R.string.setting_faq_subtitle3));
				list.add(new Faq(R.string.setting_faq_title4, R.string.setting_faq_subtitle4));
				list.add(new Faq(R.string.setting_faq_title5, R.string.setting_faq_subtitle5));
				list.add(new Faq(R.string.setting_faq_title6, R.string.setting_faq_subtitle6));
				list.add(new Faq(R.string.setting_faq_title7, R.string.setting_faq_subtitle7));
				list.add(new Faq(R.string.setting_faq_title8, R.string.setting_faq_subtitle8));
				list.add(new Faq(R.string.setting_faq_title9, R.string.setting_faq_subtitle9));
				list.add(new Faq(R.string.setting_faq_title10, R.string.setting_faq_subtitle10));
				faqsData.i(list);
				return Unit.a;
			}

			public LoadFaqsTask(d_2<? super LoadFaqsTask> completion) {
				super(completion);
			}

			@Override
			public final d_2<Unit> d(Object value, d_2<?> completion) {
				return (d_2<Unit>) (d_2) new LoadFaqsTask((d_2) completion);
			}
		}
		// Launched in the view model's scope so it stops when the view model is cleared.
		i1_2.e(za.b_2.e(this), null, new LoadFaqsTask(null), 3);
	}
}
