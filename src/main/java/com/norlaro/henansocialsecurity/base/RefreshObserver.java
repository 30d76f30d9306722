/*
 * An observer without a loading dialog, for refresh-style calls. It forwards non-null items to
 * onBaseNext and maps errors to a short toast. Network and timeout errors keep a default message
 * and differ only in the log. Parse errors and other failures get a "server busy" text. A message
 * containing "403" clears the account and opens login in a new, cleared task.
 */
package com.norlaro.henansocialsecurity.base;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.net.ParseException;
import android.util.Log;
import android.widget.Toast;

import com.norlaro.henansocialsecurity.ui.activity.LoginActivity;
import com.norlaro.henansocialsecurity.util.SPUtils;
import com.norlaro.henansocialsecurity.util.ToastUtil;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;

public abstract class RefreshObserver<T> implements Observer<T> {

    /**
     * Uses the same tag string as BaseObserver, so logs from both appear under one tag.
     */
    private static final String TAG = "BaseObserver";

    protected abstract void onBaseNext(T t);

    /**
     * Used for the toast, the login intent and clearing the account, with no null check, so it
     * must be non-null when an error arrives.
     */
    private Context context;

    public RefreshObserver(Context context) {
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        Log.d(TAG, "http is onNext");
        if (t != null) {
            onBaseNext(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        onBaseError(e);
    }

    @Override
    public void onComplete() {
    }

    protected void onBaseError(Throwable e) {
        // 网络错误和超时都提示此默认信息
        String errorMessage = "网络连接失败，请稍后重试!";
        if (e instanceof NetworkErrorException
                || e instanceof UnknownHostException || e instanceof ConnectException) {
            Log.e(TAG, "RefreshObserver.onBaseError:" + "请检测网络是否连接");
        } else if (e instanceof SocketTimeoutException
                || e instanceof InterruptedIOException
                || e instanceof TimeoutException) {
            Log.e(TAG, "RefreshObserver.onBaseError:" + "请求超时");
        } else if (e instanceof JsonSyntaxException) {
            errorMessage = "服务器繁忙，请稍后重试";
            Log.e(TAG, "RefreshObserver.onBaseError:" + "数据格式错误");
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
                // Parse errors reach the toast with the same text as syntax errors.
                errorMessage = "服务器繁忙，请稍后重试";
            Log.e(TAG, "RefreshObserver.onBaseError:" + "解析错误");
        } else if (e.getMessage() != null && e.getMessage().contains("403")) {
            ToastUtil.showToast("登录状态过期，请重新登录");
            clearLoginData();
            Intent intent = new Intent(context, LoginActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
            return;
        } else {
            // This text differs from the parse-error text only by the trailing exclamation mark.
            errorMessage = "服务器繁忙，请稍后重试!";
        }
        Log.e(TAG, "onBaseError: " + errorMessage + e.getMessage());
        // Unlike BaseObserver, the toast is short and always made through the stored context.
        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
    }

    private void clearLoginData() {
        SPUtils.clearAccountInfo(context);
    }
}
