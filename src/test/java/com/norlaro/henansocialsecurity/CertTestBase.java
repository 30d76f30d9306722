package com.norlaro.henansocialsecurity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.norlaro.henansocialsecurity.model.HomeMenu;
import com.norlaro.henansocialsecurity.ui.activity.MainActivity;
import com.norlaro.henansocialsecurity.ui.activity.TreatmentCertificationActivity;
import com.norlaro.henansocialsecurity.util.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import standin.server.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** What the certification tests share: the demo user's stored state, the home tiles, the records screen. */
abstract class CertTestBase extends AppTestBase {
    /** What the face page posts when the face matched. */
    static final String FACE_PASSED = "{\"face\":\"passed\"}";
    static final String DEMO_NAME = "张三";
    static final String DEMO_ID = "410102199001011234";
    static final String LISI_ID = "410305198506152046";
    static final String WANGWU_ID = "410103196203123018";

    /** The demo user logged in with the name, ID and personal number a login stores. */
    void demoLoggedIn() {
        loggedInAs(DEMO_PHONE);
        SPUtils.saveString(app(), "name", DEMO_NAME);
        SPUtils.saveString(app(), "idNumber", DEMO_ID);
        SPUtils.saveString(app(), "socialNum", "4101000123");
        SPUtils.saveString(app(), "jigouNum", "410100");
    }

    /** The main screen; taps the home tile with this title. */
    MainActivity tapHomeTile(String title) {
        MainActivity main = launch(MainActivity.class, new Intent(app(), MainActivity.class));
        GridView tiles = main.findViewById(R.id.home_rv);
        for (int i = 0; i < tiles.getCount(); i++) {
            if (title.equals(((HomeMenu) tiles.getAdapter().getItem(i)).getMenuTitle())) {
                tiles.performItemClick(null, i, i);
                idle();
                return main;
            }
        }
        throw new AssertionError("no home tile " + title);
    }

    /** Like follow, keeping the controller to take the screen through pause and resume. */
    <T extends Activity> ActivityController<T> followControlled(Class<T> type) {
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The eligibility records screen, as the home tile opens it for the demo user (camera granted on the way). */
    ActivityController<TreatmentCertificationActivity> openRecords() {
        demoLoggedIn();
        MainActivity main = tapHomeTile("待遇认证");
        grantCamera(main);
        ActivityController<TreatmentCertificationActivity> records = followControlled(TreatmentCertificationActivity.class);
        waitFor("the records", () -> shown(records.get(), R.id.self_cardview));
        return records;
    }

    /** The row view at this position of a records list, once laid out. */
    View row(Activity a, int position) {
        RecyclerView rv = a.findViewById(R.id.rv_treatment);
        waitFor("row " + position, () -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** On a records screen the user certifies self: the face check passes and the record is certified. */
    void certifySelf(Activity records) {
        click(records, R.id.ll_self_cert);
        passFaceCheck(records, FACE_PASSED);
        waitForToast("信息修改成功");
        assertTrue(BackendStandIn.isCertified(DEMO_ID));
    }

    /** On a records screen the user deletes the one other person's record: the row and the person go. */
    void deleteTheOther(Activity records) {
        row(records, 0).findViewById(R.id.delete_else_tv).performClick();
        assertEquals("确定要删除该条认证信息吗", dialogMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        RecyclerView list = records.findViewById(R.id.rv_treatment);
        waitFor("the row to go", () -> list.getAdapter().getItemCount() == 0);
        assertTrue(BackendStandIn.otherPeople(DEMO_PHONE).isEmpty());
    }

    /** Another client of the demo account (the account screens) adds a person to certify for. */
    static void demoAddsOther(String name, String idNumber) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BackendStandIn.baseUrl() + "/api/me/saveOtherPeople").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Token", BackendStandIn.loginToken(DEMO_PHONE));
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("id=0&name=" + URLEncoder.encode(name, "UTF-8") + "&idNumber=" + idNumber).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }

    /** An ID number with a right check digit, made from its first 17 digits. */
    static String idWithCheck(String first17) {
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (first17.charAt(i) - '0') * w[i];
        }
        return first17 + "10X98765432".charAt(sum % 11);
    }

    void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(lastToast()));
    }
}
