/*
 * Handles a choice from the profile-picture dialog by comparing the chosen label's text: take a
 * photo, pick from the gallery, or cancel. Both picking paths hand their result to
 * UserProfileFragment through startActivityForResult.
 */
package dravofen.com.online.mp3player.fragments;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

class ImagePickerClickListener implements DialogInterface.OnClickListener {


    final UserProfileFragment owner;
    final CharSequence[] options;

    ImagePickerClickListener(UserProfileFragment owner, CharSequence[] options) {
        this.owner = owner;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Matching is on exact label text, so the options array must use these strings; a label
        // that matches none of them does nothing.
        if (options[which].equals("Take Photo")) {
            dialog.dismiss();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, "New Picture");
            values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");
            // A MediaStore row is inserted first and its Uri is stored on the fragment, so the
            // camera writes the full image to that known location.
            owner.selectedImageUri = owner.activity.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, owner.selectedImageUri);
            owner.startActivityForResult(intent, 1);

        } else if (options[which].equals("Choose From Gallery")) {
            dialog.dismiss();
            Intent pictureActionIntent = new Intent();
            pictureActionIntent.setType("image/*");
            pictureActionIntent.setAction(Intent.ACTION_GET_CONTENT);
            owner.startActivityForResult(Intent.createChooser(pictureActionIntent,
                    "Select Picture"), owner.GALLERY_REQUEST_CODE);
        } else if (options[which].equals("Cancel")) {
            dialog.dismiss();
        }
    }
}
