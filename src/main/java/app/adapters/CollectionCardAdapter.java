/*
 * Renders a collection's image slots as cards in three layouts chosen from each WallpaperPager's
 * type: add cards that open an image picker, plain wallpaper cards, and info cards showing a
 * timing label and a numbered name. getItemViewType maps the model type to view type 0, 1 or 2,
 * onCreateViewHolder inflates and wires the matching layout, and onBindViewHolder loads the
 * model's image Uri with Glide, resized to 800 by 800 and center-cropped. Clicks on an add card go
 * through TaggedClickListener kind 0 to the ImagePickerListener, with the card's position. Info
 * cards take their label list from the item count captured when the holder is created.
 */
package app.adapters;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ralvovel.walltime.R;
import com.ralvovel.walltime.components.TextView;
import com.google.android.gms.internal.ads.gn;

import databinding.AddCardBinding;
import app.databinding.ImageCardBinding;
import databinding.InfoCardBinding;
import app.model2.WallpaperPager;
import listeners.ImagePickerListener;

import java.util.AbstractList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CollectionCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * models must be non-null. viewModel may be null here, but onCreateViewHolder requires it as
     * soon as it builds an add card.
     */
    public CollectionCardAdapter(AbstractList models, ImagePickerListener viewModel) {
        super();
        Intrinsics.checkNotNullParameter(models, "models");
        this.models = models;
        this.viewModel = viewModel;
    }

    /**
     * Kept by reference, not copied.
     */
    public final List<WallpaperPager> models;

    /**
     * Handed to every AddCardHolder so that card clicks can open the picker.
     */
    public final ImagePickerListener viewModel;

    @Override
    public final int getItemViewType(int position) {
        // Worked cases: type 3 gives ordinal 2 and view type 1, type 4 gives ordinal 3 and view
        // type 2, and type 1 gives ordinal 0 and view type 0.
        int ordinal = (models.get(position)).type - 1;
        // ordinal 2 shows a wallpaper card, 3 the info card, anything else the add card
        int viewType = 2;
        if (ordinal != 2) {
            if (ordinal != 3) {
                viewType = 0;
            }
        } else {
            viewType = 1;
        }
        return viewType;
    }

    @Override
    public final int getItemCount() {
        return models.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Branches on the view type RecyclerView stored in the holder when it was created: 0 add,
        // 1 wallpaper, 2 info; any other value returns without binding.
        int itemViewType = viewHolder.getItemViewType();
        List<WallpaperPager> list = models;
        if (itemViewType != 0) {
            if (itemViewType != 1) {
                if (itemViewType != 2) {
                    return;
                }
                InfoCardHolder infoCardHolder = (InfoCardHolder) viewHolder;
                WallpaperPager wallpaperPager = list.get(position);
                Intrinsics.checkNotNullParameter(wallpaperPager, "items");
                InfoCardBinding infoBinding = infoCardHolder.binding;
                // The label is read at the holder's binding position in the lazily chosen list; a
                // position beyond that list's end throws IndexOutOfBoundsException.
                infoBinding.timing.setText((CharSequence) ((List) infoCardHolder.labelLazy.getValue()).get(infoCardHolder.getBindingAdapterPosition()));
                View root = infoBinding.root;
                // The shown number is 1-based: position 0 is displayed as 1.
                String string = root.getContext().getString(R.string.add_pack_image_number, String.valueOf(infoCardHolder.getBindingAdapterPosition() + 1));
                infoBinding.name.setText(string);
                ((RequestBuilder) ((RequestBuilder) Glide.with(root.getContext()).load(wallpaperPager.bitmap).diskCacheStrategy(DiskCacheStrategy.ALL)).apply(new RequestOptions().override(800, 800)).centerCrop()).into(infoBinding.image);
                return;
            }
            WallpaperHolder wallpaperHolder = (WallpaperHolder) viewHolder;
            WallpaperPager wallpaperPager2 = list.get(position);
            Intrinsics.checkNotNullParameter(wallpaperPager2, "items");
            ImageCardBinding imageBinding = wallpaperHolder.binding;
            ((RequestBuilder) ((RequestBuilder) Glide.with(imageBinding.root.getContext()).load(wallpaperPager2.bitmap).diskCacheStrategy(DiskCacheStrategy.ALL)).apply(new RequestOptions().override(800, 800)).centerCrop()).into(imageBinding.image);
            return;
        }
        AddCardHolder addCardHolder = (AddCardHolder) viewHolder;
        WallpaperPager wallpaperPager3 = list.get(position);
        Intrinsics.checkNotNullParameter(wallpaperPager3, "items");
        AddCardBinding addBinding = addCardHolder.binding;
        // A fresh listener is set on every bind, so a recycled holder replaces its old one; the
        // position is read when the click happens, not here.
        addBinding.cardView.setOnClickListener(new TaggedClickListener(0, addCardHolder));
        Uri uri = wallpaperPager3.bitmap;
        // With no image the add icon is shown; the other branch hides it before loading the image.
        if (uri == null) {
            addBinding.imageAdd.setVisibility(View.VISIBLE);
        } else {
            addBinding.imageAdd.setVisibility(View.INVISIBLE);
            ((RequestBuilder) ((RequestBuilder) Glide.with(addBinding.rootScreen.getContext()).load(uri).diskCacheStrategy(DiskCacheStrategy.ALL)).apply(new RequestOptions().override(800, 800)).centerCrop()).into(addBinding.imageMain);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // Tracks which child lookup failed, so that the thrown exception names the right id; in
        // the info layout it moves from cardView to image, name and timing as each lookup
        // succeeds.
        int missingId = R.id.image;
        if (viewType != 1) {
            if (viewType != 2) {
                View addView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.add_personal_card_row, recyclerView, false);
                // The add layout's root is itself the CardView, passed both as the binding's root
                // and as its card view.
                CardView cardView = (CardView) addView;
                // Starts at image_add and switches to image_main once image_add is found.
                int addMissingId = R.id.image_add;
                ImageView imageAdd = (ImageView) ViewBindings.findChildViewById(addView, R.id.image_add);
                if (imageAdd != null) {
                    addMissingId = R.id.image_main;
                    ImageView imageMain = (ImageView) ViewBindings.findChildViewById(addView, R.id.image_main);
                    if (imageMain != null) {
                        AddCardBinding addCardBinding = new AddCardBinding(cardView, cardView, imageAdd, imageMain);
                        ImagePickerListener viewModel = this.viewModel;
                        // A null listener fails here, when the first add card is created.
                        Intrinsics.checkNotNull(viewModel);
                        return new AddCardHolder(addCardBinding, viewModel);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(addView.getResources().getResourceName(addMissingId)));
            }
            View infoView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.card_info_save, recyclerView, false);
            // The cardView child is checked only for presence; it is not stored in the binding.
            if (((CardView) ViewBindings.findChildViewById(infoView, R.id.cardView)) != null) {
                ImageView image = (ImageView) ViewBindings.findChildViewById(infoView, R.id.image);
                if (image != null) {
                    missingId = R.id.name;
                    TextView name = (TextView) ViewBindings.findChildViewById(infoView, R.id.name);
                    if (name != null) {
                        missingId = R.id.timing;
                        TextView timing = (TextView) ViewBindings.findChildViewById(infoView, R.id.timing);
                        if (timing != null) {
                            InfoCardBinding infoCardBinding = new InfoCardBinding((RelativeLayout) infoView, image, name, timing);
                            // The count is captured when the holder is created, so a holder reused
                            // after items are added or removed keeps the old count and its labels.
                            int size = models.size();
                            return new InfoCardHolder(infoCardBinding, size);
                        }
                    }
                }
            } else {
                missingId = R.id.cardView;
            }
            throw new NullPointerException("Missing required view with ID: ".concat(infoView.getResources().getResourceName(missingId)));
        }
        View wallpaperView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.card_wallpaper_row, recyclerView, false);
        ImageView wallpaperImage = (ImageView) ViewBindings.findChildViewById(wallpaperView, R.id.image);
        if (wallpaperImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(wallpaperView.getResources().getResourceName(R.id.image)));
        }
        // The wallpaper layout's root is cast to CardView and becomes the binding root.
        CardView wallpaperCard = (CardView) wallpaperView;
        return new WallpaperHolder(new ImageCardBinding(wallpaperCard, wallpaperImage));
    }

    /**
     * Holds the binding for the plain wallpaper card, whose only child view is the image.
     */
    public static final class WallpaperHolder extends RecyclerView.ViewHolder {

        public final ImageCardBinding binding;

        public WallpaperHolder(ImageCardBinding imageCardBinding) {
            super(imageCardBinding.root);
            binding = imageCardBinding;
        }
    }

    public static final class InfoCardHolder extends RecyclerView.ViewHolder {
        /**
         * count is the model list size at creation, and it decides which label array the lazy
         * value returns.
         */
        public InfoCardHolder(InfoCardBinding infoCardBinding, int count) {
            super(infoCardBinding.root);
            this.binding = infoCardBinding;
            this.count = count;
            // Timing labels depend on the number of images in the collection
            labelLazy = LazyKt.lazy(new Function0<Object>() {
                @Override
                public Object invoke() {
                    // A count of 4 selects gn.z, 6 selects gn.y, 8 selects gn.x, and any other
                    // count selects gn.A; the list is built on first access and then reused.
                    int size = InfoCardHolder.this.count;
                    return size != 4 ? size != 6 ? size != 8 ? ArraysKt.asList(gn.A) : ArraysKt.asList(gn.x) : ArraysKt.asList(gn.y) : ArraysKt.asList(gn.z);
                }
            });
        }

        public final int count;

        public final InfoCardBinding binding;

        /**
         * Raw Lazy whose value is a List indexed by adapter position in onBindViewHolder.
         */
        public final Lazy labelLazy;
    }

    public static final class AddCardHolder extends RecyclerView.ViewHolder {
        /**
         * Keeps the listener so that TaggedClickListener can call openImagePicker with this
         * holder's position.
         */
        public AddCardHolder(AddCardBinding addCardBinding, ImagePickerListener viewModel) {
            super(addCardBinding.rootScreen);
            this.binding = addCardBinding;
            this.viewModel = viewModel;
        }

        public final AddCardBinding binding;

        public final ImagePickerListener viewModel;
    }
}
