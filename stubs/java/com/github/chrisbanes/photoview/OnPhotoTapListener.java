// Stand-in for PhotoView 2's OnPhotoTapListener (com.github.chrisbanes.photoview), which no registry
// serves. x and y are the tap's place on the drawable, from 0 to 1.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {

    void onPhotoTap(ImageView view, float x, float y);
}
