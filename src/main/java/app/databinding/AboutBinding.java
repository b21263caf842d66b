/*
 * Binds the about-settings layout to an AboutViewModel stored in mLinks and routes the layout's
 * link buttons to that model. The constructor has mapBindings collect the layout's views into an
 * index-ordered array and hands them to the base binding. A dirty-flag word records pending work:
 * bit 0x2 is the full pass and bit 0x1 a new view model. executeBindings, scheduled through
 * requestRebind, takes the flags under the lock and, on the 0x2 pass only, attaches the click
 * callbacks and sets the version text. Each ClickCallback carries a source id that
 * _internalCallbackOnClick turns into a button and a URL string resource, then passes the URL to
 * the model's openUri.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.components.TextView;
import com.ralvovel.walltime.components.buttons.ButtonSubtitleView;
import com.ralvovel.walltime.components.buttons.ButtonView;
import com.ralvovel.walltime.components.buttons.ImageButtonView;
import com.ralvovel.walltime.components.settings.SettingBackView;
import com.google.android.material.chip.ChipGroup;

import callback.ClickCallback;
import viewmodel.settings.AboutViewModel;

public final class AboutBinding extends databinding.SettingAboutBinding
  implements ClickCallback.Listener {
  /**
   * Maps the ids of views that carry no binding expression to their slots in the bindings array;
   * these fill slots 6 to 13, after the tagged views in slots 0 to 5.
   */
  public static final SparseIntArray sViewsWithIds;

  public final ClickCallback donateClick;

  /**
   * Starts at -1 so that every bit is set until the constructor narrows it to 0x2; it is read and
   * written only while this object's lock is held.
   */
  public long mDirtyFlags = -1L;

  public final ClickCallback siteClick;

  public final ClickCallback telegramClick;

  public final ClickCallback versionClick;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 6);
    sViewsWithIds.put(R.id.header, 7);
    sViewsWithIds.put(R.id.headerContent, 8);
    sViewsWithIds.put(R.id.headerDesc, 9);
    sViewsWithIds.put(R.id.google, 10);
    sViewsWithIds.put(R.id.titleLng, 11);
    sViewsWithIds.put(R.id.developerList, 12);
    sViewsWithIds.put(R.id.assistants, 13);
  }

  public AboutBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, collectViews(root));
  }

  // Gathers the layout's views into the array handed to the base binding
  private static Object[] collectViews(View root) {
    // 14 is the array length: the six tagged views in slots 0 to 5 plus the eight mapped ids in
    // slots 6 to 13, so adding a view to either group means raising this count.
    Object[] bindings = mapBindings(null, root, 14, null, sViewsWithIds);
    return bindings;
  }

  private AboutBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast fixes the type expected in one slot, so a view whose type changes in the layout
    // fails here with a ClassCastException.
    super(bindingComponent, root
        , (ChipGroup) bindings[13]
        , (RecyclerView) bindings[12]
        , (ButtonSubtitleView) bindings[5]
        , (ButtonView) bindings[10]
        , (ImageButtonView) bindings[2]
        , (ImageButtonView) bindings[3]
        , (SettingBackView) bindings[6]
        , (TextView) bindings[1]
        , (ImageButtonView) bindings[4]
        );
    // The tags used to locate these views are cleared once the views are found; the root instead
    // gets this binding under R.id.dataBinding so the binding can be fetched from the view.
    this.donateButton.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.siteButton.setTag(null);
    this.telegramButton.setTag(null);
    this.versionText.setTag(null);
    this.vkButton.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    this.versionClick = new ClickCallback(this, 3);
    this.donateClick = new ClickCallback(this, 4);
    this.siteClick = new ClickCallback(this, 1);
    this.telegramClick = new ClickCallback(this, 2);
    // Sets only the 0x2 bit so the first executeBindings wires the listeners and the version text;
    // the 0x1 bit is set later by setLinks.
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  /**
   * Overwrites the flags with 0x2 instead of OR-ing, so a pending 0x1 is dropped; executeBindings
   * never tests that bit.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // 3 is the id of the "links" variable, the one setLinks announces.
    if (3 == variableId) {
        setLinks((AboutViewModel) variable);
        return true;
    }
    return false;
  }

  /**
   * True while any dirty bit is set, so a call after setLinks or invalidateAll reports work until
   * executeBindings clears the flags.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * The model is stored before the flag is raised and is read only at click time, not in
   * executeBindings, so clicks pick up the new model at once; a null model makes each click return
   * without action.
   */
  @Override
  public final void setLinks(AboutViewModel Links) {
    this.mLinks = Links;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    requestRebind();
  }

  /**
   * No observable fields are registered, so no field change ever marks this binding dirty.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // The flags are copied and cleared under the lock, so a flag set while binding runs starts a
    // new pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String versionTextVersionApp = null;

    if ((dirtyFlags & 0x2L) != 0) {
        this.donateButton.setOnClickListener(this.donateClick);
        this.siteButton.setOnClickListener(this.siteClick);
        this.telegramButton.setOnClickListener(this.telegramClick);
        // The version_app string is formatted with the literal "1.7" as its argument and read from
        // versionText's own resources.
        versionTextVersionApp = this.versionText.getResources().getString(R.string.version_app, "1.7");
        TextViewBindingAdapter.setText(this.versionText, versionTextVersionApp);
        // versionClick carries source id 3, which the click handler resolves to the vk_url string.
        this.vkButton.setOnClickListener(this.versionClick);
    }
  }

  /**
   * Reads mLinks again on each click and returns without action when it is null or when the source
   * id is not 1 to 4. Otherwise the URL comes from the clicked button's resources; for example, id
   * 1 reads site_url from siteButton and passes it to openUri.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId) {
    AboutViewModel viewModel;
    Resources resources;
    int urlId;

    switch(sourceId) {
      case 4: {
        viewModel = mLinks;
        if (viewModel == null) {
            return;
        }
        resources = this.donateButton.getResources();
        urlId = R.string.donate_url;
        break;
      }
      case 1: {
        viewModel = mLinks;
        if (viewModel == null) {
            return;
        }
        resources = this.siteButton.getResources();
        urlId = R.string.site_url;
        break;
      }
      case 2: {
        viewModel = mLinks;
        if (viewModel == null) {
            return;
        }
        resources = this.telegramButton.getResources();
        urlId = R.string.telegram_url;
        break;
      }
      case 3: {
        viewModel = mLinks;
        if (viewModel == null) {
            return;
        }
        resources = this.vkButton.getResources();
        urlId = R.string.vk_url;
        break;
      }
      default:
        return;
    }
    // Reached only with a non-null model and an assigned urlId, because every other path has
    // already returned.
    viewModel.openUri(resources.getString(urlId));
  }
}
