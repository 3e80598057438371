// Stand-in for TakePhoto's TakePhotoOptions (com.jph.takephoto.model), which no registry serves. The
// stand-in always uses the system's picker and turns no image, so both options change nothing.
package com.jph.takephoto.model;

public class TakePhotoOptions {

    private TakePhotoOptions() {
    }

    public static class Builder {

        public Builder setWithOwnGallery(boolean withOwnGallery) {
            return this;
        }

        public Builder setCorrectImage(boolean correctImage) {
            return this;
        }

        public TakePhotoOptions create() {
            return new TakePhotoOptions();
        }
    }
}
