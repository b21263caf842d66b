/*
 * Handles two unrelated clicks picked by the type code: code 0 reports STOP for a collection card
 * through its holder's callback, and any other code validates the author name typed on the share
 * screen. A valid name is stored on the fragment and the step state is set to 4; an empty or too
 * long name only shows a short toast.
 */
package app.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ralvovel.walltime.R;
import com.ralvovel.walltime.entities.collections.CollectionEventEntity;
import com.ralvovel.walltime.fragments.shareCollection.ShareCollectionFragment;

import app.databinding.ScrollEditBinding;
import app.listeners.CardClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class ShareAuthorClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object extra;

    /**
     * The argument order differs from the fields: target comes first, before the type code.
     */
    public ShareAuthorClickListener(Object obj, int i, Object obj2) {
        this.type = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.extra;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                CollectionViewHolder collectionViewHolder = (CollectionViewHolder) obj2;
                CollectionEventEntity collectionEventEntity = (CollectionEventEntity) obj;
                Intrinsics.checkNotNullParameter(collectionViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(collectionEventEntity, "$collection");
                collectionViewHolder.callback.onCardClick(collectionEventEntity, CardClickListener.Action.STOP);
                return;
            default:
                ScrollEditBinding scrollEditBinding = (ScrollEditBinding) obj2;
                ShareCollectionFragment shareCollectionFragment = (ShareCollectionFragment) obj;
                int initialStep = ShareCollectionFragment.INITIAL_STEP;
                Intrinsics.checkNotNullParameter(scrollEditBinding, "$bindView");
                Intrinsics.checkNotNullParameter(shareCollectionFragment, "this$0");
                EditText editText = scrollEditBinding.editText;
                // Valid lengths are 1 to 12 characters: an empty field gets the input prompt, and
                // a 13-character name gets the length message.
                if (editText.getText().toString().length() == 0) {
                    Toast.makeText(shareCollectionFragment.requireContext(), shareCollectionFragment.getString(R.string.share_collection_author_input), 0).show();
                    return;
                } else {
                    if (editText.getText().toString().length() > 12) {
                        Toast.makeText(shareCollectionFragment.requireContext(), shareCollectionFragment.getString(R.string.share_collection_author_input_length), 0).show();
                        return;
                    }
                    // The name is stored before stepState is set to 4, so it is already in place
                    // when that change is published.
                    shareCollectionFragment.authorName = editText.getText().toString();
                    shareCollectionFragment.stepState.setValue(4);
                    return;
                }
        }
    }
}
