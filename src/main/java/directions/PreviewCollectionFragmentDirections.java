package directions;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.ralvovel.walltime.R;

/**
 * Directions from the preview screen: opening a personal pack in the pack editor (the pack screen
 * of create_collection) with its argument "number".
 */
public final class PreviewCollectionFragmentDirections {
    private PreviewCollectionFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionPreviewCollectionFragmentToCollectionEditorFragment(int number) {
        // getActionId names an action, not a destination, so it must be defined where navigate is
        // called from.
        return new NavDirections() {
            @Override
            public int getActionId() {
                return R.id.action_previewCollectionFragment_to_collectionEditorFragment;
            }

            @NonNull
            @Override
            public Bundle getArguments() {
                // A fresh Bundle is built on each call. The key "number" must match the
                // destination's argument name, or the value is not found.
                Bundle bundle = new Bundle();
                bundle.putInt("number", number);
                return bundle;
            }
        };
    }
}
