// Stand-in for PhotoView 2's OnOutsidePhotoTapListener (com.github.chrisbanes.photoview), which no
// registry serves: a tap on the view outside its drawable.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {

    void onOutsidePhotoTap(ImageView imageView);
}
