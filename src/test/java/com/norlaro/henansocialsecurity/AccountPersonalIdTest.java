/*
 * Checks SwitchPersonalIdActivity opened from MainActivity. It shows the stored name and the two
 * records the backend returns for the demo account, and it refuses to confirm while no row is
 * selected. It stores the chosen record's number as socialNum and, when opened again, preselects
 * that record.
 */
package com.norlaro.henansocialsecurity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.norlaro.henansocialsecurity.ui.activity.MainActivity;
import com.norlaro.henansocialsecurity.ui.activity.SwitchPersonalIdActivity;
import com.norlaro.henansocialsecurity.util.SPUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Switch the personal number from the home tab (me/getSbbhList, the choice stored). */
public class AccountPersonalIdTest extends AppTestBase {

    @Test
    public void aRecordIsChosenStoredAndPreselectedNextTime() {
        loggedInAs(DEMO_PHONE);
        SPUtils.saveString(app(), "name", "张三");
        Activity main = launch(MainActivity.class);
        SwitchPersonalIdActivity choose = openSwitch(main);
        assertEquals("张三", text(choose, R.id.switch_personalid_name_tv));
        RecyclerView list = choose.findViewById(R.id.switch_personalid_rv);
        // The rows come from an asynchronous reply, so the test waits for both before reading
        // them.
        waitFor("the records", () -> list.getChildCount() == 2);
        assertEquals("参保险种：城乡居民基本养老保险", text(list.getChildAt(1), R.id.item_switch_personalid_type_tv));
        assertFalse(list.getChildAt(1).findViewById(R.id.item_switch_personalid_iv).isSelected());
        // login_btn is this screen's confirm button; with no row selected it only toasts and the
        // screen stays open.
        click(choose, R.id.login_btn);
        assertEquals("请选择要切换的社保类型", lastToast());
        assertFalse(choose.isFinishing());

        // The second row carries 4101000456, the number the socialNum check below expects.
        list.getChildAt(1).performClick();
        idle();
        click(choose, R.id.login_btn);
        assertTrue(choose.isFinishing());
        assertEquals("4101000456", SPUtils.getString(app(), "socialNum", ""));

        SwitchPersonalIdActivity again = openSwitch(main);
        RecyclerView list2 = again.findViewById(R.id.switch_personalid_rv);
        // The preselection is read from the selected state of each row's icon: the second row is
        // set and the first is clear.
        waitFor("the current record preselected", () -> list2.getChildCount() == 2
                && list2.getChildAt(1).findViewById(R.id.item_switch_personalid_iv).isSelected());
        assertFalse(list2.getChildAt(0).findViewById(R.id.item_switch_personalid_iv).isSelected());
        // Confirming the preselected row closes the screen and leaves socialNum as it was.
        click(again, R.id.login_btn);
        assertTrue(again.isFinishing());
        assertEquals("4101000456", SPUtils.getString(app(), "socialNum", ""));
    }

    /** The switch screen as the home tab's "switch" label opens it. */
    private SwitchPersonalIdActivity openSwitch(Activity main) {
        click(main, R.id.tv_switch_person_num);
        // startedTo passes over earlier starts of other screens until it reaches one to
        // SwitchPersonalIdActivity.
        return launch(SwitchPersonalIdActivity.class, startedTo(SwitchPersonalIdActivity.class));
    }
}
