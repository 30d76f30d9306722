/*
 * Certifies a person without logging in: the name and ID are typed on the screen from the home
 * tile 待遇认证, followed by a passed face check.
 */
package com.norlaro.henansocialsecurity;

import com.norlaro.henansocialsecurity.ui.activity.CertificationNoLoginActivity;

import org.junit.Test;

import standin.server.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Eligibility certification without login (CertificationNoLoginActivity), from the home tile. */
public class CertNoLoginTest extends CertTestBase {

    @Test
    public void certifyWithoutLoginByFace() throws Exception {
        tapHomeTile("待遇认证");
        CertificationNoLoginActivity screen = follow(CertificationNoLoginActivity.class);
        assertEquals("待遇认证", text(screen, R.id.common_title_tv));
        type(screen, R.id.et_real_name, "王五");
        type(screen, R.id.et_num, WANGWU_ID);
        click(screen, R.id.certification_btn);
        grantCamera(screen);
        passFaceCheck(screen, FACE_PASSED);
        waitForToast("认证成功");
        // Once the success toast appears the screen finishes itself, and the backend has recorded
        // 王五's ID as certified.
        assertTrue(screen.isFinishing());
        assertTrue(BackendStandIn.isCertified(WANGWU_ID));
    }
}
