/*
 * Tests two rows of OldCareAnQuanActivity, each opening its screen with the isOld extra. Binding a
 * new phone sends a code to the new number and passes the face check. The account then moves to
 * that number and is stored as phone. A logged-out user is told to register, and the screen closes
 * without a code request. The ID info screen takes a name and ID for an unidentified account, then
 * shows them masked and locked. It refuses bad input before any realNameAuth call, and the backend
 * refuses a name that does not match the ID.
 */
package com.norlaro.henansocialsecurity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.norlaro.henansocialsecurity.ui.activity.BindPhoneActivity;
import com.norlaro.henansocialsecurity.ui.activity.IdInfoActivity;
import com.norlaro.henansocialsecurity.ui.activity.OldCareAnQuanActivity;
import com.norlaro.henansocialsecurity.util.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import standin.server.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * From the elder-care account-and-security screen: bind a new phone (isRegister, SMS code
 * updatemo, face check, me/updatePhone); see and correct one's name and ID (IdInfoActivity).
 */
public class AccountPhoneIdTest extends AppTestBase {
    /**
     * A number BackendStandIn has no account for, so the bind can move the demo account to it.
     */
    private static final String NEW_PHONE = "13900000003";

    @Test
    public void newPhoneIsBoundAfterCodeAndFace() {
        loggedInAs(DEMO_PHONE);
        SPUtils.saveString(app(), "name", "张三");
        SPUtils.saveString(app(), "idNumber", "410102199001011234");
        BindPhoneActivity bind = (BindPhoneActivity) open(BindPhoneActivity.class, R.id.phone_bind_ll);
        waitFor("the isRegister check", () -> BackendStandIn.requestCount("/api/isRegister") > 0);
        type(bind, R.id.new_phone_et, NEW_PHONE);
        click(bind, R.id.get_verity_tv);
        waitFor("the SMS code", () -> "发送成功".equals(lastToast()));
        // The code to enter is the one sent to NEW_PHONE, not to the logged-in phone.
        type(bind, R.id.new_verity_et, BackendStandIn.lastSmsCode(NEW_PHONE));
        click(bind, R.id.sure_btn);
        grantCamera(bind);
        passFaceCheck(bind, "face-ok");
        waitFor("the success dialog", () -> "绑定新手机成功".equals(dialogMessage()));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        assertTrue(bind.isFinishing());
        assertTrue(BackendStandIn.hasAccount(NEW_PHONE));
        // The account now exists only under NEW_PHONE, so the bind moved it rather than adding a
        // second one.
        assertFalse(BackendStandIn.hasAccount(DEMO_PHONE));
        assertEquals(NEW_PHONE, SPUtils.getString(app(), "phone", ""));
    }

    @Test
    public void aVisitorIsToldAndTheScreenCloses() {
        // No loggedInAs here, so the screen runs with no stored login and is expected to show the
        // register dialog.
        BindPhoneActivity bind = (BindPhoneActivity) open(BindPhoneActivity.class, R.id.phone_bind_ll);
        waitFor("the 104 dialog", () -> "您还未注册，请先注册".equals(dialogMessage()));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        assertTrue(bind.isFinishing());
        // A mobilecaptcha count of 0 shows that the screen closed before any code was requested.
        assertEquals(0, BackendStandIn.requestCount("/api/mobilecaptcha"));
    }

    @Test
    public void nameAndIdAreSubmittedThenShownMaskedAndLocked() {
        // A new account with no name or ID, so IdInfoActivity offers its fields for entry.
        String phone = "13900000004";
        BackendStandIn.createAccount(phone, "abc12345");
        loggedInAs(phone);
        IdInfoActivity info = (IdInfoActivity) open(IdInfoActivity.class, R.id.id_bind_ll);
        // The fields are only used once submit_btn shows, which follows the screen's reply about
        // the account.
        waitFor("the fields unlocked", () -> shown(info, R.id.submit_btn));
        type(info, R.id.id_name_et, "李四");
        type(info, R.id.id_card_et, "410305198506152046");
        click(info, R.id.submit_btn);
        waitFor("the success dialog", () -> "实名认证成功".equals(dialogMessage()));
        assertEquals("李四", BackendStandIn.accountName(phone));
        assertEquals("410305198506152046", BackendStandIn.accountIdNumber(phone));

        IdInfoActivity again = (IdInfoActivity) open(IdInfoActivity.class, R.id.id_bind_ll);
        waitFor("the stored name", () -> "李四".equals(text(again, R.id.id_name_et)));
        // The masked ID keeps the first six and last four characters, 410305 and 2046, and shows
        // the eight between them as asterisks.
        assertEquals("410305********2046", text(again, R.id.id_card_et));
        // The ID field no longer takes focus and the submit button is gone, so the stored identity
        // can't be edited here.
        assertFalse(again.findViewById(R.id.id_card_et).isFocusable());
        assertEquals(View.GONE, again.findViewById(R.id.submit_btn).getVisibility());
    }

    @Test
    public void idChecksAndANameThatDoesNotMatchTheRecord() {
        String phone = "13900000004";
        BackendStandIn.createAccount(phone, "abc12345");
        loggedInAs(phone);
        IdInfoActivity info = (IdInfoActivity) open(IdInfoActivity.class, R.id.id_bind_ll);
        waitFor("the fields unlocked", () -> shown(info, R.id.submit_btn));
        // An ID with no name: the name check fails first.
        type(info, R.id.id_card_et, "410305198506152046");
        click(info, R.id.submit_btn);
        assertEquals("请输入姓名", lastToast());
        type(info, R.id.id_name_et, "王二");
        // Seventeen characters, one short of eighteen, is refused as an incorrect ID.
        type(info, R.id.id_card_et, "41030519850615204");
        click(info, R.id.submit_btn);
        assertEquals("请输入正确的身份证号码", lastToast());
        // Eighteen characters with only the last one changed, from 6 to 7, are refused too, so the
        // check goes beyond length.
        type(info, R.id.id_card_et, "410305198506152047");
        click(info, R.id.submit_btn);
        assertEquals("请输入正确的身份证号码", lastToast());
        // None of the refused inputs reached the backend.
        assertEquals(0, BackendStandIn.requestCount("/api/me/realNameAuth"));
        type(info, R.id.id_card_et, "410305198506152046");
        click(info, R.id.submit_btn);
        // The valid ID with a name that differs from the record is refused by the backend, and the
        // account stays unidentified.
        waitFor("the refusal", () -> "姓名与身份证号码不一致".equals(lastToast()));
        assertFalse(BackendStandIn.isIdentified(phone));
    }

    /** The screen as the account-and-security row opens it. */
    private Activity open(Class<? extends Activity> type, int row) {
        Activity security = launch(OldCareAnQuanActivity.class);
        click(security, row);
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Every row opened through this helper must pass isOld set to true.
        assertTrue(intent.getBooleanExtra("isOld", false));
        return launch(type, intent);
    }
}
