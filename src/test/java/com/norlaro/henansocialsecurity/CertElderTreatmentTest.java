/*
 * Runs the eligibility records in elder mode, reached from the elder-care hub's treatment entry.
 * Another person, 王五, is added for the demo user before login, so the records show the user's own
 * card plus one row for the other person. The test certifies the user, waits for the list to
 * reload, checks the intent of the add button, and deletes the other person.
 */
package com.norlaro.henansocialsecurity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.norlaro.henansocialsecurity.ui.activity.CertificationActivity;
import com.norlaro.henansocialsecurity.ui.activity.OldCareActivity;
import com.norlaro.henansocialsecurity.ui.activity.OldCareTreatmentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import standin.server.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The eligibility records in elder mode (OldCareTreatmentActivity), from the elder-care hub. */
public class CertElderTreatmentTest extends CertTestBase {

    @Test
    public void elderRecordsCertifySelfAddAndDelete() throws Exception {
        demoAddsOther("王五", WANGWU_ID);
        demoLoggedIn();
        tapHomeTile("老年服务");
        OldCareActivity hub = follow(OldCareActivity.class);
        hub.findViewById(R.id.ll_old_care_daiyu).performClick();
        grantCamera(hub);
        OldCareTreatmentActivity records = follow(OldCareTreatmentActivity.class);
        waitFor("the records", () -> shown(records, R.id.self_cardview));
        assertEquals(DEMO_NAME, text(records, R.id.tv_self_treatment_name));
        assertEquals("王五", text(row(records, 0), R.id.tv_treatment_name1));

        certifySelf(records);
        // The reload counts as the second request for /api/me/getOther after the first load. The
        // loading dialog must be closed before the next click.
        waitFor("the list reloaded", () -> BackendStandIn.requestCount("/api/me/getOther") == 2
                && !ShadowDialog.getLatestDialog().isShowing());

        click(records, R.id.ll_add_treatment);
        Intent toAdd = nextStarted();
        assertEquals(CertificationActivity.class.getName(), toAdd.getComponent().getClassName());
        // The add button opens CertificationActivity as type 1, for another person, and sets both
        // isOld and taren.
        assertEquals(1, toAdd.getIntExtra("type", 0));
        assertTrue(toAdd.getBooleanExtra("isOld", false) && toAdd.getBooleanExtra("taren", false));

        deleteTheOther(records);
    }
}
