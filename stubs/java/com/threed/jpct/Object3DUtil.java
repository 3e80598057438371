// Stand-in for jPCT-AE's Object3DUtil (com.threed.jpct), which no registry serves: the texture ids an object's
// polygons use; a stand-in object has one texture.
package com.threed.jpct;

public class Object3DUtil {

    public static int[] getTexture(Object3D object) {
        return new int[]{object.getTextureId()};
    }
}
