/*
 * Navigation action carrying a list of image strings and a start index. getActionId returns the
 * stored action id. Each call to getArguments builds a new Bundle that holds images under the key
 * images and position under the key position.
 */
package app.gallery;

import android.os.Bundle;

import androidx.navigation.NavDirections;

public final class GalleryFragmentArgs implements NavDirections {
    public final int actionId;
    public final String[] images;
    public final int position;

    public GalleryFragmentArgs(int actionId, String[] images, int position) {
        this.actionId = actionId;
        this.images = images;
        this.position = position;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putStringArray("images", this.images);
        bundle.putInt("position", this.position);
        return bundle;
    }
}
