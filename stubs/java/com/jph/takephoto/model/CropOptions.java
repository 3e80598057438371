// Stand-in for TakePhoto's CropOptions (com.jph.takephoto.model), which no registry serves. The stand-in
// has no crop screen: a pick "with crop" hands back the whole image, so the options hold nothing.
package com.jph.takephoto.model;

public class CropOptions {

    private CropOptions() {
    }

    public static class Builder {

        public CropOptions create() {
            return new CropOptions();
        }
    }
}
