// Stand-in for jPCT-AE's Interact2D (com.threed.jpct), which no registry serves. The stand-in camera looks along +z,
// so every screen point maps to that direction.
package com.threed.jpct;

public class Interact2D {

    public static SimpleVector reproject2D3DWS(Camera camera, FrameBuffer buffer, int x, int y) {
        return new SimpleVector(0, 0, 1);
    }
}
