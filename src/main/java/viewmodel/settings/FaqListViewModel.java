/*
 * Supplies the FAQ screen with a fixed list of ten entries, built once by a coroutine that the
 * constructor starts in the view model's scope. The list goes into faqsLiveData, and faqs is the
 * same object under a raw type, so observers of either one see it. Each entry pairs a title string
 * resource with the subtitle resource of the same number.
 */
package viewmodel.settings;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;

import app.model2.Faq;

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

public final class FaqListViewModel extends ViewModel {

	public final MutableLiveData<List<Faq>> faqsLiveData;
	public final MutableLiveData faqs;

	public FaqListViewModel() {
		MutableLiveData<List<Faq>> faqsLiveData = new MutableLiveData<>();
		this.faqsLiveData = faqsLiveData;
		this.faqs = this.faqsLiveData;

		// Fills the FAQ list in the view model's scope
		@DebugMetadata(
				c = "com.ralvovel.walltime.viewmodels.settings.FaqListViewModel$1",
				f = "FaqListViewModel.kt",
				l = {},
				m = "invokeSuspend")
		final class LoadFaqsTask extends SuspendLambda implements Function2<Object, Object, Object> {
			@Override
			public final Object invoke(Object scope, Object completion) {
				// Builds a fresh task through create for this completion, then runs its body with
				// Unit as the start value.
				return ((LoadFaqsTask) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
			}

			@Override
			public final Object invokeSuspend(Object $result) {
				// Rethrows a failed start value, so no list is published in that case.
				ResultKt.throwOnFailure($result);
				MutableLiveData<List<Faq>> faqsData = FaqListViewModel.this.faqsLiveData;
				// The order of the adds below is the order of the entries: title1 with subtitle1
				// first, through title10 with subtitle10 last.
				ArrayList<Faq> list = new ArrayList<>();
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
				// setValue runs on the main thread here, as it requires, and replaces any earlier
				// value.
				faqsData.setValue(list);
				return Unit.INSTANCE;
			}

			public LoadFaqsTask(Continuation<? super LoadFaqsTask> completion) {
				// Arity 2 covers the scope and the completion.
				super(2, (Continuation) completion);
			}

			@Override
			public final Continuation<Unit> create(Object value, Continuation<?> completion) {
				return (Continuation<Unit>) (Continuation) new LoadFaqsTask((Continuation) completion);
			}
		}
		// The task runs in viewModelScope and is cancelled if the view model is cleared before it
		// finishes.
		BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadFaqsTask(null));
	}
}
