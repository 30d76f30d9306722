package com.norlaro.henansocialsecurity.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A 3x3 gesture lock. Points are numbered 0-8 row by row; a finger stroke selects the points it
 * passes over, and lifting the finger reports the pattern:
 * - status 0 (setting a pattern): the first pattern is remembered and reported through
 *   onComplete; a later pattern equal to it is reported through onComplete, a different one
 *   through onError;
 * - status 1 (checking): a pattern equal to the one given by setmIndexs goes to onComplete; any
 *   other one uses up one of the error times and goes to onError.
 */
public class CustomLockView extends View {

    public interface OnCompleteListener {
        void onComplete(int[] indexs);

        void onError();
    }

    private final List<Integer> selected = new ArrayList<>();
    private int[] mIndexs;
    private int errorTimes;
    private int status;
    private boolean show = true;
    private OnCompleteListener onCompleteListener;
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomLockView(Context context) {
        this(context, null);
    }

    public CustomLockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomLockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pointPaint.setStyle(Paint.Style.STROKE);
        pointPaint.setStrokeWidth(3);
        linePaint.setStrokeWidth(6);
        linePaint.setColor(Color.WHITE);
    }

    /** The pattern a drawing is compared with. */
    public void setmIndexs(int[] mIndexs) {
        this.mIndexs = mIndexs;
    }

    public void setErrorTimes(int errorTimes) {
        this.errorTimes = errorTimes;
    }

    public int getErrorTimes() {
        return errorTimes;
    }

    /** 0 sets a pattern, 1 checks one. */
    public void setStatus(int status) {
        this.status = status;
    }

    /** Whether the stroke is drawn while the finger moves. */
    public void setShow(boolean show) {
        this.show = show;
    }

    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    private float cellSize() {
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float centerX(int index) {
        return (getWidth() - cellSize() * 3) / 2 + (index % 3 + 0.5f) * cellSize();
    }

    private float centerY(int index) {
        return (getHeight() - cellSize() * 3) / 2 + (index / 3 + 0.5f) * cellSize();
    }

    /** The point under (x, y), or -1. */
    private int pointAt(float x, float y) {
        float radius = cellSize() * 0.35f;
        for (int i = 0; i < 9; i++) {
            float dx = x - centerX(i);
            float dy = y - centerY(i);
            if (dx * dx + dy * dy <= radius * radius) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                selected.clear();
                // fall through: the first touch may already hit a point
            case MotionEvent.ACTION_MOVE:
                int index = pointAt(event.getX(), event.getY());
                if (index >= 0 && !selected.contains(index)) {
                    selected.add(index);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                finishPattern();
                return true;
            case MotionEvent.ACTION_CANCEL:
                selected.clear();
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private void finishPattern() {
        if (selected.isEmpty()) {
            return;
        }
        int[] pattern = new int[selected.size()];
        for (int i = 0; i < pattern.length; i++) {
            pattern[i] = selected.get(i);
        }
        selected.clear();
        invalidate();
        if (status == 0 && mIndexs == null) {
            mIndexs = pattern;
            if (onCompleteListener != null) {
                onCompleteListener.onComplete(pattern);
            }
        } else if (Arrays.equals(pattern, mIndexs)) {
            if (onCompleteListener != null) {
                onCompleteListener.onComplete(pattern);
            }
        } else {
            if (status == 1) {
                errorTimes--;
            }
            if (onCompleteListener != null) {
                onCompleteListener.onError();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = cellSize() * 0.3f;
        for (int i = 0; i < 9; i++) {
            pointPaint.setColor(show && selected.contains(i) ? Color.WHITE : Color.LTGRAY);
            canvas.drawCircle(centerX(i), centerY(i), radius, pointPaint);
        }
        if (show) {
            for (int i = 1; i < selected.size(); i++) {
                int from = selected.get(i - 1);
                int to = selected.get(i);
                canvas.drawLine(centerX(from), centerY(from), centerX(to), centerY(to), linePaint);
            }
        }
    }
}
