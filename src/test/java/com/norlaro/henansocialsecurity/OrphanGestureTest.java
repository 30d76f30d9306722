/*
 * Drives the gesture-password screens directly by launch, since no app screen opens them. The draw
 * helper turns cell numbers into a touch stroke on the lock view, while storeGesture writes a
 * pattern and its enabled status directly. The tests cover setting a pattern with a repeat check,
 * unlocking with an error count, changing the pattern after unlocking, and the two routes that
 * clear the gesture and account before sending the user to login.
 */
package com.norlaro.henansocialsecurity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.widget.TextView;

import com.norlaro.henansocialsecurity.customView.CustomLockView;
import com.norlaro.henansocialsecurity.customView.gesturePassword.LockUtil;
import com.norlaro.henansocialsecurity.ui.activity.LoginActivity;
import com.norlaro.henansocialsecurity.ui.activity.LoginLockActivity;
import com.norlaro.henansocialsecurity.ui.activity.MainActivity;
import com.norlaro.henansocialsecurity.ui.activity.SettingGesturePwdActivity;
import com.norlaro.henansocialsecurity.util.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The gesture password: set it, unlock with it, change it, forget it. Nothing in the app opens these screens. */
public class OrphanGestureTest extends AppTestBase {

    /**
     * Cells are numbered 0 to 8 row by row. Z uses seven cells (the top row, the centre and the
     * bottom row) and L uses four.
     */
    private static final int[] Z = {0, 1, 2, 4, 6, 7, 8};
    private static final int[] L = {0, 3, 6, 7};

    @Test
    public void settingDrawsTwiceAndStoresThePattern() {
        SettingGesturePwdActivity screen = launch(SettingGesturePwdActivity.class);
        // The opening dialog is confirmed before any drawing, otherwise the strokes would not
        // reach the lock view.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        TextView warn = screen.findViewById(R.id.tvWarn);

        draw(screen, Z);
        assertEquals("再次绘制解锁图案", warn.getText().toString());
        draw(screen, L);
        assertEquals("与上一次绘制不一致，请重新绘制", warn.getText().toString());
        // A mismatched second drawing leaves nothing stored.
        assertEquals(0, LockUtil.getPwd(app()).length);
        draw(screen, Z);
        assertEquals("设置手势密码成功", lastToast());
        assertArrayEquals(Z, LockUtil.getPwd(app()));
        assertTrue(LockUtil.getPwdStatus(app()));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void unlockCountsAWrongPatternAndTheRightOneOpensTheApp() {
        storeGesture(Z);
        LoginLockActivity screen = launch(LoginLockActivity.class);
        draw(screen, L);
        assertEquals("手势密码错误", text(screen, R.id.warn_tv));
        // One wrong pattern leaves 19 tries, so the allowance counts down from 20.
        assertEquals(19, ((CustomLockView) screen.findViewById(R.id.cl)).getErrorTimes());
        assertFalse(screen.isFinishing());

        draw(screen, Z);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void changingUnlocksFirstThenStoresTheNewPattern() {
        storeGesture(Z);
        // type 2 opens the lock screen in change mode, which leads to the setting screen after a
        // correct pattern.
        LoginLockActivity lock = launch(LoginLockActivity.class, new Intent(app(), LoginLockActivity.class).putExtra("type", 2));
        draw(lock, Z);
        Intent toSetting = nextStarted();
        assertEquals(SettingGesturePwdActivity.class.getName(), toSetting.getComponent().getClassName());

        SettingGesturePwdActivity setting = launch(SettingGesturePwdActivity.class, toSetting);
        assertEquals("修改手势密码", text(setting, R.id.common_title_tv));
        draw(setting, L);
        // The new pattern has to be drawn twice identically before it is stored.
        draw(setting, L);
        assertEquals("修改手势密码成功", lastToast());
        assertArrayEquals(L, LockUtil.getPwd(app()));
    }

    @Test
    public void forgettingClearsTheGestureAndTheAccountThenAsksForLogin() {
        storeGesture(Z);
        loggedInAs(DEMO_PHONE);
        LoginLockActivity screen = launch(LoginLockActivity.class);
        click(screen, R.id.forget_gesture_pwd_tv);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        idle();
        assertLoggedOutToLogin(screen);
    }

    @Test
    public void twentyWrongPatternsOfferAnotherWayToLogIn() {
        storeGesture(Z);
        loggedInAs(DEMO_PHONE);
        LoginLockActivity screen = launch(LoginLockActivity.class);
        // Nineteen wrong patterns leave no dialog; the twentieth opens the offer to log in another
        // way.
        for (int i = 0; i < 19; i++) {
            draw(screen, L);
        }
        assertEquals(null, ShadowDialog.getLatestDialog());
        draw(screen, L);
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertLoggedOutToLogin(screen);
    }

    private void assertLoggedOutToLogin(Activity screen) {
        assertEquals(0, LockUtil.getPwd(app()).length);
        assertFalse(LockUtil.getPwdStatus(app()));
        assertEquals("", SPUtils.getString(app(), "token", ""));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    private void storeGesture(int[] pattern) {
        LockUtil.setPwdToDisk(app(), pattern);
        LockUtil.setPwdStatus(app(), true);
    }

    /** A finger stroke over the lock's 3x3 cells, numbered row by row. */
    private void draw(Activity screen, int... cells) {
        CustomLockView lock = screen.findViewById(R.id.cl);
        // The grid is a square sized by the shorter side and centred. For example, a 900 by 1200
        // view gives cells of 300, a left offset of 0 and a top offset of 150, which puts cell 4
        // at (450, 600).
        float cell = Math.min(lock.getWidth(), lock.getHeight()) / 3f;
        assertTrue("the lock view is laid out", cell > 0);
        float left = (lock.getWidth() - 3 * cell) / 2;
        float top = (lock.getHeight() - 3 * cell) / 2;
        long down = SystemClock.uptimeMillis();
        // The loop runs once more than there are cells, and the extra pass repeats the last cell
        // as ACTION_UP. For L that gives a down on 0, moves on 3, 6 and 7, and an up on 7.
        for (int i = 0; i <= cells.length; i++) {
            int c = cells[Math.min(i, cells.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Events are spaced 20 ms apart from the down time.
            MotionEvent e = MotionEvent.obtain(down, down + 20 * i, action,
                    left + (c % 3 + 0.5f) * cell, top + (c / 3 + 0.5f) * cell, 0);
            lock.dispatchTouchEvent(e);
            e.recycle();
        }
        // idle lets the lock view's result handling run before the caller asserts.
        idle();
    }
}
