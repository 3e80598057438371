// Stand-in for jPCT-AE's Light (com.threed.jpct), which no registry serves. The stand-in renderer draws nothing (see
// World), so a light changes nothing.
package com.threed.jpct;

public class Light {

    public Light(World world) {
    }

    public void setIntensity(float red, float green, float blue) {
    }

    public void setPosition(SimpleVector position) {
    }
}
