package hand.certification.yiwei.com.ewaymoudle.face.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import hand.certification.yiwei.com.ewaymoudle.R;

/**
 * A dialog in the middle of the screen from a layout: shows msg in its R.id.dialog_center_msg text,
 * and a click on any of the clickIds views closes it and reports the view to the listener. The
 * layout is set at construction, so findViewById works before show().
 */
public class CenterDialog extends Dialog implements View.OnClickListener {

    private OnCenterItemClickListener listener;

    public CenterDialog(Context context, int layoutResID, int[] clickIds, String msg) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutResID);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        setCanceledOnTouchOutside(false);
        View text = findViewById(R.id.dialog_center_msg);
        if (text instanceof TextView && msg != null) {
            ((TextView) text).setText(msg);
        }
        if (clickIds != null) {
            for (int id : clickIds) {
                View view = findViewById(id);
                if (view != null) {
                    view.setOnClickListener(this);
                }
            }
        }
    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        dismiss();
        if (listener != null) {
            listener.OnCenterItemClick(this, view);
        }
    }

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(CenterDialog dialog, View view);
    }
}
