/*
 * Binds a ChooseTimeViewModel's current page to a panel of four groups and turns card clicks into
 * page selections. dirtyFlags carries three bits: 1 when the observed page LiveData changes, 2
 * when setViewModel runs, and 4 only from the constructor. u takes and clears the flags, keeps
 * listener slot 0 on the model's page LiveData and reads its Integer value. It then passes that
 * value, with each group's own number (8, 6, 4 or 3), to the a_2 calls for rows, cards, icons,
 * labels, values and subtexts. Clicks arrive through four ClickCallback objects, and
 * onClickCallback sends the matching number to selectPage.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.a_2;
import androidx.databinding.h_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.j0_2;

import app.viewmodel.ChooseTimeViewModel;
import callback.ClickCallback;
import com.ralvovel.walltime.R;
import com.ralvovel.walltime.components.TextView;
import com.ralvovel.walltime.components.buttons.ButtonView;

@SuppressWarnings("unchecked")
public final class PanelBindingImpl extends PanelBinding implements ClickCallback.Listener {
    /**
     * Three views are located by id, at slots 25, 26 and 27 of the 28-slot bindings array.
     */
    public static final SparseIntArray viewIdToIndex;

    /**
     * Each callback carries its source id, 1 to 4, for the first to fourth card, and reports to
     * onClickCallback.
     */
    public final ClickCallback clickCallback1;

    public final ClickCallback clickCallback2;

    public final ClickCallback clickCallback3;

    public final ClickCallback clickCallback4;

    public long dirtyFlags;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.title1, 25);
        viewIdToIndex.put(R.id.title2, 26);
        viewIdToIndex.put(R.id.button_complete, 27);
    }

    public PanelBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root));
    }

    private PanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow a stride of six per group. Cards sit at 1, 7, 13 and 19; each group's label
        // is one slot after its card, its value two after, its row three after, its icon four
        // after and its subtext five after. The primary button is at 27.
        super(bindingComponent, root, (LinearLayout) bindings[4], (LinearLayout) bindings[10],
                (LinearLayout) bindings[16], (LinearLayout) bindings[22],
                (ButtonView) bindings[27], (RelativeLayout) bindings[1], (RelativeLayout) bindings[7],
                (RelativeLayout) bindings[13], (RelativeLayout) bindings[19], (ImageView) bindings[5],
                (ImageView) bindings[11], (ImageView) bindings[17], (ImageView) bindings[23],
                (TextView) bindings[2], (TextView) bindings[8], (TextView) bindings[14],
                (TextView) bindings[20], (TextView) bindings[3], (TextView) bindings[9],
                (TextView) bindings[15], (TextView) bindings[21], (TextView) bindings[6],
                (TextView) bindings[12], (TextView) bindings[18], (TextView) bindings[24]);
        TextView title1 = (TextView) bindings[25];
        TextView title2 = (TextView) bindings[26];
        this.dirtyFlags = -1L;
        this.accountRow.setTag((Object) null);
        this.settingsRow.setTag((Object) null);
        this.supportRow.setTag((Object) null);
        this.logoutRow.setTag((Object) null);
        this.firstCard.setTag((Object) null);
        this.secondCard.setTag((Object) null);
        this.thirdCard.setTag((Object) null);
        this.fourthCard.setTag((Object) null);
        this.firstIcon.setTag((Object) null);
        this.secondIcon.setTag((Object) null);
        this.thirdIcon.setTag((Object) null);
        this.fourthIcon.setTag((Object) null);
        ((RelativeLayout) bindings[0]).setTag((Object) null);
        this.firstLabel.setTag((Object) null);
        this.secondLabel.setTag((Object) null);
        this.thirdLabel.setTag((Object) null);
        this.fourthLabel.setTag((Object) null);
        this.firstValue.setTag((Object) null);
        this.secondValue.setTag((Object) null);
        this.thirdValue.setTag((Object) null);
        this.fourthValue.setTag((Object) null);
        this.firstSubtext.setTag((Object) null);
        this.secondSubtext.setTag((Object) null);
        this.thirdSubtext.setTag((Object) null);
        this.fourthSubtext.setTag((Object) null);
        // The root keeps a reference to this binding under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        // The four callbacks are built before bit 4 is set, so any pass that sees bit 4 finds them
        // non-null.
        this.clickCallback2 = new ClickCallback(this, 2);
        this.clickCallback1 = new ClickCallback(this, 1);
        this.clickCallback4 = new ClickCallback(this, 4);
        this.clickCallback3 = new ClickCallback(this, 3);
        synchronized (this) {
            // Bit 4 is set here and nowhere else, so the click listeners are attached only on a
            // pass that sees these constructor flags.
            this.dirtyFlags = 4L;
        }
        A();
    }

    private static Object[] mapBindings(DataBindingComponent bindingComponent, View root) {
        // 28 slots cover indexes 0 to 27, the highest being button_complete.
        Object[] bindings = new Object[28];
        ViewDataBinding.y(root, bindings, viewIdToIndex, true);
        return bindings;
    }

    @Override
    public final void u() {
        long dirtyFlags;
        // Flags are copied and zeroed under the lock, so bits set during this pass are kept for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        j0_2 viewModelCurrentPage = null;
        ChooseTimeViewModel viewModel = this.mViewModel;
        int viewModelCurrentPageAsInteger = 0;
        // Mask 7 covers all three bits, so any pending change rebinds every group. For example,
        // constructor flags of 4 give 4 & 7 = 4, so the first pass runs with a page value of 0
        // because no model is set.
        long masked = 7L & dirtyFlags;
        if (masked != 0L) {
            if (viewModel != null) {
                viewModelCurrentPage = viewModel.currentPage;
            }
            // Observe the view model's page LiveData through listener slot 0.
            F = true;
            // The labeled block lets the early exit below skip the rest of the registration
            // without leaving the method.
            registration: {
                try {
                    // A null model or a null page LiveData leads here: any existing slot-0 entry
                    // has a() called, and nothing new is set.
                    if (viewModelCurrentPage == null) {
                        h_2 listener = this.w[0];
                        if (listener != null) {
                            listener.a();
                        }
                    } else {
                        h_2 listener = this.w[0];
                        if (listener != null) {
                            // If slot 0 already holds this same LiveData in c, the block is left
                            // and that registration is kept.
                            if (listener.c == viewModelCurrentPage) {
                                break registration;
                            }
                            listener.a();
                        }
                        h_2[] listeners = this.w;
                        h_2 newListener = listeners[0];
                        // Slot 0 is filled only once; a later LiveData reuses the same entry with
                        // c replaced.
                        if (newListener == null) {
                            newListener = ViewDataBinding.H.a(this, ViewDataBinding.I);
                            listeners[0] = newListener;
                            b0_2 lifecycleOwner = D;
                            if (lifecycleOwner != null) {
                                newListener.a.b(lifecycleOwner);
                            }
                        }
                        newListener.a();
                        newListener.c = viewModelCurrentPage;
                        newListener.a.a(viewModelCurrentPage);
                    }
                } finally {
                    // The finally block resets F even when registration throws.
                    F = false;
                }
            }
            // A null LiveData or a null value leaves the page at 0.
            Integer observed = (viewModelCurrentPage != null) ? (Integer) viewModelCurrentPage.d() : null;
            if (observed != null) {
                viewModelCurrentPageAsInteger = observed.intValue();
            }
        }
        if (masked != 0L) {
            // Each call gets the group's own number and the current page. For example, with page 6
            // only the second group's calls get two equal numbers (6 and 6); every other group's
            // numbers differ.
            a_2.i(this.accountRow, 8, viewModelCurrentPageAsInteger);
            a_2.i(this.settingsRow, 6, viewModelCurrentPageAsInteger);
            a_2.i(this.supportRow, 4, viewModelCurrentPageAsInteger);
            a_2.i(this.logoutRow, 3, viewModelCurrentPageAsInteger);
            a_2.j(this.firstCard, 8, viewModelCurrentPageAsInteger);
            a_2.j(this.secondCard, 6, viewModelCurrentPageAsInteger);
            a_2.j(this.thirdCard, 4, viewModelCurrentPageAsInteger);
            a_2.j(this.fourthCard, 3, viewModelCurrentPageAsInteger);
            a_2.o(this.firstIcon, 8, viewModelCurrentPageAsInteger);
            a_2.o(this.secondIcon, 6, viewModelCurrentPageAsInteger);
            a_2.o(this.thirdIcon, 4, viewModelCurrentPageAsInteger);
            a_2.o(this.fourthIcon, 3, viewModelCurrentPageAsInteger);
            a_2.q(this.firstLabel, 8, viewModelCurrentPageAsInteger);
            a_2.q(this.secondLabel, 6, viewModelCurrentPageAsInteger);
            a_2.q(this.thirdLabel, 4, viewModelCurrentPageAsInteger);
            a_2.q(this.fourthLabel, 3, viewModelCurrentPageAsInteger);
            a_2.r(this.firstValue, 8, viewModelCurrentPageAsInteger);
            a_2.r(this.secondValue, 6, viewModelCurrentPageAsInteger);
            a_2.r(this.thirdValue, 4, viewModelCurrentPageAsInteger);
            a_2.r(this.fourthValue, 3, viewModelCurrentPageAsInteger);
            a_2.s(this.firstSubtext, 8, viewModelCurrentPageAsInteger);
            a_2.s(this.secondSubtext, 6, viewModelCurrentPageAsInteger);
            a_2.s(this.thirdSubtext, 4, viewModelCurrentPageAsInteger);
            a_2.s(this.fourthSubtext, 3, viewModelCurrentPageAsInteger);
        }
        // These lines run only on a pass that includes the constructor's bit 4, which neither
        // setViewModel nor a page change ever sets.
        if ((dirtyFlags & 4L) != 0L) {
            this.firstCard.setOnClickListener(this.clickCallback1);
            this.secondCard.setOnClickListener(this.clickCallback2);
            this.thirdCard.setOnClickListener(this.clickCallback3);
            this.fourthCard.setOnClickListener(this.clickCallback4);
        }
    }

    @Override
    public final boolean w() {
        synchronized (this) {
            // Returns true while any dirty bit is pending.
            if (this.dirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public final boolean z(int localFieldId, int fieldId, Object object) {
        // Only local field 0, the page LiveData, is handled; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCurrentPage((LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCurrentPage(LiveData<Integer> viewModelCurrentPage, int fieldId) {
        // Field id 0 sets bit 1 and returns true; any other field id leaves the flags alone and
        // returns false.
        if (fieldId == 0) synchronized (this) {
            this.dirtyFlags |= 0x1L;
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(ChooseTimeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 makes the next pass re-read the model's page LiveData and register it in slot
            // 0.
            this.dirtyFlags |= 2L;
        }
        p(3);
        A();
    }

    @Override
    public final void onClickCallback(int sourceId) {
        ChooseTimeViewModel viewModel;
        // Source ids match the callbacks built in the constructor: ids 1 to 4 select 8, 6, 4 and
        // 3, the same numbers u passes for the first to fourth card. For example, clicking the
        // second card calls selectPage(6). A null model makes a click do nothing, and ids outside
        // 1 to 4 are ignored.
        switch (sourceId) {
            case 1:
                viewModel = this.mViewModel;
                if ((viewModel != null ? 1 : 0) != 0) {
                    viewModel.selectPage(8);
                }
                break;
            case 2:
                viewModel = this.mViewModel;
                if ((viewModel != null ? 1 : 0) != 0) {
                    viewModel.selectPage(6);
                }
                break;
            case 3:
                viewModel = this.mViewModel;
                if ((viewModel != null ? 1 : 0) != 0) {
                    viewModel.selectPage(4);
                }
                break;
            case 4:
                viewModel = this.mViewModel;
                if ((viewModel != null ? 1 : 0) != 0) {
                    viewModel.selectPage(3);
                }
                break;
        }
    }
}
