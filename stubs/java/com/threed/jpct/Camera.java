// Stand-in for jPCT-AE's Camera (com.threed.jpct), which no registry serves. The stand-in renderer draws nothing (see
// World), so the camera's view settings change nothing; it stands at the origin.
package com.threed.jpct;

public class Camera {

    public void setFOVLimits(float lower, float upper) {
    }

    public void setFOV(float fov) {
    }

    public void setYFOV(float yFov) {
    }

    public void setClippingPlanes(float near, float far) {
    }

    public SimpleVector getPosition() {
        return new SimpleVector(0, 0, 0);
    }
}
