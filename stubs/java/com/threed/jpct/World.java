// Stand-in for jPCT-AE's World (com.threed.jpct), which no registry serves: a renderer stand-in that draws
// nothing, so no ray ever hits an object.
package com.threed.jpct;

public class World {

    private final Camera camera = new Camera();

    public void setAmbientLight(int red, int green, int blue) {
    }

    public Camera getCamera() {
        return camera;
    }

    public void addObjects(Object3D[] objs) {
    }

    public void compileAllObjects() {
    }

    public void renderScene(FrameBuffer buffer) {
    }

    public void draw(FrameBuffer buffer) {
    }

    /** {distance, object}: nothing is drawn, so the ray misses (Object3D.RAY_MISSES, null). */
    public Object[] calcMinDistanceAndObject3D(SimpleVector org, SimpleVector dr, float ignoreIfLarger) {
        return new Object[]{Object3D.RAY_MISSES, null};
    }
}
