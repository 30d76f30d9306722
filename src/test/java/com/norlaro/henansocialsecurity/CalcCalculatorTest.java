/*
 * Drives the social-security calculator end to end from the home screen's tile, checking every
 * value against numbers that follow from the chosen city's base. The flow is: the first city's
 * bounds appear as the base field's hint, the screen refuses an empty base, Luoyang is picked in
 * the popup list, and a base of 100 is refused and cleared. The minimum bases are then ticked and
 * the results are checked in the totals and the five-column detail table. Reset must bring both
 * back to zero.
 */
package com.norlaro.henansocialsecurity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.norlaro.henansocialsecurity.model.ItemDataBean;
import com.norlaro.henansocialsecurity.ui.activity.MainActivity;
import com.norlaro.henansocialsecurity.ui.activity.SocialSecurityCalculatorActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The calculator from its home tile: the first city's bounds, the screen's own checks, another
 * city chosen in the picker, the minimum base ticked, the contributions computed, then reset.
 */
public class CalcCalculatorTest extends AppTestBase {

    @Test
    public void chooseCityCheckComputeAndReset() {
        Activity main = launch(MainActivity.class);
        click(main, R.id.sbjsq);
        Intent open = nextStarted();
        assertEquals(SocialSecurityCalculatorActivity.class.getName(), open.getComponent().getClassName());
        Activity calc = launch(SocialSecurityCalculatorActivity.class, open);
        EditText social = calc.findViewById(R.id.social_basic_num_et);
        // The hint is filled in once the city's data arrives, so the test waits for it instead of
        // reading it at once.
        waitFor("the first city's bounds", () -> "3579-17895".equals(String.valueOf(social.getHint())));
        assertEquals("河南省  郑州市", text(calc, R.id.social_city_name_tv));

        click(calc, R.id.calculator_btn);
        assertEquals("请填写社保金基数", lastToast());

        click(calc, R.id.select_city_ll);
        ListView cities = shadowOf(app()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popup_in_survey_option_select_list_view);
        assertEquals("郑州市", cities.getAdapter().getItem(0));
        int luoyang = 2; // the province entry is left out of the list
        assertEquals("洛阳市", cities.getAdapter().getItem(luoyang));
        // Items come from the popup's adapter, so the item view is built with getView and its
        // clickable layout is clicked, as a tap on that row would.
        cities.getAdapter().getView(luoyang, null, cities).findViewById(R.id.item_popup_in_survey_option_select_ll).performClick();
        waitFor("the chosen city's bounds", () -> "3400-17000".equals(String.valueOf(social.getHint())));
        assertEquals("洛阳市", text(calc, R.id.join_city_tv));

        social.setText("100");
        click(calc, R.id.calculator_btn);
        assertEquals("请在范围内输入社保金基数", lastToast());
        // A base outside the city's range is refused with a toast and the field is emptied, not
        // kept for editing.
        assertEquals("", social.getText().toString());

        // Ticking the minimum copies the city's lower bound, 3400, into the base field and marks
        // the tick icon as selected.
        click(calc, R.id.social_basic_min_select_ll);
        assertEquals("3400", social.getText().toString());
        assertTrue(calc.findViewById(R.id.social_min_select_iv).isSelected());
        click(calc, R.id.funds_basic_min_select_ll);
        click(calc, R.id.calculator_btn);
        // With a base of 3400 the personal side is 8.3% = 282.2 and the unit side is 17.2% =
        // 584.8, so the total is 867. The test waits because the totals are filled in after the
        // tap.
        waitFor("the totals", () -> "867".equals(text(calc, R.id.social_all_money_tv)));
        assertEquals("867", text(calc, R.id.pay_social_all_money_tv));
        // the housing fund is paid on its own base: 900 at 10% + 10%
        assertEquals("180", text(calc, R.id.public_funds_money_tv));
        GridView table = calc.findViewById(R.id.social_security_details_gv);
        // Pension on the 3400 base: 8% gives 272.00 and 16% gives 544.00. Injury (next row) has no
        // personal part, and 0.5% gives 17.00.
        assertEquals(Arrays.asList("养老", "8%", "272.00", "16%", "544.00"), row(table, 1));
        assertEquals(Arrays.asList("工伤", "0%", "0.00", "0.5%", "17.00"), row(table, 2));
        assertEquals(Arrays.asList("实付金", "8.3%", "282.2", "17.2%", "584.8"), row(table, 4));

        click(calc, R.id.calculator_reset_btn);
        assertEquals("0", text(calc, R.id.social_all_money_tv));
        assertEquals("", social.getText().toString());
        // After reset the rate and amount cells show 0 with no decimals, unlike the 272.00 shown
        // after a calculation.
        assertEquals(Arrays.asList("养老", "0%", "0", "0%", "0"), row(table, 1));
    }

    /** Row n of the five-column table (row 0 is the header). */
    private static List<String> row(GridView table, int n) {
        List<String> cells = new ArrayList<>();
        // Cell n*5 starts row n. For example, row 1 reads adapter items 5 to 9.
        for (int i = n * 5; i < n * 5 + 5; i++) {
            cells.add(((ItemDataBean) table.getAdapter().getItem(i)).getContent());
        }
        return cells;
    }
}
