/*
 * Drives the eligibility records screen against BackendStandIn through the CertTestBase helpers,
 * which log in the demo user and open the screen from its home tile. One test certifies the user's
 * own record by the face check and deletes another person's row. The other adds eleven people and
 * pages through them by pulling up.
 */
package com.norlaro.henansocialsecurity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.norlaro.henansocialsecurity.ui.activity.TreatmentCertificationActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import standin.server.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The eligibility records (TreatmentCertificationActivity). */
public class CertTreatmentTest extends CertTestBase {

    @Test
    public void recordsCertifySelfByFaceAndDeleteOther() throws Exception {
        // Added before the screen opens, so the first load lists this person as row 0.
        demoAddsOther("王五", WANGWU_ID);
        Activity records = openRecords().get();
        assertEquals(DEMO_NAME, text(records, R.id.tv_self_treatment_name));
        // The first six and last four digits show, with the middle eight masked:
        // 410102199001011234 becomes 410102********1234.
        assertEquals("410102********1234", text(records, R.id.tv_self_sfz_num));
        assertTrue(shown(records, R.id.tv_self_click_verify));
        assertEquals("王五", text(row(records, 0), R.id.tv_treatment_name1));

        certifySelf(records);
        // Locale.ROOT keeps the digits ASCII, so the string can match the date the reloaded self
        // record shows.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        waitFor("the reloaded self record", () -> today.equals(text(records, R.id.tv_self_date)));

        deleteTheOther(records);
    }

    /** Ten records a page: pulling up loads the next page, and past the end says so. */
    @Test
    public void pullingUpPagesToTheEnd() throws Exception {
        for (int i = 0; i < 11; i++) {
            // The IDs run from 41010219800101100 to …110 plus a valid check digit, so each of the
            // eleven is distinct.
            demoAddsOther("人员" + i, idWithCheck("41010219800101" + (100 + i)));
        }
        ActivityController<TreatmentCertificationActivity> records = openRecords();
        RecyclerView list = records.get().findViewById(R.id.rv_treatment);
        // The first page lists nine of the eleven; pulling up (-1) fetches the remaining two.
        waitFor("page 1", () -> list.getAdapter().getItemCount() == 9);
        pull(records.get().findViewById(R.id.refreshLayout), -1);
        waitFor("page 2", () -> list.getAdapter().getItemCount() == 11);
        pull(records.get().findViewById(R.id.refreshLayout), -1);
        // A third pull finds nothing more, so the end toast shows and the count stays at eleven.
        waitForToast("暂无更多数据");
        assertEquals(11, list.getAdapter().getItemCount());
    }
}
