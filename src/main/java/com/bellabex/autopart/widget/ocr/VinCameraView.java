/*
 * Shows the camera preview on a SurfaceView and turns one preview frame into a saved image on
 * request. Surface callbacks open the camera on a helper thread, size and start the preview, and
 * release the camera. Each frame goes to a thread pool, where processFrame, once photograph() has
 * set isPhotograph, converts the NV21 frame to ARGB, crops it to borders, saves it under
 * ConstantConfig.saveImgPath and passes the path to the listener. isStopRecog and isPhotograph are
 * shared between callers and pool threads. setScreenWidth and setFullHeight should be called
 * before the surface is created, since startPreview reads them.
 */
package com.bellabex.autopart.widget.ocr;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class VinCameraView extends SurfaceView implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * Chosen preview size in sensor orientation; processFrame also uses it as the frame size to
     * convert.
     */
    public int preWidth = 0;
    public int preHeight = 0;
    private SurfaceHolder mHolder;
    private Camera mCamera;
    private int fullHeight;
    private int screenWidth;

    private ProcessWithThreadPool processFrameThreadPool;
    /**
     * Crop edges set by setIsVerticalRecog; orientation decides which of the four values are x and
     * which are y.
     */
    private int[] borders;
    private int orientation;
    /**
     * Gate for processFrame: while true, every frame is dropped. It stays true after a capture
     * until resetPhotograph or setIsStopRecog(false) is called.
     */
    private boolean isStopRecog = false;
    private boolean isPhotograph = false;
    private OnVinProcessListener mListener;
    private String imagePath;

    /**
     * 创建SurfaceView,并设置一些属性
     */
    public VinCameraView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mHolder = getHolder();
        mHolder.addCallback(this);
        processFrameThreadPool = new ProcessWithThreadPool();
    }

    /**
     * 创建SurfaceView的入口函数之一
     */
    public VinCameraView(Context context) {
        this(context, null);
    }

    /**
     * 创建SurfaceView的中间过程
     */
    public VinCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public void photograph() {
        isPhotograph = true;
    }

    /**
     * Clears both flags so that frames are examined again after a capture.
     */
    public void resetPhotograph() {
        isStopRecog = false;
        isPhotograph = false;
    }

    /**
     * 打开相机 OriginalCamera
     */
    private void openCameraOriginal() {
        // Camera.open() takes the first back-facing camera. On any failure the camera is released
        // and left null, which getCameraInstance returns and surfaceCreated treats as no camera.
        try {
            mCamera = Camera.open();
            Camera.Parameters parameters = mCamera.getParameters();
            mCamera.setParameters(parameters);
        } catch (final Exception e) {
            if (mCamera != null) {
                mCamera.release();
                mCamera = null;
            }
        }
    }

    /*
     * 在该SurfaceView创建的时候调用该方法，关联上一个SurfaceHolder对象
     */
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        getCameraInstance();
        if (mCamera != null) {
            startPreview(surfaceHolder);
        }
    }

    public Camera getCameraInstance() {
        if (mCamera == null) {
            CameraHandlerThread mThread = new CameraHandlerThread("camera thread");
            // The monitor is held while openCamera posts its task. wait() releases it, so
            // notifyCameraOpened can only enter once this thread is waiting and cannot notify too
            // early.
            synchronized (mThread) {
                mThread.openCamera();
            }
        }
        return mCamera;
    }

    /**
     * 开始预览 OriginalCamera
     */
    public void startPreview(SurfaceHolder mHolder) {
        try {
            mCamera.setPreviewDisplay(mHolder);
            Camera.Parameters parameters = mCamera.getParameters();
            List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();
            /*获取适合当前屏幕宽高比的相机预览图片的宽高*/
            Camera.Size previewSize = new CameraManager().getAdapterPreviewSize(previewSizes, screenWidth, fullHeight);
            // If no size matches, preWidth and preHeight keep their earlier values and borders is
            // not recomputed.
            if (previewSize != null) {
                preWidth = previewSize.width;
                preHeight = previewSize.height;
                setIsVerticalRecog();
            }
            //设置设定照片的存储格式
            parameters.setPictureFormat(ImageFormat.JPEG);
            //设置预览照片的尺寸
            parameters.setPreviewSize(preWidth,preHeight);
            //设定相机支持的“场景模式” 自动
            parameters.setSceneMode("auto");
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous picture focus is preferred; otherwise the mode falls back to continuous
            // video.
            if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }

            //旋转预览
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // Rotates only the on-screen preview. Bytes delivered to onPreviewFrame stay in
                // sensor orientation, which is why setIsVerticalRecog crops along preWidth.
                mCamera.setDisplayOrientation(90);
            } else {
                mCamera.setDisplayOrientation(0);
            }
            //设定预览
            mCamera.setPreviewCallback(this);
            // The preview callback is registered just before this, so frames reach onPreviewFrame
            // from the first one after startPreview.
            mCamera.setParameters(parameters);
            mCamera.startPreview();//预览开启
        } catch (Exception e) {
            // Fallback: reapplies the camera's current parameters unchanged, sets the orientation
            // and restarts the preview. If that also fails, the camera is released and nulled.
            try {
                //重新配置的关键代码
                Camera.Parameters parameters = mCamera.getParameters();
                if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    mCamera.setDisplayOrientation(90);
                } else {
                    mCamera.setDisplayOrientation(0);
                }
                mCamera.setParameters(parameters);
                mCamera.startPreview();
                focus();
            } catch (Exception el) {
                e.printStackTrace();
                // The camera is released and its reference dropped, so the later
                // release() does nothing.
                mCamera.release();
                mCamera = null;
            }
        }
    }


    /**
     * 设置识别区域
     */
    public void setIsVerticalRecog() {
    /*竖屏扫描*/
        orientation = 1;
        // With a 1920x1080 preview, x runs from 576 to 768 and y from 0 to 1080. That is a strip
        // 192 wide across the whole frame height, shown as a horizontal band once the preview is
        // rotated 90 degrees.
        borders = new int[]{0, (int) (preWidth * 0.3),preHeight, (int) (preWidth * 0.4), };
    }

    /**
     * 重新设置焦点
     */
    public void focus() {
        if (mCamera != null) {
            // Triggers one autofocus pass with no completion callback.
            mCamera.autoFocus(null);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
        if (mCamera == null) {
            return;
        }
        // The preview must be stopped before startPreview reapplies size and display for the
        // changed surface.
        mCamera.stopPreview();//停止预览
        startPreview(surfaceHolder);//重新设置变化的预览
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        //release camera
        release();
    }

    /**
     * 释放相机资源
     */
    private void release() {
        if (mCamera != null) {
            // Removed first so that no further frames are delivered while the camera stops and is
            // released.
            mCamera.setPreviewCallback(null);/*先移除预览回调*/
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * 闪光灯设置，打开或关闭
     */
    public boolean alterFlash(boolean isOpen) {
        if (mCamera == null) {
            return false;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        // Returns true whenever the device reports a flash, whichever mode was set. Returns false
        // if the camera is not open or there is no flash.
        if (getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            if (isOpen) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                mCamera.setParameters(parameters);
            } else {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                mCamera.setParameters(parameters);
            }
            return true;
        }
        return false;
    }

    /**
     * A HandlerThread with its own Looper, so Camera.open() runs there and the camera's callbacks
     * are delivered on this looper rather than the main one.
     */
    private class CameraHandlerThread extends HandlerThread {
        Handler mHandler;

        public CameraHandlerThread(String name) {
            super(name);
            // start() must come before getLooper(), which blocks until the looper exists.
            start();
            mHandler = new Handler(getLooper());
        }

        void openCamera() {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    openCameraOriginal();
                    notifyCameraOpened();
                }
            });
            try {
                wait();
            } catch (InterruptedException e) {
            }
        }

        synchronized void notifyCameraOpened() {
            notify();
        }
    }

    public void setFullHeight(int fullHeight) {
        this.fullHeight = fullHeight;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    /**
     * Every frame is queued and this returns at once; the checks in processFrame decide whether
     * the frame is used.
     */
    @Override
    public void onPreviewFrame(byte[] bytes, Camera camera) {
        //异步处理预览数据
        processFrameThreadPool.post(bytes);
    }


    /**
     * 预览图像数据的异步线程处理
     */
    private class ProcessWithThreadPool {
        private static final String TAG = "ThreadPool";
        // 空闲线程的存活时间
        private static final int KEEP_ALIVE_TIME = 10;
        private final TimeUnit TIME_UNIT = TimeUnit.SECONDS;
        private BlockingQueue<Runnable> workQueue;
        // 线程池本身
        private ThreadPoolExecutor mThreadPool;

        /**
         * With an unbounded LinkedBlockingQueue, the executor never grows past NUMBER_OF_CORES
         * threads, so the maximum of twice that and the keep-alive time do not come into play.
         */
        public ProcessWithThreadPool() {
            int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();
            workQueue = new LinkedBlockingQueue<Runnable>();
            //设置线程池的基本参数
            mThreadPool = new ThreadPoolExecutor(NUMBER_OF_CORES, NUMBER_OF_CORES * 2, KEEP_ALIVE_TIME,
                    TIME_UNIT, workQueue);
        }

        public synchronized void post(final byte[] bytes) {
            mThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    processFrame(bytes);
                }
            });
        }

        /**
         * 部分耗时操作的实现
         * @param bytes 原始的预览数据，格式为NV21
         */
        private void processFrame(byte[] bytes) {
            // Frames that arrive while the flag is true return at once. It is set before any work,
            // so later frames are dropped while this one is handled.
            if (isStopRecog) {
                return;
            }
            isStopRecog = true;
            // Only a frame seen after photograph() is captured. isStopRecog is left true
            // afterwards, so each request captures once.
            if (isPhotograph) {
                isStopRecog = true;
                isPhotograph = false;

                ((Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);

                /*VIN码的识别*/
                File file = new File(ConstantConfig.saveImgPath);//如果文件夹不存在则创建
                if (!file.exists() || !file.isDirectory()) {
                    file.mkdirs();
                }
                String bitmapPath = "";
                // If the folder still cannot be created, nothing is saved and the listener
                // receives an empty path.
                if (file.exists() && file.isDirectory()) {
                    NV21ToARGBUtil nv21ToARGBUtil = new NV21ToARGBUtil();
                    // The NV21 bytes are in sensor orientation, so the preview size is used rather
                    // than the screen size.
                    int[] rgb = nv21ToARGBUtil.convertYUV420_NV21toARGB8888(bytes, preWidth, preHeight);
                    Bitmap bmpsrc = Bitmap.createBitmap(rgb, preWidth, preHeight, Bitmap.Config.RGB_565);
                    if (orientation == 0) {
                        // Orientation 0 reads borders as left, top, right, bottom.
                        Bitmap bmpcrop = Bitmap.createBitmap(bmpsrc, borders[0], borders[1], borders[2] - borders[0], borders[3] - borders[1]);
                        bmpsrc.recycle();
                        bitmapPath = new StreamUtil().saveBitmapFile(bmpcrop, ConstantConfig.saveImgPath,"VIN_Y");
                    } else {
                        // Orientation 1 swaps the axes: borders[1] and borders[3] give the x
                        // range, and borders[0] and borders[2] give the y range.
                        Bitmap bmpcrop = Bitmap.createBitmap(bmpsrc, borders[1], borders[0], borders[3] - borders[1], borders[2] - borders[0]);
                        bmpsrc.recycle();
                        bitmapPath = new StreamUtil().saveBitmapFile2(bmpcrop, ConstantConfig.saveImgPath,"VIN_Y");
                    }
                }
                // This runs on a pool thread, so the listener is called off the UI thread.
                if(mListener!=null) {
                    mListener.onVinProcess(bitmapPath);
                }
            } else {
                // No capture is pending, so the gate reopens and the next frame is checked.
                isStopRecog = false;
            }

        }
    }

    public void setOnVinProcessListener(OnVinProcessListener listener) {
        this.mListener = listener;
    }

    public void setIsStopRecog(boolean isStopRecog) {
        this.isStopRecog = isStopRecog;
    }

    public interface OnVinProcessListener {
        void onVinProcess(String path);
    }
}
