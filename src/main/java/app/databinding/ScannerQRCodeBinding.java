/*
 * Finds and holds the views of the QR scanner screen. inflate builds the layout and hands its root
 * to bind, which looks up the preview, the flash button and the gallery button in that order. Only
 * then does bind call the private constructor, so every binding made here has all three views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.components.buttons.ButtonView;

/**
 * View binding of scanner_qr: the camera preview, the flash button and the button that reads a
 * code from a gallery image.
 */
public final class ScannerQRCodeBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final PreviewView previewView;
    @NonNull
    public final ImageButton flashButton;
    @NonNull
    public final ButtonView gallery;

    private ScannerQRCodeBinding(@NonNull FrameLayout root, @NonNull PreviewView previewView,
            @NonNull ImageButton flashButton, @NonNull ButtonView gallery) {
        this.root = root;
        this.previewView = previewView;
        this.flashButton = flashButton;
        this.gallery = gallery;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ScannerQRCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand so bind receives the layout's own root, not the
        // parent; asking to attach with a null parent fails at addView.
        View root = inflater.inflate(R.layout.scanner_qr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScannerQRCodeBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so the exception below names the first missing
        // view; e.g. with the preview and flash found but no gallery, it reports R.id.gallery.
        int id = R.id.previewView;
        PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
        if (previewView != null) {
            id = R.id.flashButton;
            ImageButton flashButton = ViewBindings.findChildViewById(rootView, id);
            if (flashButton != null) {
                id = R.id.gallery;
                ButtonView gallery = ViewBindings.findChildViewById(rootView, id);
                if (gallery != null) {
                    // The root must be a FrameLayout, or the cast throws ClassCastException.
                    return new ScannerQRCodeBinding((FrameLayout) rootView, previewView, flashButton, gallery);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
