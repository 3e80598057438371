// Stand-in for TakePhoto's TImage (com.jph.takephoto.model), which no registry serves: one picked or taken
// image as a file path. The stand-in does not shrink images: with compression on (onEnableCompress) the
// "compressed" path is the image's own file, without it there is none, as in the library.
package com.jph.takephoto.model;

public class TImage {

    private final String originalPath;
    private String compressPath;

    private TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public static TImage of(String path) {
        return new TImage(path);
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
