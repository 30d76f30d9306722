/*
 * Wraps a face-analysis engine behind one shared object. eway_InitSDK reads seven raw model
 * resources into byte arrays, builds a FaceHandler from them and runs the native detector init.
 * The other eway_ methods forward frames and buffers to FaceHandler, mostly through its static
 * calls, and use the handler field only as an initialized flag, returning -999 while it is null.
 * Callers run eway_InitSDK first, then detection, quality or the ready/judge/finish action steps,
 * and finally release or destroy.
 */
package com.example.ewaytek;

import android.content.Context;
import android.util.Log;

import com.example.ewaytek.eum.EwayActionType;
import com.example.ewaytek.utils.LogUtils;
import com.example.face_lib.FaceHandler;
import com.brireria.certification.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * EwayTek public single object
 */
public class EwayTek {
    private final String FLAG = "EwayTek";
    /**
     * Created eagerly when the class loads, so sharedInstance always returns this same object.
     */
    private static final EwayTek ewaytek = new EwayTek();

    /**
     * Stays null until initHandler assigns it; every eway_ call checks it to choose between
     * forwarding and returning -999.
     */
    private FaceHandler handler;
    private Context mContext;

    public EwayTek() {
        handler = null;
    }

    public FaceHandler getsharedInstance(){
        return this.handler;
    }

    public static synchronized EwayTek sharedInstance() {
        return ewaytek;
    }

    /**
     * A null context only logs and returns. Exceptions while reading resources or building the
     * handler are caught and logged; if one happens before the handler is assigned, handler stays
     * null and later calls return -999 instead of throwing.
     */
    public void eway_InitSDK(Context context) {
        if (context == null) {
            LogUtils.e("context is null!");
            return;
        }
        Log.e("pagename", context.getPackageName());
        mContext = context;
        try {
            LogUtils.i("start read resource file!");
            initHandler(context);
            Log.e("myhandler", handler.hashCode() + "");
            LogUtils.i(" read resource file success  ");
        } catch (Exception e) {
            LogUtils.e(" read resource file fail  exception :" + e);
        }
    }

    /**
     * All seven model buffers are read before the FaceHandler constructor runs, in the order it
     * receives them. The static detector init runs only after the handler exists.
     */
    protected void initHandler(Context context) {
        Log.e("pagename", context.getPackageName());

        handler = new FaceHandler(
                context,
                readRawFile(context, R.raw.landmark),
                readRawFile(context, R.raw.left),
                readRawFile(context, R.raw.right),
                readRawFile(context, R.raw.pose),
                readRawFile(context, R.raw.mobileliveness),
                readRawFile(context, R.raw.edgeliveness),
                readRawFile(context, R.raw.quality)
        );

        FaceHandler.FACE_detect_init();
    }

    /**
     * FACE_detect, detect face
     */
    public int eway_Detect(byte[] data, int[] info) {
        if (handler != null && info != null) {
            int ret = FaceHandler.FACE_detect(data, info);
            Log.e("myhandler11111", handler.hashCode() + "");
            return ret;
        } else {
            return -999;
        }
    }

    public void eway_Release() {
        if (handler != null) {
            FaceHandler.FACE_detect_release();
        } else {
            LogUtils.e("not init");
        }
    }

    /**
     * FACE_quality, to get face quality
     * @return int
     */
    public int eway_Quality(byte[] data, float[] out) {
        if (this.handler != null) {
            Log.e("come in -------------", "00000000000011111111");
            Log.e("myhandler22222", handler.hashCode() + "");

            int ret = FaceHandler.EXFACE_quality(data, out);
            Log.e("come out -------------", "00000000000011111111" + ret);
            return ret;
        } else {
            return -999;
        }
    }

    /**
     * EXFACE_ready_to_judge, prepare for action judging
     */
    public int eway_Ready_To_Judge(byte[] data, int size) {
        if (handler != null) {
            return FaceHandler.EXFACE_ready_to_judge(data, size);
        } else {
            return -999;
        }
    }

    /**
     * EXFACE_judge_front：正脸判断函数，清晰度写入 result
     */
    public int eway_Judge_Front(byte[] arrBmpData, double[] result, int alignSize) {
        if (handler != null) {
            return handler.EXFACE_judge_front(arrBmpData, result, alignSize);
        } else {
            return -999;
        }
    }

    /**
     * EXFACE_judge_action：人脸动作判断函数
     */
    public int eway_Judge_Action(byte[] arrBmpData, EwayActionType type) {
        if (handler != null) {
            return FaceHandler.EXFACE_judge_action(arrBmpData, type.ordinal());
        } else {
            return -999;
        }
    }

    /**
     * EXFACE_finish_judge，结束动作判断
     */
    public int eway_Finish_Judge() {
        if (handler != null) {
            return FaceHandler.EXFACE_finish_judge();
        } else {
            return -999;
        }
    }

    /**
     * 析构函数
     */
    public void eway_Destroy_Model() {
        if (handler != null) {
            FaceHandler.FACE_destroy_model();
        } else {
            Log.e(FLAG, "not init");
        }
    }

    public void setLogPrint(boolean isPrintLog) {
        Constats.isPrinLog = isPrintLog;
    }

    /**
     * Sizes the buffer as available() plus 1024 spare bytes, fills it in reads of at most 1024
     * bytes until read returns -1, then trims it to the bytes actually read. Example: available()
     * of 5000 gives a 6024-byte buffer, and after 5000 bytes are read the returned copy is 5000
     * long.
     */
    public byte[] readRawFile(Context context, int resId) {
        InputStream is = null;
        byte[] buffer = null;
        try {
            is = context.getResources().openRawResource(resId);
            int available = is.available();
            Log.i("test", available + "" + "  -----");
            buffer = new byte[available + 1024];
            int count = 0;
            int index = 0;
            int size = 1024;
            // read returns -1 at the end of the stream, which ends the loop; index always holds
            // the number of bytes stored so far.
            while ((count = is.read(buffer, index, size)) >= 0) {
                index += count;
            }
            buffer = Arrays.copyOf(buffer, index);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return buffer;
    }
}
