// Stand-in for jPCT-AE's FrameBuffer (com.threed.jpct), which no registry serves. The stand-in renderer draws nothing
// (see World): clearing and showing the buffer leave the GL surface as it is.
package com.threed.jpct;

public class FrameBuffer {

    public FrameBuffer(int width, int height) {
    }

    public void clear(int rgb) {
    }

    public void display() {
    }

    public void dispose() {
    }
}
