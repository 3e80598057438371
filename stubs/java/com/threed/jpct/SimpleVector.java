// Stand-in for jPCT-AE's SimpleVector (com.threed.jpct), which no registry serves. The stand-in renderer draws nothing
// (see World), so vectors only carry their three values.
package com.threed.jpct;

public class SimpleVector {

    public float x;
    public float y;
    public float z;

    public SimpleVector(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** This vector scaled to length 1 (itself when its length is 0). */
    public SimpleVector normalize() {
        float length = (float) Math.sqrt(x * x + y * y + z * z);
        return length == 0 ? new SimpleVector(x, y, z) : new SimpleVector(x / length, y / length, z / length);
    }
}
