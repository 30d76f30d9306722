/*
 * Drives the consultation-phone screens end to end. Each test opens the phone list from a parent
 * screen and reads the category tabs and phone rows back through the tabs and numbers helpers. It
 * then switches cities with chooseCity and dials a row through dialRow. The first test reaches the
 * list from the main screen, with the located city supplied through a system property; the second
 * opens it from the elder-care screen with a fixed city id and coordinates. Assertions compare
 * whole lists, so both the order and the count of tabs and rows matter.
 */
package com.norlaro.henansocialsecurity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.norlaro.henansocialsecurity.ui.activity.ConsultPhoneActivity;
import com.norlaro.henansocialsecurity.ui.activity.ConsultPhoneOldCareActivity;
import com.norlaro.henansocialsecurity.ui.activity.MainActivity;
import com.norlaro.henansocialsecurity.ui.activity.OldCareActivity;
import com.norlaro.henansocialsecurity.util.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Consultation phones: categories of the city, numbers of a category, the city filter, dialling. */
public class InfoPhonesTest extends AppTestBase {

    @Test
    public void phonesOfTheLocatedCityThenAnotherCityAndDialling() {
        // The property must be set before MainActivity launches, because the location step reads
        // it. It is cleared in finally so that a failing step cannot leak the city into later
        // tests.
        System.setProperty("location.city", "洛阳市");
        Activity phones;
        try {
            Activity main = launch(MainActivity.class, new Intent(app(), MainActivity.class));
            // A nonzero stored latitude shows that the location result has landed. Tapping the
            // phone entry before that would hand over the home city instead of the located one.
            waitFor("the location fix", () -> SPUtils.getFloat(app(), "lat", 0f) != 0f);
            click(main, R.id.zxdh);
            Intent toPhones = nextStarted();
            assertEquals(ConsultPhoneActivity.class.getName(), toPhones.getComponent().getClassName());
            phones = launch(ConsultPhoneActivity.class, toPhones);
        } finally {
            System.clearProperty("location.city");
        }
        // The home screen's city id (410100) gives way to the located city's name.
        final Activity screen = phones;
        waitFor("the numbers of Luoyang", () -> numbers(screen).equals(Arrays.asList("0379-60000005")));
        assertEquals(Arrays.asList("市社保中心"), tabs(phones));
        assertEquals("洛阳市", text(phones, R.id.tv_nearby));

        chooseCity(phones, "郑州市");
        waitFor("the categories of Zhengzhou", () -> tabs(screen).equals(Arrays.asList("市社保中心", "区县经办")));
        waitFor("its first category", () -> numbers(screen).equals(Arrays.asList("0371-60000002")));
        ((TabLayout) phones.findViewById(R.id.phone_tab)).getTabAt(1).select();
        waitFor("the second category", () -> numbers(screen).equals(Arrays.asList("0371-60000003", "0371-60000004")));
        // The list is refilled on every city and tab change; a count above one would mean a
        // decoration is added on each load.
        assertEquals("one divider however often the list is filled", 1,
                ((RecyclerView) phones.findViewById(R.id.phone_rv)).getItemDecorationCount());

        // Row 1 of the second category is the second number shown, so the dial intent carries
        // tel:0371-60000004.
        dialRow(phones, 1);
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0371-60000004", dial.getDataString());

        chooseCity(phones, "南阳市");
        // Both lists must become empty, which shows that the previous city's tabs and rows are
        // cleared rather than left on screen.
        waitFor("a city without numbers", () -> tabs(screen).isEmpty() && numbers(screen).isEmpty());
    }

    @Test
    public void elderPhonesKeepTheHomeCityAndChangeCity() {
        loggedInAs(DEMO_PHONE);
        // The city id and coordinates arrive as extras, so this screen needs no location fix
        // before the phone entry is tapped.
        Intent toOldCare = new Intent(app(), OldCareActivity.class)
                .putExtra("cityId", "410100").putExtra("lat", 34.7466f).putExtra("lon", 113.6254f);
        Activity oldCare = launch(OldCareActivity.class, toOldCare);
        click(oldCare, R.id.ll_old_care_zixun);
        Intent toPhones = nextStarted();
        assertEquals(ConsultPhoneOldCareActivity.class.getName(), toPhones.getComponent().getClassName());
        final Activity phones = launch(ConsultPhoneOldCareActivity.class, toPhones);
        waitFor("the categories of 410100", () -> tabs(phones).equals(Arrays.asList("市社保中心", "区县经办")));
        waitFor("its first category", () -> numbers(phones).equals(Arrays.asList("0371-60000002")));

        chooseCity(phones, "河南省");
        waitFor("the province categories", () -> tabs(phones).equals(Arrays.asList("省级咨询", "业务投诉")));
        waitFor("the province numbers", () -> numbers(phones).equals(Arrays.asList("0371-12333", "0371-12393")));
        assertEquals("河南省", text(phones, R.id.tv_nearby));

        dialRow(phones, 0);
        assertEquals("tel:0371-12333", nextStarted().getDataString());

        chooseCity(phones, "新乡市");
        waitFor("a city without numbers", () -> tabs(phones).isEmpty() && numbers(phones).isEmpty());
    }

    /** Taps a row's phone icon and confirms the app's dialog. */
    private void dialRow(Activity phones, int row) {
        RecyclerView rv = phones.findViewById(R.id.phone_rv);
        // The number is read before the tap so that the confirmation text can be checked against
        // the exact row.
        String number = ((TextView) rv.getChildAt(row).findViewById(R.id.item_phone_tv)).getText().toString();
        rv.getChildAt(row).findViewById(R.id.phone_call_iv).performClick();
        // idle runs the queued main-looper work, so the dialog exists before getLatestDialog
        // fetches it.
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定要拨打" + number, ((TextView) confirm.findViewById(R.id.tv_msg)).getText().toString());
        // Confirming is what starts the dial intent; callers read it afterwards with nextStarted.
        confirm.findViewById(R.id.btn_sure).performClick();
        idle();
    }

    /**
     * Collects tab titles in display order. String.valueOf turns a missing title into "null"
     * rather than throwing.
     */
    private static List<String> tabs(Activity phones) {
        TabLayout tabs = phones.findViewById(R.id.phone_tab);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            out.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return out;
    }

    /**
     * Reads only the rows currently attached as children of the RecyclerView. That covers every
     * row for these short lists, but a longer list would yield only the visible rows.
     */
    private static List<String> numbers(Activity phones) {
        RecyclerView rv = phones.findViewById(R.id.phone_rv);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i).findViewById(R.id.item_phone_tv)).getText().toString());
        }
        return out;
    }
}
