package listeners;

/**
 * Opens the image picker for one slot of a pack; the add cards of CollectionCardAdapter call it
 * with their adapter position.
 */
public interface ImagePickerListener {

    /**
     * position is the adapter position of the add card that was tapped.
     */
    void openImagePicker(int position);
}
