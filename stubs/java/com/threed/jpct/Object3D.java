// Stand-in for jPCT-AE's Object3D (com.threed.jpct), which no registry serves: a named object with one
// texture. The stand-in renderer draws nothing (see World), so moving, turning, scaling, lighting and
// colouring an object change nothing.
package com.threed.jpct;

public class Object3D {

    public static final int COLLISION_CHECK_OTHERS = 1;
    public static final int LIGHTING_NO_LIGHTS = 1;
    public static final float RAY_MISSES = 1.0E12f;

    private final String name;
    private int textureId;

    Object3D(String name) {
        this.name = name;
    }

    public static Object3D createDummyObj() {
        return new Object3D("dummy");
    }

    public String getName() {
        return name;
    }

    public void addChild(Object3D child) {
    }

    public void setTexture(String textureName) {
        textureId = Math.max(0, TextureManager.getInstance().getTextureID(textureName));
    }

    int getTextureId() {
        return textureId;
    }

    public void setCollisionMode(int mode) {
    }

    public void build() {
    }

    public void strip() {
    }

    public void translate(float x, float y, float z) {
    }

    public void scale(float scale) {
    }

    public void rotateX(float angle) {
    }

    public void rotateY(float angle) {
    }

    public void clearRotation() {
    }

    public void clearTranslation() {
    }

    public void setLighting(int mode) {
    }

    public void setAdditionalColor(int red, int green, int blue) {
    }

    public void clearAdditionalColor() {
    }
}
