/*
 * Drives real-name certification of one's own account, reached through the home prompt shown when
 * an account that has no real name opens 基本信息. openFromHomePrompt creates the account, logs in,
 * confirms the prompt, and waits for the screen's prefill before handing the screen to the tests.
 * The second test checks that empty and over-long entries are refused locally without a request. A
 * 17-character ID then reaches the server and is refused there, and a corrected ID succeeds.
 */
package com.norlaro.henansocialsecurity;

import android.app.Dialog;

import com.norlaro.henansocialsecurity.ui.activity.CertificationActivity;
import com.norlaro.henansocialsecurity.util.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import standin.server.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Real-name certification of one's own account, from the home prompt. */
public class CertRealNameTest extends CertTestBase {
    private static final String PHONE = "13900000002";

    /** An account not yet real-named, with a personal number chosen on the home page. */
    private CertificationActivity openFromHomePrompt() {
        BackendStandIn.createAccount(PHONE, "abc12345");
        loggedInAs(PHONE);
        // A personal number is chosen first, so the tap on the tile reaches the real-name check.
        SPUtils.saveString(app(), "socialNum", "4103000789");
        tapHomeTile("基本信息");
        waitFor("the real-name prompt", () -> "该功能需要实名,是否立即绑定?".equals(dialogMessage()));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        CertificationActivity screen = follow(CertificationActivity.class);
        // The screen requests /api/me/info again for its prefill. The test waits for at least two
        // of these requests so the prefill cannot overwrite typed text later.
        waitFor("the prefill", () -> BackendStandIn.requestCount("/api/me/info") >= 2);
        idle();
        return screen;
    }

    @Test
    public void homePromptLeadsToRealNameCertification() {
        CertificationActivity screen = openFromHomePrompt();
        assertEquals("实名认证", text(screen, R.id.common_title_tv));
        type(screen, R.id.et_real_name, "李四");
        type(screen, R.id.et_num, LISI_ID);
        click(screen, R.id.certification_btn);
        waitFor("the success dialog", () -> "实名认证成功".equals(dialogMessage()));
        assertEquals("李四", BackendStandIn.accountName(PHONE));
        assertEquals(LISI_ID, BackendStandIn.accountIdNumber(PHONE));
        // On success the screen shows a dialog and stays open instead of finishing.
        assertFalse(screen.isFinishing());
    }

    /** The screen refuses empty and over-long entries; after a refusal from the server a corrected ID goes through. */
    @Test
    public void screenRulesAndCorrectionAfterRefusal() {
        CertificationActivity screen = openFromHomePrompt();
        click(screen, R.id.certification_btn);
        assertEquals("请输入姓名", lastToast());
        type(screen, R.id.et_real_name, "李四");
        click(screen, R.id.certification_btn);
        assertEquals("请输入证件号码", lastToast());
        // One character longer than LISI_ID, so the screen rejects it as a wrong ID. The count
        // checked next shows no request was sent.
        type(screen, R.id.et_num, LISI_ID + "1");
        click(screen, R.id.certification_btn);
        assertEquals("请输入正确的证件号码", lastToast());
        assertEquals(0, BackendStandIn.requestCount("/api/me/realNameAuth"));

        // The first 17 characters pass the screen's own checks but are refused by the server with
        // a format error shown in a dialog.
        type(screen, R.id.et_num, LISI_ID.substring(0, 17));
        click(screen, R.id.certification_btn);
        waitFor("the refusal", () -> "身份证号码格式错误".equals(dialogMessage()));
        Dialog refusal = ShadowDialog.getLatestDialog();
        // The refusal dialog is dismissed before the ID is corrected, so the next dialog found is
        // the success message.
        refusal.findViewById(R.id.btn_sure).performClick();
        type(screen, R.id.et_num, LISI_ID);
        click(screen, R.id.certification_btn);
        waitFor("the success dialog", () -> "实名认证成功".equals(dialogMessage()));
        assertTrue(BackendStandIn.isIdentified(PHONE));
        assertEquals(LISI_ID, BackendStandIn.accountIdNumber(PHONE));
    }
}
