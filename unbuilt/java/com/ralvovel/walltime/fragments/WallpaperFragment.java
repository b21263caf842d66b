/*
 * Shows a single wallpaper pack. The WallObject stored under "object" in t is read, then the image
 * files in its folder are listed, sorted and paged through a ViewPager2. A page indicator and an
 * animated time label follow the current page. The number of files picks the time labels and the
 * timing text. onUpdateFragment, reached with UPDATE_FRAGMENT through the PackFileLoader listener,
 * leaves this screen for the library or the main screen. onWallpaperStarted switches the button
 * and edit card to the active look without rebuilding the view.
 */
package com.ralvovel.walltime.Fragments;

import callbacks.WallStateObserver;
import callbacks.ZoomPageTransformer;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import common.AppSettings;
import common.FragmentUpdateListener;
import common.WallpaperStartListener;

import com.ralvovel.walltime.Components.CustomButton;
import com.ralvovel.walltime.Components.CustomTextView;
import com.ralvovel.walltime.R;
import com.rd.PageIndicatorView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import adapters.CompleteClickListener;
import adapters.EditClickListener;
import adapters.FragmentClickListener;
import adapters.WallPagerAdapter;

import helpers.CarouselHelper;
import helpers.PackFileLoader;
import helpers.WallpaperAdapter;

import models.TimeLabels;
import models.WallItem;

import data.WallObject;

import enums.FontStyle;
import enums.WallAction;
import enums.ButtonType;

public class WallpaperFragment extends Fragment implements ViewSwitcher.ViewFactory, FragmentUpdateListener, WallpaperStartListener {

    /**
     * Filled once in onViewCreated from the pack folder; the same list instance is handed to
     * WallPagerAdapter.
     */
    public final List<WallItem> wallpapers = new ArrayList<>();
    /**
     * Stays null unless the folder holds 3, 4, 6 or 8 files, and every reader checks for null.
     */
    public String[] timeLabels = null;
    public WallObject pack;
    public WallpaperAdapter wallpaperAdapter;
    public PackFileLoader packFileLoader;
    public RelativeLayout deleteLayout;
    public CarouselHelper carouselHelper;
    public TextSwitcher timeSwitcher;
    public CustomButton wallButton;
    public ViewPager2 wallPager;
    public PageIndicatorView pageIndicator;
    public CustomTextView packNameText, timingText;
    public Context context;
    public CardView editCard;
    /**
     * Chooses the navigation target in onUpdateFragment.
     */
    public boolean fromLibrary;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // If t is null the whole setup is skipped and no views or listeners are bound.
        if (t != null) {
            pack = t.getParcelable("object");
            fromLibrary = t.getBoolean("adapterLibrary", false);
            wallButton = view.findViewById(R.id.wall_button);
            editCard = view.findViewById(R.id.wall_edit);
            wallPager = view.findViewById(R.id.pager_wall);
            pageIndicator = view.findViewById(R.id.pageIndicatorView);
            timeSwitcher = view.findViewById(R.id.wall_time);
            packNameText = view.findViewById(R.id.name_pack);
            deleteLayout = view.findViewById(R.id.delete);
            timingText = view.findViewById(R.id.timing_pack);
            CustomTextView source = view.findViewById(R.id.source_link);

            CustomTextView sourceTitle = view.findViewById(R.id.source_title);
            // The source block is shown only when the pack has a source title; otherwise it is
            // hidden and the action block gets its margins from four dimension resources.
            if (pack.sourceTitle != null) {
                sourceTitle.setText(context.getResources().getString(R.string.wallpack_source, pack.sourceTitle));
                source.setText(pack.sourceLink);
            } else {
                view.findViewById(R.id.source_block).setVisibility(View.GONE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.findViewById(R.id.action_block).getLayoutParams();
                params.setMargins((int) context.getResources().getDimension(R.dimen.action_block_start_end),
                        (int) context.getResources().getDimension(R.dimen.action_block_top),
                        (int) context.getResources().getDimension(R.dimen.action_block_start_end),
                        (int) context.getResources().getDimension(R.dimen.action_block_bottom));
                view.findViewById(R.id.action_block).setLayoutParams(params);
            }
            Animation in = AnimationUtils.loadAnimation(context, R.anim.layout_alpha_in);
            Animation out = AnimationUtils.loadAnimation(context, R.anim.layout_alpha_out);
            timeSwitcher.setInAnimation(in);
            timeSwitcher.setOutAnimation(out);


            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            wallpaperAdapter = new WallpaperAdapter(context, pack, display.getWidth(), this, Q());
            // Built with UPDATE_FRAGMENT and this fragment as listener, matching the only action
            // onUpdateFragment responds to.
            packFileLoader = new PackFileLoader(context, pack.folderPath, WallAction.UPDATE_FRAGMENT, this);
            carouselHelper = new CarouselHelper(context, wallpaperAdapter);

            q0().u.a(Q(), new WallStateObserver(this, true));

            // listFiles returns null when the path is not a readable directory; the early return
            // then leaves the name, button, pager and listeners unset.
            File[] filesArray = new File(pack.folderPath).listFiles();
            if (filesArray == null)
                return;
            if (filesArray.length > 0) {
                // In every case the number put into the timing text times the file count is 24,
                // e.g. 6 files give 4 and 8 files give 3. Any other count leaves timeLabels null
                // and the timing text unchanged.
                switch (filesArray.length) {
                    case 3:
                        timeLabels = TimeLabels.TIMES_3;
                        timingText.setText(getString(R.string.pack_time_ov, String.valueOf(8)));
                        break;
                    case 4:
                        timeLabels = TimeLabels.TIMES_4;
                        timingText.setText(getString(R.string.pack_time_ov, String.valueOf(6)));
                        break;
                    case 6:
                        timeLabels = TimeLabels.TIMES_6;
                        timingText.setText(getString(R.string.pack_time_a, String.valueOf(4)));
                        break;
                    case 8:
                        timeLabels = TimeLabels.TIMES_8;
                        timingText.setText(getString(R.string.pack_time_a, String.valueOf(3)));
                        break;
                }

                for (File file : filesArray) {
                    // listFiles returns files in no guaranteed order, so the list is sorted with
                    // WallItem.ByOrder after all items are added.
                    wallpapers.add(new WallItem(Uri.fromFile(file), 8));
                }
                wallpapers.sort(new WallItem.ByOrder());
            }
            packNameText.setText(pack.name);
            if (pack.active) {
                wallButton.setButtonType(ButtonType.RED);
                wallButton.setText(context.getText(R.string.stop_walltime));
            } else {
                wallButton.setButtonType(ButtonType.WHITE);
                wallButton.setText(context.getText(R.string.start_walltime));
            }
            // Visibility is reset to visible first, so only the time types checked below hide the
            // card.
            editCard.setVisibility(View.VISIBLE);
            if (pack.timeType == 2 || pack.timeType == 1)
                // hide edit button
                editCard.setVisibility(View.GONE);

            timeSwitcher.setFactory(this);
            wallPager.setAdapter(new WallPagerAdapter(wallpapers, context));
            // With 80 px padding on each side and clipping turned off, neighbouring pages stay
            // visible at the edges.
            wallPager.setPadding(80, 80, 80, 80);
            int offsetPx = 40;

            wallPager.setClipToPadding(false);
            wallPager.setClipChildren(false);
            // Keeps up to four pages on each side laid out, so neighbours are ready as they scroll
            // into view.
            wallPager.setOffscreenPageLimit(4);

            // The ViewPager2's first child is its internal RecyclerView; turning off overscroll
            // removes the edge glow.
            View child = wallPager.getChildAt(0);
            child.setOverScrollMode(View.OVER_SCROLL_NEVER);

            CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
            // Transformers run in list order: the 40 px margin is applied first, then the zoom.
            compositePageTransformer.a.add(new MarginPageTransformer(offsetPx));

            compositePageTransformer.a.add(ZoomPageTransformer.INSTANCE);
            wallPager.setPageTransformer(compositePageTransformer);

            // Indicator count matches the number of pages, starting on the first one.
            pageIndicator.setCount(wallpapers.size());
            pageIndicator.setSelection(0);
            pageIndicator.setRadius(4);

            wallPager.q.a.add(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void c(int position) {
                    pageIndicator.setSelection(position);
                    // position indexes timeLabels directly, so the chosen label array needs at
                    // least one entry per page.
                    timeSwitcher.setText(timeLabels != null ? timeLabels[position] : null);

                    // Each page change vibrates for 10 ms when the vibration setting is on.
                    if (AppSettings.vibrator) {
                        ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE))
                                .vibrate(10);
                    }
                }
            });
            wallButton.setOnClickListener(new CompleteClickListener(this));

            deleteLayout.setOnClickListener(new FragmentClickListener(this));

            // The edit listener gets the raw filesArray in listing order, not the sorted
            // wallpapers list.
            editCard.setOnClickListener(new EditClickListener(this, filesArray));
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = x();
        return inflater.inflate(R.layout.wallpaper, container, false);
    }

    @Override
    public View makeView() {
        CustomTextView customTextView = new CustomTextView(context);
        // Called by the switcher for each of its views; it starts with the first label, or no text
        // when there are no labels.
        customTextView.setText(timeLabels != null && timeLabels.length > 0 ? timeLabels[0] : null);
        customTextView.setTextColor(Color.WHITE);
        customTextView.setTextSize(30);
        customTextView.setFont(FontStyle.SEMI_BOLD);
        customTextView.setGravity(Gravity.END | Gravity.RIGHT);
        return customTextView;
    }

    @Override
    public void onUpdateFragment(WallAction action) {
        if (action == WallAction.UPDATE_FRAGMENT) {
            // Only UPDATE_FRAGMENT is handled. After f is called twice on the controller,
            // navigation goes to the library when the screen came from it, otherwise to the main
            // screen, with alpha in and out animations.
            NavHostFragment.findNavController(this).f();
            NavHostFragment.findNavController(this).f();
            NavOptions navOptions = new NavOptions(false, -1,
                    false, R.anim.layout_alpha_in,
                    R.anim.layout_alpha_out, R.anim.layout_alpha_in,
                    R.anim.layout_alpha_out);
            if (fromLibrary)
                NavHostFragment.findNavController(this).navigate(R.id.libraryFragment, null, navOptions);
            else
                NavHostFragment.findNavController(this).navigate(R.id.mainScreenFragment, null, navOptions);
        }
    }

    @Override
    public void onWallpaperStarted(WallAction action) {
        // Updates the pack in memory and repeats the active branch of onViewCreated, keeping the
        // edit card hidden for time types 1 and 2.
        pack.active = true;
        wallButton.setButtonType(ButtonType.RED);
        wallButton.setText(context.getText(R.string.stop_walltime));
        if (pack.timeType == 2 || pack.timeType == 1)
            editCard.setVisibility(View.GONE);
        else
            editCard.setVisibility(View.VISIBLE);
    }


}
