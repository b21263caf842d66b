/*
 * Builds a custom pack: one pager page per time slot of a WallCollection received in the
 * arguments, each slot waiting for a picked image. onViewCreated reads the collection, chooses the
 * label set for its time value, fills an empty collection with blank items and sets up the pager,
 * indicator and time label so that a page change updates all three. onActivityResult stores the
 * image picked for pendingSlot, rebuilds the adapter and moves to the next empty slot. The
 * complete button becomes visible only once every item has a URI.
 */
package com.ralvovel.walltime.Fragments;

import a4.AddPackBackObserver;
import a4.PageTransformerHolder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import b4.AppSettings;

import com.ralvovel.walltime.Components.CustomButton;
import com.ralvovel.walltime.Components.CustomTextView;
import com.ralvovel.walltime.R;
import com.rd.PageIndicatorView;

import t3.CompleteClickListener;
import t3.WallPagerAdapter;

import v3.WallObjectPresenter;

import w3.TimeLabels;
import w3.WallCollection;
import w3.WallItem;

import x3.WallObject;

import z3.FontStyle;

/**
 * Implements ViewFactory so the time switcher can ask makeView for the text views it displays.
 */
public class AddCustomPackFragment extends Fragment implements ViewSwitcher.ViewFactory {

    public Context context;

    public WallCollection collection;
    public ViewPager2 pager;
    public TextSwitcher timeSwitcher;
    public CustomButton completeButton;
    public CustomButton notActiveButton;
    public String[] timeLabels;
    public WallObjectPresenter presenter;
    public PageIndicatorView pageIndicator;

    // Index of the item that receives the next picked image
    public static int pendingSlot = -1;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The collection arrives under the key "collection", the same key ChooseTimeFragment uses
        // for its new WallCollection.
        if (this.t != null) collection = this.t.getParcelable("collection");
        presenter = new WallObjectPresenter(context, this.t != null ? (WallObject) this.t.getParcelable("object") : null);
        pager = view.findViewById(R.id.pager_wall);
        timeSwitcher = view.findViewById(R.id.wall_time);
        completeButton = view.findViewById(R.id.wall_complete);
        notActiveButton = view.findViewById(R.id.wall_not_active);
        pageIndicator = view.findViewById(R.id.pageIndicatorView);

        Animation andAnimIn = AnimationUtils.loadAnimation(context, R.anim.layout_alpha_in);
        Animation andAnimOut = AnimationUtils.loadAnimation(context, R.anim.layout_alpha_out);

        timeSwitcher.setInAnimation(andAnimIn);
        timeSwitcher.setOutAnimation(andAnimOut);

        // Only the four times offered on the choose-time screen have label sets; any other value
        // leaves timeLabels null.
        switch (collection.time) {
            case 3:
                timeLabels = TimeLabels.LABELS_3;
                break;
            case 4:
                timeLabels = TimeLabels.LABELS_4;
                break;
            case 6:
                timeLabels = TimeLabels.LABELS_6;
                break;
            case 8:
                timeLabels = TimeLabels.LABELS_8;
                break;
        }
        // For a collection that already has items, each item visited gets state 7 and the scan
        // stops at the first item with no URI. allFilled therefore stays true only when every item
        // has an image.
        if (!collection.items.isEmpty()) {
            boolean allFilled = true;
            for (WallItem item : collection.items) {
                item.state = 7;
                if (item.uri == null) {
                    allFilled = false;
                    break;
                }
            }
            if (allFilled) {
                notActiveButton.setVisibility(View.INVISIBLE);
                completeButton.setVisibility(View.VISIBLE);
            } else {
                notActiveButton.setVisibility(View.VISIBLE);
                completeButton.setVisibility(View.INVISIBLE);
            }
        } else {
            // One empty item per time label
            for (String label : timeLabels) {
                // The label itself is not used; the loop only makes the item count equal the label
                // count, which the page callback depends on when it indexes timeLabels by
                // position.
                collection.items.addLast(new WallItem(null, 7));
            }
        }
        WallPagerAdapter adapter = new WallPagerAdapter(collection.items, context);

        pager.setAdapter(adapter);

        // The padding, with clipping turned off, lets neighbouring pages show at the edges, and an
        // offscreen limit of 8 keeps up to eight pages attached on each side.
        pager.setPadding(60, 60, 60, 60);
        pager.setClipToPadding(false);
        pager.setClipChildren(false);
        pager.setOffscreenPageLimit(8);
        // A ViewPager2's first child is its internal RecyclerView; turning off its overscroll
        // removes the edge glow.
        pager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);

        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        // Pages are spaced 40 pixels apart, and PageTransformerHolder.INSTANCE runs after that as
        // the second transformer.
        compositePageTransformer.a.add(new MarginPageTransformer(40));
        compositePageTransformer.a.add(PageTransformerHolder.INSTANCE);
        pager.setPageTransformer(compositePageTransformer);

        // Set only after timeLabels is chosen, because setting the factory makes the switcher call
        // makeView, which reads timeLabels[0].
        timeSwitcher.setFactory(this);
        pageIndicator.setCount(collection.items.size());
        pageIndicator.setSelection(0);
        pageIndicator.setRadius(4);

        // Back navigation callback
        q0().u.a(Q(), new AddPackBackObserver(this, true));

        // For each page position passed to this callback, the label, the indicator and an optional
        // 10 ms vibration follow. timeLabels needs an entry for every position; for example, page
        // 5 needs a sixth label.
        pager.q.a.add(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void c(int position) {
                timeSwitcher.setText(timeLabels[position]);
                pageIndicator.setSelection(position);
                if (AppSettings.vibrationEnabled)
                    ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(10);
            }
        });

        completeButton.setOnClickListener(new CompleteClickListener(this));
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = x();
        return inflater.inflate(R.layout.add_custom_wall, container, false);
    }
    @SuppressLint("WrongConstant")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        // Handles only request code 1 with RESULT_OK; any other result leaves the collection and
        // the pager unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Uri pickedUri = resultData.getData();
            int takeFlags = resultData.getFlags();
            // Keeps only the read-grant bit and persists that grant, so the picked URI stays
            // readable after the app or the device restarts.
            takeFlags &= Intent.FLAG_GRANT_READ_URI_PERMISSION;
            context.getApplicationContext().getContentResolver().takePersistableUriPermission(pickedUri, takeFlags);
            // Writes at pendingSlot, so pendingSlot has to hold an index inside the list; its
            // starting value of -1 would make set throw.
            collection.items.set(pendingSlot, new WallItem(pickedUri, 7));
            // A fresh adapter is built over the updated list, and the pager's clipping and
            // offscreen settings are applied again.
            WallPagerAdapter adapter = new WallPagerAdapter(collection.items, context);

            pager.setAdapter(adapter);

            pager.setClipToPadding(false);
            pager.setClipChildren(false);
            pager.setOffscreenPageLimit(8);

            // Jump to the first item still missing an image
            boolean allFilled = true;
            for (WallItem item : collection.items) {
                if (item.uri == null) {
                    allFilled = false;
                    pager.d(collection.items.indexOf(item), true);
                    break;
                }
            }
            // Once every item has a URI, the complete button takes the place of the inactive one;
            // nothing in this method hides it again.
            if (allFilled) {
                notActiveButton.setVisibility(View.INVISIBLE);
                completeButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Called by the TextSwitcher for each child view it needs. Each child starts out showing the
     * first label in white, 30 sp, end-aligned and semi-bold.
     */
    @Override
    public View makeView() {
        CustomTextView textView = new CustomTextView(context);
        textView.setText(timeLabels[0]);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(30);
        textView.setGravity(Gravity.END);
        textView.setFont(FontStyle.SEMI_BOLD);

        return textView;
    }
}
