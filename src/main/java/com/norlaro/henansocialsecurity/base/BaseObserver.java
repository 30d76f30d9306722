/*
 * Base RxJava observer for requests. On subscribe it shows a loading dialog that cannot be
 * cancelled and does not dim the screen, but only if it was built with a live context. It passes
 * each non-null item to the subclass's onBaseNext and dismisses the dialog on completion or error.
 * Errors are sorted by exception type into a toast message. A message containing "403" instead
 * clears the stored account and restarts at the login screen in a fresh task. A context check (not
 * a finishing or destroyed activity) guards both showing and dismissing the dialog.
 */
package com.norlaro.henansocialsecurity.base;

import android.accounts.NetworkErrorException;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ParseException;
import android.util.Log;
import android.widget.Toast;

import com.norlaro.henansocialsecurity.MyApplication;
import com.norlaro.henansocialsecurity.ui.activity.LoginActivity;
import com.norlaro.henansocialsecurity.util.SPUtils;
import com.norlaro.henansocialsecurity.util.ToastUtil;
import com.norlaro.henansocialsecurity.view.LoadingDialog;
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

public abstract class BaseObserver<T> implements Observer<T> {
    private static final String TAG = "BaseObserver";
    protected abstract void onBaseNext(T t);
    private Context context;
    /**
     * Created only when the context is non-null and stays null otherwise, so every dialog step
     * checks it first.
     */
    LoadingDialog loadingDialog;

    public BaseObserver(Context context) {
        this.context = context;
        if (context != null) {
            loadingDialog = new LoadingDialog(context);
            // A dim amount of 0 leaves the screen behind the dialog at full brightness.
            loadingDialog.getWindow().setDimAmount(0);
            loadingDialog.setLoadingText("数据努力加载中...");
            loadingDialog.setCancelable(false);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (loadingDialog != null && isContextValid()) {
            try {
                loadingDialog.show();
            } catch (Exception e) {
                Log.e(TAG, "show dialog error: " + e.getMessage());
            }
        }
    }

    @Override
    public void onNext(T t) {
        Log.d(TAG, "http is onNext");
        // Null items are skipped, so onBaseNext never receives null.
        if (t != null) {
            onBaseNext(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        // onBaseError calls dismissDialog again. That second call does nothing, because the dialog
        // is no longer showing or the field is already null.
        dismissDialog();
        onBaseError(e);
    }

    @Override
    public void onComplete() {
        dismissDialog();
    }

    /**
     * The order of checks matters: Gson's JsonSyntaxException is a subclass of JsonParseException,
     * so it is tested first to get its own message.
     */
    protected void onBaseError(Throwable e) {
        dismissDialog();
        String errorMessage;
        if (e instanceof NetworkErrorException
                || e instanceof UnknownHostException
                || e instanceof ConnectException) {
            errorMessage = "请检测网络是否连接";
        } else if (e instanceof SocketTimeoutException
                || e instanceof InterruptedIOException
                || e instanceof TimeoutException) {
            errorMessage = "请求超时";
        } else if (e instanceof JsonSyntaxException) {
            errorMessage = "数据格式错误";
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
                errorMessage = "解析错误";
        } else if (e.getMessage() != null && e.getMessage().contains("403")){
            ToastUtil.showToast("登录状态过期，请重新登录");
            // An observer made without a context signs out and opens login through the
            // application's.
            Context from = context != null ? context : MyApplication.getContext();
            SPUtils.clearAccountInfo(from);
            Intent intent = new Intent(from, LoginActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
            from.startActivity(intent);
            return;
        } else {
            errorMessage = "服务器出现异常，请稍后重试";
        }
        Log.e(TAG, "onBaseError: " + errorMessage + e.getMessage());
        // With a context the toast is made directly as a long toast; without one ToastUtil shows
        // it.
        if (context != null) {
            Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
        } else {
            ToastUtil.showToast(errorMessage);
        }
    }

    /**
     * Any non-null context that is not an activity counts as valid.
     */
    private boolean isContextValid() {
        if (context == null) return false;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    private void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            try {
                // When the context is no longer valid, the dialog is dropped without a dismiss
                // call. Later calls then do nothing because the field is null.
                if (isContextValid()) {
                    loadingDialog.dismiss();
                } else {
                    // Context已失效，直接置空引用
                    loadingDialog = null;
                }
            } catch (Exception e) {
                Log.e(TAG, "dismiss dialog error: " + e.getMessage());
                // After a failed dismiss the reference is dropped, so later calls skip the dialog.
                loadingDialog = null;
            }
        }
    }
}
