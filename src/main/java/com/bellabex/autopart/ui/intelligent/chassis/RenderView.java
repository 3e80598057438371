/*
 * Renders a jPCT 3D scene on a GLSurfaceView and lets touch gestures scale, move, rotate and pick
 * parts of a loaded model. The constructor sets up the world, light, camera and background color,
 * and addObject loads serialized objects from a file and hangs them all under the dummy
 * selectedObj, so the gesture callbacks transform the whole model at once. onPicked toggles a
 * highlight on the tapped object, keeping the highlighted set in m3Ds and each one's earlier
 * texture ID in m3DIds so a second tap or cancelObject3D can restore it, and reports changes to
 * the listener.
 */
package com.bellabex.autopart.ui.intelligent.chassis;

import android.opengl.GLSurfaceView;
import android.util.Log;

import com.bellabex.autopart.R;
import com.bellabex.autopart.util.UiUtil;
import com.bellabex.autopart.widget.TouchGLSurfaceView;
import com.threed.jpct.Camera;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Interact2D;
import com.threed.jpct.Light;
import com.threed.jpct.Loader;
import com.threed.jpct.Object3D;
import com.threed.jpct.Object3DUtil;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.TextureManager;
import com.threed.jpct.World;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class RenderView implements GLSurfaceView.Renderer, TouchGLSurfaceView.OnTouchGLESListener {

    private FrameBuffer frameBuffer;
    public World myWorld;
    /**
     * Dummy parent of every loaded object; transforms are applied to it so all children move
     * together.
     */
    public Object3D selectedObj = Object3D.createDummyObj();
    /**
     * Objects currently highlighted; m3DIds maps each one to the texture ID it had before
     * highlighting, and the two are added to and removed from together.
     */
    private HashSet<Object3D> m3Ds = new HashSet<>();
    private HashMap<Object3D, Integer> m3DIds = new HashMap<>();
    private TextureManager mInstance;
    /**
     * Texture ID put on a picked object, chosen in addObject.
     */
    private int mPickId;
    private int mClearColor;

    public RenderView() {
        myWorld = new World();
        myWorld.setAmbientLight(50, 50, 50);

        Light sun = new Light(myWorld);
        sun.setIntensity(200, 200, 200);
        sun.setPosition(new SimpleVector(0, 0, -30));

        Camera cam = myWorld.getCamera();
        cam.setFOVLimits(0.1f, 2);

        //给摄像机设置FOV和YFOV
        cam.setFOV(1.08f);
        cam.setYFOV(1.92f);
        //设置裁剪长度,0到2000的距离
        cam.setClippingPlanes(0, 2000);
        mClearColor = UiUtil.getColor(R.color.color_F6F6F6);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        gl.glClearColor(1f, 1f, 1f, 1f);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int w, int h) {
        // The surface size can change, so the old buffer is released before one matching the new
        // width and height is made.
        if (frameBuffer != null) {
            frameBuffer.dispose();
        }
        frameBuffer = new FrameBuffer(w, h);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Each frame is cleared with mClearColor, not the white set in onSurfaceCreated;
        // frameBuffer already exists because GLSurfaceView calls onSurfaceChanged before the first
        // draw.
        frameBuffer.clear(mClearColor);
        myWorld.renderScene(frameBuffer);
        myWorld.draw(frameBuffer);
        frameBuffer.display();
    }

    public void addObject(File file) throws IOException {
        long startTime = System.currentTimeMillis();
        Log.i("lwz", "addObject: 开始 " + startTime);
        Object3D[] objects;
        try (FileInputStream inputStream = new FileInputStream(file)) {
            // try-with-resources closes the stream even if loading throws, and the IOException
            // then reaches the caller.
            objects = Loader.loadSerializedObjectArray(inputStream);
        }
        Log.i("lwz", "addObject: 读文件结束  " + (System.currentTimeMillis() - startTime));
        Log.i("lwz", "addObject:    " + objects.length);
        for (int i = 0; i < objects.length; i++) {
            Object3D object3D = objects[i];
            // Attaching each object to selectedObj lets the gesture callbacks move them as one,
            // and enabling collision checks lets the ray cast in onPicked hit them.
            selectedObj.addChild(object3D);
            //碰撞检测
            object3D.setCollisionMode(Object3D.COLLISION_CHECK_OTHERS);
            //如果不需要修改对象的顶点数据，
            // 可以通过调用build（）方法并通过strip（）将其从RAM中删除
            // 以释放一些额外的内存。
            object3D.build();
            object3D.strip();
        }
        // The dummy parent is built and stripped only after every child is attached.
        selectedObj.build();
        selectedObj.strip();

        myWorld.addObjects(objects);

        //编译世界对象
        myWorld.compileAllObjects();

        // Initial pose: move 50 units along z, scale to a quarter, turn by pi about x, then tilt
        // by pi/6 about y and x; reset repeats this exact sequence, so the two must be changed
        // together.
        selectedObj.translate(0, 0, 50f);
        selectedObj.scale(0.25f);
        selectedObj.rotateX((float) Math.PI);
        selectedObj.rotateY(-(float) (Math.PI / 6.0));
        selectedObj.rotateX(-(float) (Math.PI / 6.0));

        Log.i("lwz", "addObject: 结束 " + (System.currentTimeMillis() - startTime));
        mInstance = TextureManager.getInstance();
        ArrayList<Integer> ids = new ArrayList<>();
        // Collects every registered texture ID in the order getNames yields the names.
        for (String name : mInstance.getNames()) {
            int textureID = mInstance.getTextureID(name);
            ids.add(textureID);
        }
        // The second collected ID becomes the highlight texture, so at least two textures must be
        // registered or get(1) throws.
        mPickId = ids.get(1);
    }


    @Override
    public void onScale(float scale) {
        selectedObj.scale(scale);
    }

    @Override
    public void onTranslation(float orientation, float translationX, float translationY) {
        selectedObj.translate(orientation, translationX, translationY);
    }

    @Override
    public void onRotate(float rotateX, float rotateY) {
        selectedObj.rotateX(rotateX);
        selectedObj.rotateY(rotateY);
    }

    @Override
    public void onPicked(int x, int y) {
        // The screen point becomes a world-space direction from the camera, and the nearest object
        // along it within 2000 units, the far clipping distance, is found.
        SimpleVector point3D = Interact2D.reproject2D3DWS(myWorld.getCamera(), frameBuffer, x, y).normalize();
        Object res[] = myWorld.calcMinDistanceAndObject3D(myWorld.getCamera().getPosition(), point3D, 2000.0f);
        /*res数组其实有两个对象,第一个是碰撞点到射线起点的距离
        ,第二个是3D对象*/
        Object3D picked = (Object3D) res[1];
        // A null object means the ray hit nothing, so the tap is ignored.
        if (picked == null) {
            return;
        }
        // Tapping an object that is already highlighted turns the highlight off: lighting and
        // extra color are reset and the texture saved when it was highlighted is put back.
        if (m3Ds.contains(picked)) {
            picked.setLighting(0);
            picked.clearAdditionalColor();
            m3Ds.remove(picked);
            int id = m3DIds.remove(picked);
            picked.setTexture(mInstance.getNameByID(id));
            if (mListener != null) {
                mListener.onRemoveObject3D(picked);
            }
        } else {
            picked.setLighting(Object3D.LIGHTING_NO_LIGHTS);
            picked.setAdditionalColor(17, 205, 226);
            m3Ds.add(picked);
            // Saves the first entry returned for the object's textures before the highlight
            // texture replaces it, so a later deselect can restore it.
            int[] texture = Object3DUtil.getTexture(picked);
            m3DIds.put(picked, texture[0]);
            picked.setTexture(mInstance.getNameByID(mPickId));
            if (mListener != null) {
                mListener.onAddObject3D(picked);
            }
        }
    }

    public void cancelObject3D() {
        // Removing through the iterator empties the set while walking it; every highlight is
        // undone and its texture restored, but the listener is not told.
        Iterator<Object3D> iterator = m3Ds.iterator();
        while (iterator.hasNext()) {
            Object3D object3D = iterator.next();
            object3D.setLighting(0);
            object3D.clearAdditionalColor();
            int id = m3DIds.remove(object3D);
            object3D.setTexture(mInstance.getNameByID(id));
            iterator.remove();
        }

    }

    /**
     * Clears rotation and translation and reapplies the same pose as addObject, undoing the
     * rotation and movement from gestures.
     */
    public void reset() {
        if (selectedObj != null) {
            selectedObj.clearRotation();
            selectedObj.clearTranslation();
            selectedObj.translate(0, 0, 50f);
            selectedObj.scale(0.25f);
            selectedObj.rotateX((float) Math.PI);
            selectedObj.rotateY(-(float) (Math.PI / 6.0));
            selectedObj.rotateX(-(float) (Math.PI / 6.0));
        }
    }

    private OnObject3DPickedListener mListener;

    public void setOnObject3DPickedListener(OnObject3DPickedListener listener) {
        this.mListener = listener;
    }

    /**
     * Told each time onPicked adds an object to the highlighted set or removes one from it.
     */
    public interface OnObject3DPickedListener {

        void onAddObject3D(Object3D object3D);

        void onRemoveObject3D(Object3D object3D);

    }
}
