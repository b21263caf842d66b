package app.listeners;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import com.ralvovel.walltime.dialogs.ActionQRDialogFragment;
import com.ralvovel.walltime.fragments.settings.SettingClearMemoryFragment;

import p8.zc_2;
import app.ui.DialogDeeplinks;
import app.ui.NavDefaults;

/**
 * Kind 0 calls f on the dialog's click listener, kind 1 opens dialog 5 with type "3", and any
 * other kind toggles password visibility on an ia.v_2.
 */
public final class PasswordVisibilityClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PasswordVisibilityClickListener(int type, Object target) {
        this.kind = type;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                notifyListener((ActionQRDialogFragment) target, view);
                break;
            case 1:
                openClearDialog((SettingClearMemoryFragment) target, view);
                break;
            default:
                togglePasswordVisibility((ia.v_2) target, view);
                break;
        }
    }

    private static final void notifyListener(ActionQRDialogFragment actionQRDialogFragment, View view) {
        int i = ActionQRDialogFragment.DEFAULT_MODE;
        pf.i_2.f(actionQRDialogFragment, "this$0");
        actionQRDialogFragment.clickListener.f();
    }

    private static final void openClearDialog(SettingClearMemoryFragment settingClearMemoryFragment, View view) {
        int i = SettingClearMemoryFragment.DEFAULT_STATE;
        pf.i_2.f(settingClearMemoryFragment, "this$0");
        zc_2.e(settingClearMemoryFragment).k(DialogDeeplinks.dialogUriWithParams(5, b4.j.e(new ff.f<>("type", "3"))), NavDefaults.defaultNavOptions());
    }

    // Switches the text between hidden and visible while keeping the cursor position
    private static final void togglePasswordVisibility(ia.v_2 delegate, View view) {
        if (delegate.f != null) {
            Integer selectionEnd = Integer.valueOf(delegate.f.getSelectionEnd());
            TextView textView = delegate.f;
            // The current transformation is read first: password text becomes visible, anything
            // else becomes masked.
            textView.setTransformationMethod((textView == null || !(textView.getTransformationMethod() instanceof PasswordTransformationMethod)) ? PasswordTransformationMethod.getInstance() : null);
            // Changing the transformation can move the cursor, so the old position is restored; a
            // negative value means there was no selection.
            if (selectionEnd.intValue() >= 0) {
                delegate.f.setSelection(selectionEnd.intValue());
            }
            delegate.q();
        }
    }

}
