/*
 * Tests CertificationActivity in its mode for another person, reached from the records screen. In
 * the first test, the user's own name and ID are refused before any token request is made. Another
 * person goes through a face web page whose result is handed back to the screen, and the records
 * list shows the new person once it is resumed. In the second test, a listed person is edited: the
 * screen shows the ID masked, sends the full ID, and keeps the changed name.
 */
package com.norlaro.henansocialsecurity;

import com.norlaro.henansocialsecurity.ui.activity.CertificationActivity;
import com.norlaro.henansocialsecurity.ui.activity.ShowSocialMutualWebviewActivity;
import com.norlaro.henansocialsecurity.ui.activity.TreatmentCertificationActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import standin.server.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Certify another person, or edit a listed one (CertificationActivity type 1), from the records screen. */
public class CertOtherPersonTest extends CertTestBase {

    @Test
    public void certifyAnotherPersonFromRecords() throws Exception {
        ActivityController<TreatmentCertificationActivity> records = openRecords();
        click(records.get(), R.id.ll_add_treatment);
        CertificationActivity screen = follow(CertificationActivity.class);
        assertEquals("证件信息", text(screen, R.id.common_title_tv));

        type(screen, R.id.et_real_name, DEMO_NAME);
        type(screen, R.id.et_num, DEMO_ID);
        click(screen, R.id.certification_btn);
        assertEquals("只能为他人认证！", lastToast());
        // The refusal happens on the screen itself, because no request for a face token has been
        // made.
        assertEquals(0, BackendStandIn.requestCount("/api/getewayToken"));

        type(screen, R.id.et_real_name, "李四");
        type(screen, R.id.et_num, LISI_ID);
        click(screen, R.id.certification_btn);
        ShowSocialMutualWebviewActivity page = openedFacePage();
        // The face page URL for another person ends with m=2.
        assertTrue(page.getIntent().getStringExtra("url").endsWith("&m=2"));
        pagePostsFaceResult(page, FACE_PASSED);
        returnResult(screen, page);
        waitForToast("信息添加成功");
        assertTrue(screen.isFinishing());
        assertEquals(1, BackendStandIn.otherPeople(DEMO_PHONE).size());
        assertTrue(BackendStandIn.isCertified(LISI_ID));

        // Pausing and resuming the records screen makes it reload, which is how the new row
        // appears.
        records.pause().resume();
        waitFor("the new record in the list", () -> "李四".equals(text(row(records.get(), 0), R.id.tv_treatment_name1)));
    }

    /** Editing a listed person: the masked ID shown is restored before it is sent; the new name is kept. */
    @Test
    public void editListedPersonSendsTheFullIdAndKeepsTheNewName() throws Exception {
        // idWithCheck turns the 17 digits into a full ID.
        String id = idWithCheck("41010519800101001");
        demoAddsOther("赵六", id);
        ActivityController<TreatmentCertificationActivity> records = openRecords();
        row(records.get(), 0).findViewById(R.id.ll_else_cert).performClick();
        CertificationActivity screen = follow(CertificationActivity.class);
        assertEquals("赵六", text(screen, R.id.et_real_name));
        // The masked ID keeps the first six characters and the last four, with eight stars between
        // them.
        assertEquals("410105********" + id.substring(14), text(screen, R.id.et_num));

        type(screen, R.id.et_real_name, "赵留");
        click(screen, R.id.certification_btn);
        passFaceCheck(screen, FACE_PASSED);
        waitForToast("信息修改成功");
        assertTrue(BackendStandIn.isCertified(id));
        records.pause().resume();
        waitFor("the new name in the list", () -> "赵留".equals(text(row(records.get(), 0), R.id.tv_treatment_name1)));
    }
}
