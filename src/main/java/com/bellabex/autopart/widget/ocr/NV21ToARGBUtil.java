/*
 * Converts an NV21 camera frame into packed ARGB ints, one per pixel, ready for building a Bitmap.
 */
package com.bellabex.autopart.widget.ocr;

public class NV21ToARGBUtil {

    /**
     * Expects width*height luma bytes followed by width*height/2 interleaved V,U bytes. Width and
     * height should be even, because each step reads a 2x2 block.
     */
    public int[] convertYUV420_NV21toARGB8888(byte []yuv,int width,int height){
        int total = width*height;
        int []rgba= new int[total];
        int Y,Cr,Cb;
        int pixels[] = new int[4];
        int uvOffset = 0;
        int vIndex=0;
        int Y2, Y3, Y4;
        // 每次处理2x2个像素，共用一组VU数据
        for(int i=0;i<total;i+=2,uvOffset+=2){
            Y = yuv[i]&0xFF;
            Y2 = yuv[i+1]&0xFF;
            Y3 = yuv[i+width]&0xFF;
            Y4 = yuv[i+width+1]&0xFF;
            vIndex = total+uvOffset;
            Cr = yuv[vIndex]&0xFF;
            Cb = yuv[vIndex+1]&0xFF;
            Cr-=128;//V分量
            Cb-=128;//U分量
            pixels[0] = convertYUVtoARGB(Y,Cr,Cb);
            pixels[1] = convertYUVtoARGB(Y2,Cr,Cb);
            pixels[2] = convertYUVtoARGB(Y3,Cr,Cb);
            pixels[3] = convertYUVtoARGB(Y4,Cr,Cb);

            rgba[i] = pixels[0];
            rgba[i+1] = pixels[1];
            rgba[i+width] = pixels[2];
            rgba[i+width+1] = pixels[3];

            // 一行处理完后跳过已处理的下一行
            if(i!=0&&(i+2)%width==0){
                i+=width;
            }
        }

        return rgba;
    }

    /**
     * Applies BT.601 coefficients, clamps each channel to 0..255 and sets alpha to 0xff. For
     * example, y=128 with zero chroma gives 0xff808080.
     */
    private int convertYUVtoARGB(int y, int v, int u){
        int r,g,b;

        // The cast applies to the whole product, so this multiplies by 1.402. The same
        // happens for blue.
        r = y + (int)(1.402f*v);
        g = y - (int)(0.344f*u + 0.714f*v);
        b = y + (int)(1.772f*u);
        r = r>255? 255 : r<0 ? 0 : r;
        g = g>255? 255 : g<0 ? 0 : g;
        b = b>255? 255 : b<0 ? 0 : b;
        return 0xff000000 | (r<<16) | (g<<8) | b;
    }


}
