/*
 * Launches the capture activity VideoActivity2 for a result with request code 99, passing which
 * camera to use under CAMERA_FACING_TYPE. A private path first reads a Base64-encoded XML license
 * from a raw resource, converts it to JSON and copies its five LicenseEntity flags into Constants.
 * That path starts the activity only when EnableFace is true. Each launch method returns 0 after
 * starting the activity and -1 when it doesn't.
 */
package hand.certification.brireria.com.ewaymoudle;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import org.json.JSONObject;

public class EwayTekFace implements Serializable{

    public static final String CAMERA_FACING_TYPE = "CAMERA_FACING_TYPE";
    /**
     * One eagerly created instance, shared through getInstance.
     */
    private static EwayTekFace instance = new EwayTekFace();

    public static EwayTekFace getInstance(){
        return instance;
    }

    /*
     * 启动videoActivity
     */
    public int toVideo(Activity activity, int type){
        if(activity == null){
            return -1;
        }

        Intent intent = new Intent(activity, VideoActivity2.class);
        intent.putExtra(CAMERA_FACING_TYPE,type);
        activity.startActivityForResult(intent,99);
        return 0;
    }

    public static final int CAMERA_FRONT = 1;
    public static final int CAMERA_BACK = 2;

    /**
     * Same as the two-argument form with CAMERA_FRONT.
     */
    public int toVideo(Activity context){
        if(context == null){
            return -1;
        }

            Intent intent = new Intent(context, VideoActivity2.class);

            intent.putExtra(CAMERA_FACING_TYPE,CAMERA_FRONT);

            context.startActivityForResult(intent,99);
        return 0;
    }

    /*
     * image
     */
    private int toImage(Activity activity){
        if(activity == null){
            return -1;
        }

        Intent intent = new Intent(activity, VideoActivity2.class);

        try {
            String str3 = getFromRaw(activity);

            // Base64 解码
            byte[] byte3 = Base64.decode(str3, Base64.DEFAULT);
            String data = new String(byte3, StandardCharsets.UTF_8);
            XmlToJson xmlToJson = new XmlToJson.Builder(data).build();
            // convert to a JSONObject
            JSONObject jsonObject = xmlToJson.toJson();
            String jsonString = jsonObject.toString();
            // The JSON is turned into text and parsed again, giving a plain JSONObject to read the
            // flags from.
            JSONObject jsonObj = new JSONObject(jsonString);

            Constants.EnableFace = jsonObj.getJSONObject("LicenseEntity").getBoolean("EnableFace");
            Constants.EnableFaceRect = jsonObj.getJSONObject("LicenseEntity").getBoolean("EnableFaceRect");
            Constants.EnableFaceLiveness = jsonObj.getJSONObject("LicenseEntity").getBoolean("EnableFaceLiveness");
            Constants.EnableFaceQuality = jsonObj.getJSONObject("LicenseEntity").getBoolean("EnableFaceQuality");
            Constants.EnableFaceVerify = jsonObj.getJSONObject("LicenseEntity").getBoolean("EnableFaceVerify");
            if(!Constants.EnableFace){
                Toast.makeText(activity, "没有人脸权限", Toast.LENGTH_SHORT).show();
                return -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("myerroorr---",e.toString());
            return -1;
        }
        activity.startActivityForResult(intent,99);
        return 0;
    }

    // 用于获取当前进程的名字
    private static String getAppProcessName(Context context) {
        int myPid = Process.myPid();
        ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        Iterator iterator = activityManager.getRunningAppProcesses().iterator();

        while(iterator.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo)iterator.next();
            if (info.pid == myPid) {
                return info.processName;
            }
        }

        return "";
    }

    /**
     * Joins the resource's lines with their line breaks dropped, so the Base64 text arrives as one
     * string.
     */
    private String getFromRaw(Context context) throws IOException {
        InputStreamReader inputReader = null;
        BufferedReader bufReader = null;
        inputReader = new InputStreamReader( context.getResources().openRawResource(R.raw.license), "UTF-8"); ;
        bufReader = new BufferedReader(inputReader);
        String line="";
        String Result = "";
        while((line = bufReader.readLine()) != null) {
            Result += line;
        }
        return Result;
    }
}
