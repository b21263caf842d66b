/*
 * Back-press handler for the QR-generation screen. It pops the back stack down to the main screen,
 * keeping that destination, then opens the collection for the screen's model with the flag set to
 * true. super(true) makes the callback enabled from construction.
 */
package app.qr;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.NavController;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.entities.collections.CollectionEventEntity;
import com.ralvovel.walltime.fragments.qr.GenerateQRCodeFragment;

import app.directions.OpenCollectionDirections;
import app.util.NavigationHelper;
import kotlin.jvm.internal.Intrinsics;

public final class GenerateQrBackCallback extends OnBackPressedCallback {
    public final GenerateQRCodeFragment fragment;

    public GenerateQrBackCallback(GenerateQRCodeFragment generateQRCodeFragment) {
        super(true);
        this.fragment = generateQRCodeFragment;
    }

    @Override
    public final void handleOnBackPressed() {
        GenerateQRCodeFragment generateQRCodeFragment = this.fragment;
        // false keeps the main screen on the stack, so the collection opens on top of it.
        NavigationHelper.findNavController(generateQRCodeFragment).popBackStack(R.id.mainScreenFragment, false);
        NavController navController = NavigationHelper.findNavController(generateQRCodeFragment);
        int i = GenerateQRCodeFragment.$stable;
        CollectionEventEntity model = generateQRCodeFragment.getArgs().model;
        Intrinsics.checkNotNullParameter(model, "model");
        // QrActionCallback opens the same destination with false after undoing a saved code; here
        // the flag is true.
        navController.navigate(new OpenCollectionDirections(model, true));
    }
}
