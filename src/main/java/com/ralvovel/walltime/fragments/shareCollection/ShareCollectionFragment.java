/*
 * Runs a six-page publishing wizard whose current step is kept in stepState. Every change of that
 * value runs showStep, which moves the pager and decides which buttons show and what the next
 * button does. Swiping is disabled, so the pager moves only when stepState is set. binding and
 * pager are valid only between onCreateView and onDestroyView. A send still running when the view
 * is destroyed is cancelled there.
 */
package com.ralvovel.walltime.fragments.shareCollection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavArgsLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.storage.UploadTask;
import com.ralvovel.walltime.R;
import com.ralvovel.walltime.components.TextView;

import app.adapters.ShareAuthorClickListener;
import app.databinding.FragmentShareCollectionBinding;
import app.listeners.ActionClickListener;
import app.listeners.FragmentClickListener;
import app.listeners.PromoQrClickListener;
import app.listeners.QrErrorClickListener;
import app.listeners.RatingClickListener;
import app.util.NavigationHelper;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import sharecollection.ShareCollectionViewModel;

/**
 * Publishing a personal pack for moderation, step by step: what publishing is (0), whose pictures
 * may be sent (1), how moderation works (2), the author's name (3), sending the archive (4, see
 * ActionClickListener case 4) and done (5). stepState holds the step; the pager shows its page.
 */
public final class ShareCollectionFragment extends Fragment {
    /**
     * The named steps double as case labels in showStep; steps 1 and 2 appear there as bare
     * numbers.
     */
    public static final int INITIAL_STEP = 0;
    public static final int STEP_AUTHOR = 3;
    public static final int STEP_UPLOAD = 4;
    public static final int STEP_SENT = 5;

    /**
     * TITLES and TEXTS are read at the same position, so each needs one entry per step.
     * TITLES.length sets the page count.
     */
    private static final int[] TITLES = {
            R.string.share_collection_step0_title, R.string.share_collection_step1_title,
            R.string.share_collection_step2_title, R.string.share_collection_step3_title,
            R.string.share_collection_step4_title, R.string.share_collection_step5_title};
    private static final int[] TEXTS = {
            R.string.share_collection_step0_text, R.string.share_collection_step1_text,
            R.string.share_collection_step2_text, R.string.share_collection_step3_text,
            R.string.share_collection_step4_text, R.string.share_collection_step5_text};

    public FragmentShareCollectionBinding binding;
    public androidx.viewpager2.widget.ViewPager2 pager;
    /**
     * Starts at step 0. Being a field of the fragment, it outlives the view, so a re-created view
     * reopens on the last step set.
     */
    public final MutableLiveData<Integer> stepState = new MutableLiveData<>(INITIAL_STEP);
    /**
     * The arguments are read only on the first getValue call, in onViewCreated, so they need not
     * be present when the fragment is constructed.
     */
    public final Lazy viewModel = new NavArgsLazy<>(
            Reflection.getOrCreateKotlinClass(ShareCollectionViewModel.class), this::requireArguments);
    public String authorName;
    /**
     * Once this is set, showStep treats a send as under way and hides the previous and upload
     * buttons.
     */
    public UploadTask pendingJob;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Not attached to the container here; the fragment framework adds the returned root
        // itself.
        binding = FragmentShareCollectionBinding.inflate(inflater, container, false);
        pager = binding.pager;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.name.setText(((ShareCollectionViewModel) viewModel.getValue()).collection.getText());
        // With swiping off, the page can change only through setCurrentItem in showStep.
        pager.setUserInputEnabled(false);
        pager.setAdapter(new StepAdapter());
        binding.back.setOnClickListener(v -> NavigationHelper.findNavController(this).popBackStack());
        binding.uploadButton.setOnClickListener(new ActionClickListener(4, this));
        // Observing with the view's lifecycle delivers the current step at once and stops delivery
        // when the view is destroyed.
        stepState.observe(getViewLifecycleOwner(), this::showStep);
    }

    private void showStep(Integer step) {
        // Skips a step delivered while no view exists.
        if (binding == null) {
            return;
        }
        // false jumps straight to the page with no scroll animation.
        pager.setCurrentItem(step, false);
        binding.author.root.setVisibility(step == STEP_AUTHOR ? View.VISIBLE : View.GONE);
        boolean uploading = pendingJob != null;
        // For example, step 3 with no send shows the previous button. Step 0, step 5, or any step
        // once pendingJob is set hides it.
        binding.previousButton.setVisibility(step > INITIAL_STEP && step < STEP_SENT && !uploading ? View.VISIBLE : View.GONE);
        // On step 4 the upload button takes the place of next, and on step 5 next is labelled
        // "done".
        binding.nextButton.setVisibility(step != STEP_UPLOAD ? View.VISIBLE : View.GONE);
        binding.uploadButton.setVisibility(step == STEP_UPLOAD && !uploading ? View.VISIBLE : View.GONE);
        binding.nextButton.setText(step == STEP_SENT ? R.string.share_collection_done : R.string.share_collection_next);
        binding.previousButton.setOnClickListener(new PromoQrClickListener(2, this));
        // Steps 4 and 5 fall to default. On step 4 the next button is hidden, so in practice only
        // step 5's "done" pops back.
        switch (step) {
            case INITIAL_STEP:
                binding.nextButton.setOnClickListener(new QrErrorClickListener(1, this));
                break;
            case 1:
                binding.nextButton.setOnClickListener(new FragmentClickListener(2, this));
                break;
            case 2:
                binding.nextButton.setOnClickListener(new RatingClickListener(1, this));
                break;
            case STEP_AUTHOR:
                // The author step's handler also receives the author input section of the binding.
                binding.nextButton.setOnClickListener(new ShareAuthorClickListener(binding.author, 1, this));
                break;
            default:
                binding.nextButton.setOnClickListener(v -> NavigationHelper.findNavController(this).popBackStack());
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // A send still running when the view goes away is cancelled, so its listeners find no
        // stale views.
        if (pendingJob != null && !pendingJob.isComplete()) {
            // Cancels only a send that has not completed yet.
            pendingJob.cancel();
        }
        // Clearing binding and pager lets the view tree be released and makes showStep return
        // early.
        binding = null;
        pager = null;
        super.onDestroyView();
    }

    /** One page per step: its title and text. */
    private final class StepAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View page = LayoutInflater.from(parent.getContext()).inflate(R.layout.share_collection_page, parent, false);
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract. The text
            // views are looked up again on each bind.
            return new RecyclerView.ViewHolder(page) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView.findViewById(R.id.title)).setText(TITLES[position]);
            ((TextView) holder.itemView.findViewById(R.id.subtitle)).setText(TEXTS[position]);
        }

        @Override
        public int getItemCount() {
            // One page per entry of TITLES, which is six pages for steps 0 to 5.
            return TITLES.length;
        }
    }
}
