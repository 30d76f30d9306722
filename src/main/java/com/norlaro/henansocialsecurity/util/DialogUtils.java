/*
 * Static helpers that open modal prompts over an Android activity: a centred option-list popup,
 * several confirm dialogs built on the dialog_entrust layout, a privacy-agreement dialog with two
 * tappable links, and permission prompts that can send the user to the system app-settings page.
 * Each helper builds its view, shows it immediately and wires the buttons, so callers get no
 * handle back. The only results are callbacks: SureDialogCallback for the dialogs, and
 * OnInSurveyOptionSelectListener, implemented by the calling activity, for the list popup. The
 * list popup dims the activity window while open, undims it on dismiss, and shares one static
 * listener field across calls.
 */
package com.norlaro.henansocialsecurity.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.adapter.popupInSurveyOptionSelectAdapter;
import com.norlaro.henansocialsecurity.base.BaseActivity;
import com.norlaro.henansocialsecurity.callback.OnDialogOptionSelectListener;
import com.norlaro.henansocialsecurity.callback.OnInSurveyOptionSelectListener;
import com.norlaro.henansocialsecurity.callback.SureDialogCallback;
import com.norlaro.henansocialsecurity.ui.activity.AgreementActivity;

import java.util.ArrayList;
import java.util.List;

public class DialogUtils {


    /**
     * Log tag used when the list popup has to cap its height.
     */
    private static final String TAG = "DialogUtils";
    /**
     * Listener of the most recent list popup. It is set on each inSurveySelectShowPopup1 call and
     * cleared on dismiss only if it still points to that popup's activity. Selections never read
     * it; they cast the captured activity instead.
     */
    private static OnInSurveyOptionSelectListener optionSelectListener;






    public static void inSurveySelectShowPopup1(final BaseActivity context, View target,
                                                final String popup_type, List<String> strs, String rgTx) {
        // The caller must implement OnInSurveyOptionSelectListener, or this cast throws
        // ClassCastException. The field is static and is overwritten on every call; each popup
        // still reports its selection to the activity that opened it.
        optionSelectListener = (OnInSurveyOptionSelectListener) context;
        // Holds at most one entry, the currently chosen text. It is passed to the adapter and is
        // empty when rgTx is empty.
        final List<String> parentCodes = new ArrayList<>();
        if(!StringUtils.isEmpty(rgTx)){
            parentCodes.add(rgTx);
        }
        View popUpView = View.inflate(context, R.layout.popup_in_survey_option_select, null);
        // Fixed 300dp width, converted to pixels for the screen density. The height wraps its
        // content unless it is capped below.
        final PopupWindow popupWindow = new PopupWindow(popUpView, DensityUtil.dip2px(context, 300), ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView listView = (ListView) popUpView.findViewById(R.id.popup_in_survey_option_select_list_view);
        // Reports the tapped row index, tagged with popup_type, to the opening activity, then
        // closes the popup. That triggers the dismiss listener, which restores the window alpha.
        OnDialogOptionSelectListener onDialogOptionSelectListener = new OnDialogOptionSelectListener() {
            @Override
            public void onDialogOptionSelect(int p) {
                ((OnInSurveyOptionSelectListener) context).onInSurveyOptionSelect(popup_type, p);
                popupWindow.dismiss();
            }
        };
        //设置Listview
        popupInSurveyOptionSelectAdapter padpter = new popupInSurveyOptionSelectAdapter(context, onDialogOptionSelectListener, strs,0,parentCodes);
        // Builds row 0 outside any layout only to measure it. measure(0,0) passes UNSPECIFIED
        // specs, so the row reports its natural height, which every row is assumed to share.
        View itemView = padpter.getView(0, null, listView);
        itemView.measure(0,0);
        int relheight  = itemView.getMeasuredHeight();
        int scrheight = DensityUtil.getScreenHeight(context)/2;//屏幕高度的一半
        // Caps the popup when the rows would exceed half the screen. For example, with rows 100px
        // high and a 1920px screen, half is 960; 12 rows need 1200 > 960, so the height becomes 8
        // rows = 800px and the list scrolls. Ten or fewer such rows (1000 fails, 9 rows = 900
        // passes) keep the wrapped height.
        if(strs.size()*relheight > scrheight){
            popupWindow.setHeight(relheight * 8);
            Log.e(TAG, "AddAreaInfoActivity.scrheight:" + scrheight+"   relheight * strs.size()----------"+relheight * strs.size());
        }
        listView.setAdapter(padpter);
        // Scrolls to the row whose text equals rgTx. If nothing matches, selectItem stays 0 and
        // the list stays at the top.
        if(!StringUtils.isEmpty(rgTx)){
            int selectItem = 0;
            for(int i=0; i<strs.size(); i++){
                if(rgTx.equals(strs.get(i))){
                    selectItem = i;
                    break;
                }
            }
            listView.setSelection(selectItem);
        }

        // Focusable lets the popup take key events, so the back key closes it instead of reaching
        // the activity.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setAnimationStyle(R.style.AnimationFromIn);//设置动画
        // Shown centred in the window that holds target. Only target's window token matters, not
        // its position.
        popupWindow.showAtLocation(target, Gravity.CENTER, 0, 0);
        //设置背景颜色
        final android.view.WindowManager.LayoutParams params = context.getWindow().getAttributes();
        // Dims the whole activity to 70% opacity behind the popup. Every dismiss path, whether a
        // row tap, the back key or an outside touch, goes through the listener below, which sets
        // it back to 1.
        params.alpha = 0.7f;
        context.getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                final android.view.WindowManager.LayoutParams params = context.getWindow().getAttributes();
                params.alpha = 1f;
                context.getWindow().setAttributes(params);
                // Clears the shared field only if no newer popup from another activity has
                // replaced it, so closing an old popup does not remove a newer listener.
                if (optionSelectListener == context) {
                    optionSelectListener = null;
                }
            }
        });
    }




    //封装的带副标题的弹出窗体
    public static void inSurveySelectShowPopup1(final BaseActivity context, View target,
                                                final String popup_type, List<String> strs, String rgTx, boolean intro) {
        // Same cast and precondition as the overload above: context must implement
        // OnInSurveyOptionSelectListener.
        optionSelectListener = (OnInSurveyOptionSelectListener) context;
        final List<String> parentCodes = new ArrayList<>();
        if(!StringUtils.isEmpty(rgTx)){
            parentCodes.add(rgTx);
        }
        View popUpView = View.inflate(context, R.layout.popup_in_survey_option_select, null);
        final PopupWindow popupWindow = new PopupWindow(popUpView, DensityUtil.dip2px(context, 300), ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView listView = (ListView) popUpView.findViewById(R.id.popup_in_survey_option_select_list_view);
        // When intro is true, the intro TextView in the layout is made visible. When it is false,
        // it keeps whatever visibility the layout gives it.
        if(intro){
            TextView tv0= (TextView) popUpView.findViewById(R.id.popup_in_survey_option_select_intro_tv);
            tv0.setVisibility(View.VISIBLE);
        }
        OnDialogOptionSelectListener onDialogOptionSelectListener = new OnDialogOptionSelectListener() {
            @Override
            public void onDialogOptionSelect(int p) {
                ((OnInSurveyOptionSelectListener) context).onInSurveyOptionSelect(popup_type, p);
                popupWindow.dismiss();
            }
        };
        //设置Listview
        popupInSurveyOptionSelectAdapter padpter = new popupInSurveyOptionSelectAdapter(context, onDialogOptionSelectListener, strs,0,parentCodes);
        View itemView = padpter.getView(0, null, listView);
        itemView.measure(0,0);
        int relheight  = itemView.getMeasuredHeight();
        int scrheight = DensityUtil.getScreenHeight(context)/2;//屏幕高度的一半
        // Unlike the overload above, the cap here is exactly half the screen. With 1920px that is
        // 960px, whatever the row height.
        if(strs.size()*relheight > scrheight){
            popupWindow.setHeight(scrheight);
            Log.e(TAG, "AddAreaInfoActivity.scrheight:" + scrheight+"   relheight * strs.size()----------"+relheight * strs.size());
        }
        listView.setAdapter(padpter);
        if(!StringUtils.isEmpty(rgTx)){
            int selectItem = 0;
            for(int i=0; i<strs.size(); i++){
                if(rgTx.equals(strs.get(i))){
                    selectItem = i;
                    break;
                }
            }
            listView.setSelection(selectItem);
        }

        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setAnimationStyle(R.style.AnimationFromIn);//设置动画
        popupWindow.showAtLocation(target, Gravity.CENTER, 0, 0);
        //设置背景颜色
        final android.view.WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = 0.7f;
        context.getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                final android.view.WindowManager.LayoutParams params = context.getWindow().getAttributes();
                params.alpha = 1f;
                context.getWindow().setAttributes(params);
                if (optionSelectListener == context) {
                    optionSelectListener = null;
                }
            }
        });
    }

    /**
     * Two-button confirm dialog. Cancel calls callback.cancel() and sure calls
     * callback.sureDoSomething(). Each button dismisses first, so the callback may open another
     * dialog. doubleConfirm is unboxed and must not be null. When it is false, neither the back
     * key nor an outside touch closes the dialog, so one of the buttons must be pressed.
     */
    public static void sureDialog(Activity activity, String hintText, String title, final SureDialogCallback callback,
                                  Boolean doubleConfirm){

        final AlertDialog builder = new AlertDialog.Builder(activity).create();
        builder.setCanceledOnTouchOutside(doubleConfirm);
        builder.setCancelable(doubleConfirm);
        // show() comes before setContentView so the custom layout replaces the dialog's content
        // after the window exists. The findViewById calls only work after this.
        builder.show();
        builder.setContentView(R.layout.dialog_entrust);
        TextView tv_name = builder.findViewById(R.id.tv_name);
        TextView tv_msg = builder.findViewById(R.id.tv_msg);
        Button btn_cancle = builder.findViewById(R.id.btn_cancle);
        Button btn_sure = builder.findViewById(R.id.btn_sure);
        // If the layout lacks one of these views, the dialog stays open with no text and no click
        // handlers.
        if(tv_msg==null||btn_cancle==null||btn_sure==null){
            return;
        }
        tv_msg.setText(hintText);
        tv_name.setText(title);
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();

                callback.cancel();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                callback.sureDoSomething();
            }
        });
    }

    /**
     * Same flow as sureDialog, but the cancel button is hidden, leaving sure as the only in-dialog
     * choice. Its cancel handler is still attached but cannot be tapped while the button is gone.
     */
    public static void sureDialogWithoutCancel(Activity activity, String hintText, String title, final SureDialogCallback callback,
                                               Boolean doubleConfirm){

        final AlertDialog builder = new AlertDialog.Builder(activity).create();
        builder.setCanceledOnTouchOutside(doubleConfirm);
        builder.setCancelable(doubleConfirm);
        builder.show();
        builder.setContentView(R.layout.dialog_entrust);
        TextView tv_name = builder.findViewById(R.id.tv_name);
        TextView tv_msg = builder.findViewById(R.id.tv_msg);
        Button btn_cancle = builder.findViewById(R.id.btn_cancle);
        Button btn_sure = builder.findViewById(R.id.btn_sure);
        if(tv_msg==null||btn_cancle==null||btn_sure==null){
            return;
        }
        tv_msg.setText(hintText);
        tv_name.setText(title);
        btn_cancle.setVisibility(View.GONE);
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();

                callback.cancel();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                callback.sureDoSomething();
            }
        });
    }


    /**
     * Agreement dialog. Its message is a fixed text in which two 4-character ranges become links
     * that open AgreementActivity. There is no hintText parameter; only the title is supplied.
     */
    public static void sureDialogForProtocol(final Activity activity, String title, final SureDialogCallback callback,
                                  Boolean doubleConfirm){

        final AlertDialog builder = new AlertDialog.Builder(activity).create();
        builder.setCanceledOnTouchOutside(doubleConfirm);
        builder.setCancelable(doubleConfirm);
        builder.show();
        builder.setContentView(R.layout.dialog_user_protocol);
        TextView tv_name = builder.findViewById(R.id.tv_name);
        final TextView tv_msg = builder.findViewById(R.id.tv_msg);
        // This scrolling movement method is replaced below by LinkMovementMethod, which both
        // scrolls the text and dispatches link taps.
        tv_msg.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv_msg.setScrollbarFadingEnabled(false);
        Button btn_cancle = builder.findViewById(R.id.btn_cancle);
        Button btn_sure = builder.findViewById(R.id.btn_sure);

        //添加tv_msg的超链接
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        String spanStr = "感谢您下载并使用「河南社保」移动客户端，我们非常重视您的个人信息和隐私保护。\n为向您提供更好的服务，我们可能会收集您的个人信息， 我们承诺将根据您的意愿和相关法律，严格保管并审慎使用这些信息。\n请您在使用应用前，认真阅读用户协议及隐私政策的全部内容，同意并接受全部条款后使用「河南社保」移动客户端。";
        spanBuilder.append(spanStr);

        // Link positions are hard-coded character offsets into spanStr. span1 covers [110,114) and
        // span2 covers [115,119), with one character between them. Changing the text without
        // updating these offsets moves the links onto other characters.
        final int startIndex = 110;
        int linkTextLength = 4;
        final ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(activity, AgreementActivity.class);
                activity.startActivity(intent);
            }
        };
        // Opens the same activity as span1 but adds extra "type" = 1, so AgreementActivity can
        // show the second document.
        final ClickableSpan span2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(activity, AgreementActivity.class);
                intent.putExtra("type",1);
                activity.startActivity(intent);
            }
        };
        spanBuilder.setSpan(span1, startIndex, startIndex+linkTextLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBuilder.setSpan(span2, startIndex+linkTextLength+1, startIndex+linkTextLength+1+linkTextLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Each range needs its own ForegroundColorSpan instance. Setting one span object a second
        // time only moves it, so sharing one would colour just one range.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#3995fa"));
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#3995fa"));
        spanBuilder.setSpan(colorSpan, startIndex, startIndex+linkTextLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBuilder.setSpan(colorSpan2, startIndex+linkTextLength+1, startIndex+linkTextLength+1+linkTextLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //配置给TextView
        tv_msg.setMovementMethod(LinkMovementMethod.getInstance());
        tv_msg.setText(spanBuilder);

        tv_name.setText(title);

        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();

                callback.cancel();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                callback.sureDoSomething();
            }
        });
    }


    /**
     * Same flow as the five-argument sureDialog, with larger text for an elderly-friendly mode.
     */
    public static void sureDialogForOld(Activity activity,
                                        String hintText, String title,
                                        final SureDialogCallback callback,
                                        Boolean doubleConfirm){

        final AlertDialog builder = new AlertDialog.Builder(activity).create();
        builder.setCanceledOnTouchOutside(doubleConfirm);
        builder.setCancelable(doubleConfirm);
        builder.show();
        builder.setContentView(R.layout.dialog_entrust);
        TextView tv_name = builder.findViewById(R.id.tv_name);
        TextView tv_msg = builder.findViewById(R.id.tv_msg);
        Button btn_cancle = builder.findViewById(R.id.btn_cancle);
        Button btn_sure = builder.findViewById(R.id.btn_sure);
        // getDimension returns pixels already scaled for density and font scale. Passing
        // COMPLEX_UNIT_PX applies them as-is instead of scaling them again.
        tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().
                getDimension(R.dimen.sp_old_care_title));
        tv_msg.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().
                getDimension(R.dimen.sp_old_care_text));
        btn_cancle.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().
                getDimension(R.dimen.sp_old_care_text));
        btn_sure.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().
                getDimension(R.dimen.sp_old_care_text));
        if(tv_msg==null||btn_cancle==null||btn_sure==null){
            return;
        }
        tv_msg.setText(hintText);
        tv_name.setText(title);
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();

                callback.cancel();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                callback.sureDoSomething();
            }
        });
    }
    /**
     * The extra sureRecove text, when non-empty, relabels the sure button and hides the title.
     * When it is empty or null, the dialog matches the five-argument overload.
     */
    public static void sureDialog(Activity activity, String hintText, String title, final SureDialogCallback callback,
                                  Boolean doubleConfirm, String sureRecove){

        final AlertDialog builder = new AlertDialog.Builder(activity).create();
        builder.setCanceledOnTouchOutside(doubleConfirm);
        builder.setCancelable(doubleConfirm);
        builder.show();
        builder.setContentView(R.layout.dialog_entrust);
        TextView tv_name = builder.findViewById(R.id.tv_name);
        TextView tv_msg = builder.findViewById(R.id.tv_msg);
        Button btn_cancle = builder.findViewById(R.id.btn_cancle);
        Button btn_sure = builder.findViewById(R.id.btn_sure);
        if(!StringUtils.isEmpty(sureRecove)){
            btn_sure.setText(sureRecove);
            tv_name.setVisibility(View.GONE);
        }
        if(tv_msg==null||btn_cancle==null||btn_sure==null){
            return;
        }
        tv_msg.setText(hintText);
        tv_name.setText(title);
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();

                callback.cancel();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                callback.sureDoSomething();
            }
        });
    }


    /**
     * The cancel flag decides whether the cancel button is shown (true) or removed from the layout
     * (false). The callbacks and dismissal rules match the five-argument overload.
     */
    public static void sureDialog(Activity activity, String hintText, String title,
                                  final SureDialogCallback callback,
                                  Boolean doubleConfirm, boolean cancel){

        final AlertDialog builder = new AlertDialog.Builder(activity).create();
        builder.setCanceledOnTouchOutside(doubleConfirm);
        builder.setCancelable(doubleConfirm);
        builder.show();
        builder.setContentView(R.layout.dialog_entrust);
        TextView tv_name = builder.findViewById(R.id.tv_name);
        TextView tv_msg = builder.findViewById(R.id.tv_msg);
        Button btn_cancle = builder.findViewById(R.id.btn_cancle);
        Button btn_sure = builder.findViewById(R.id.btn_sure);
        if(cancel){
            btn_cancle.setVisibility(View.VISIBLE);
        }else{
            btn_cancle.setVisibility(View.GONE);
        }
        if(tv_msg==null||btn_cancle==null||btn_sure==null){
            return;
        }
        tv_msg.setText(hintText);
        tv_name.setText(title);
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();

                callback.cancel();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                callback.sureDoSomething();
            }
        });
    }



    /**
     * Combines the enlarged text of sureDialogForOld with the cancel-button visibility switch of
     * the overload above.
     */
    public static void sureDialogForOld(Activity activity, String hintText, String title,
                                        final SureDialogCallback callback,
                                        Boolean doubleConfirm, boolean cancel){

        final AlertDialog builder = new AlertDialog.Builder(activity).create();
        builder.setCanceledOnTouchOutside(doubleConfirm);
        builder.setCancelable(doubleConfirm);
        builder.show();
        builder.setContentView(R.layout.dialog_entrust);
        TextView tv_name = builder.findViewById(R.id.tv_name);
        TextView tv_msg = builder.findViewById(R.id.tv_msg);
        Button btn_cancle = builder.findViewById(R.id.btn_cancle);
        Button btn_sure = builder.findViewById(R.id.btn_sure);
        tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().
                getDimension(R.dimen.sp_old_care_title));
        tv_msg.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().
                getDimension(R.dimen.sp_old_care_text));
        btn_cancle.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().
                getDimension(R.dimen.sp_old_care_text));
        btn_sure.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().
                getDimension(R.dimen.sp_old_care_text));
        if(cancel){
            btn_cancle.setVisibility(View.VISIBLE);
        }else{
            btn_cancle.setVisibility(View.GONE);
        }
        if(tv_msg==null||btn_cancle==null||btn_sure==null){
            return;
        }
        tv_msg.setText(hintText);
        tv_name.setText(title);
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();

                callback.cancel();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                callback.sureDoSomething();
            }
        });
    }

    /**
     * Request code for the settings screen. The calling activity receives it in onActivityResult
     * when the user comes back from app settings.
     */
    private static final int REQUEST_FOR_PERMISSION = 1012;
    /**
     * Non-cancelable framework AlertDialog. The back key and outside touches are ignored, and the
     * positive button, which AlertDialog dismisses automatically, is the way out; it opens the
     * app's settings page. The message asks for camera, storage and location access.
     */
    public static void showMissingPermissionDialog(final BaseActivity context) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setTitle("温馨提示");
        builder.setMessage("当前应用权限没有授权。\n\n可点击\"设置\"-\"权限\"-打开摄像头、文件、定位权限。\n\n最后点击两次后退按钮，即可返回。");

        builder.setNegativeButton("", null);

        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startAppSettings(context);
            }
        });

        builder.setCancelable(false);

        builder.show();
    }

    /**
     * Same dialog as showMissingPermissionDialog, but the message names only the location
     * permission.
     */
    public static void showLocationPermissionDialog(final BaseActivity context) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setTitle("温馨提示");
        builder.setMessage("当前应用权限没有授权。\n\n可点击\"设置\"-\"权限\"-打开定位权限。\n\n最后点击两次后退按钮，即可返回。");

        builder.setNegativeButton("", null);

        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startAppSettings(context);
            }
        });

        builder.setCancelable(false);

        builder.show();
    }

    /**
     * Opens the system application-details page for this app's own package via a "package:" URI.
     * The result comes back with REQUEST_FOR_PERMISSION.
     */
    public static void startAppSettings(BaseActivity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, REQUEST_FOR_PERMISSION);
    }

    /**
     * Explains a permission before it is requested. Only the sure text runs
     * callback.sureDoSomething(). The refuse text just dismisses without calling the callback, so
     * callers learn of a refusal only by never being called. Back and outside touches are
     * disabled.
     */
    public static void showPermissionDialog(Activity activity, String message, final SureDialogCallback callback){
        final AlertDialog builder = new AlertDialog.Builder(activity).create();
        builder.setCanceledOnTouchOutside(false);
        builder.setCancelable(false);
        builder.show();
        builder.setContentView(R.layout.pop_grant_permission_info);
        TextView surseTv = builder.findViewById(R.id.permission_sure_tv);
        TextView refuseTv = builder.findViewById(R.id.permission_refuse_tv);
        TextView purposeTv = builder.findViewById(R.id.tv_permission_purpose);
        // An empty or null message keeps the purpose text defined in the layout.
        if(!TextUtils.isEmpty(message)){
            purposeTv.setText(message);
        }
        surseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                callback.sureDoSomething();
            }
        });
        refuseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
    }

}
