// Stand-in for TakePhoto's CompressConfig (com.jph.takephoto.compress), which no registry serves. The
// stand-in does not shrink images (see TImage), so the limits change nothing.
package com.jph.takephoto.compress;

public class CompressConfig {

    private CompressConfig() {
    }

    public static class Builder {

        public Builder setMaxSize(int maxSize) {
            return this;
        }

        public Builder enableQualityCompress(boolean enable) {
            return this;
        }

        public CompressConfig create() {
            return new CompressConfig();
        }
    }
}
