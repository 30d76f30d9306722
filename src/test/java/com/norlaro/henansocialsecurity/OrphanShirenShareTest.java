/*
 * Drives the real-person check, share-app and service-agreement screens by launching them
 * directly. The real-person tests tell the service steps apart by counting requests to one SOAP
 * path on BackendStandIn. The first request is the name and ID check and the second is the face
 * comparison; confirming the resulting dialog then updates the account status. ShadowDialog's
 * latest dialog is used to tell the loading spinner from the result dialog, and AppTestBase
 * helpers do the login, launching, clicking and waiting.
 */
package com.norlaro.henansocialsecurity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.norlaro.henansocialsecurity.ui.activity.RegisterServiceActivity;
import com.norlaro.henansocialsecurity.ui.activity.ShareAppActivity;
import com.norlaro.henansocialsecurity.ui.activity.ShirenActivity;
import com.norlaro.henansocialsecurity.util.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import standin.server.BackendStandIn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Share the app, the service agreement and the real-person check: screens nothing in the app opens. */
public class OrphanShirenShareTest extends AppTestBase {

    /**
     * Both the name and ID check and the face comparison go to this path, so request counts of 1
     * and 2 below mark the two steps.
     */
    private static final String SOAP = "/services/ewayWebService";

    @Test
    public void realPersonCheckPassesTheServiceThenTheFaceResultMarksTheAccount() {
        loggedInAs(DEMO_PHONE);
        // The personal number goes into preferences before launch, so the screen finds it already
        // set when it starts.
        SPUtils.saveString(app(), "socialNum", "4101000123");
        final ShirenActivity screen = launch(ShirenActivity.class);
        final TextView name = screen.findViewById(R.id.name_et);
        // The name arrives asynchronously, so the test waits for it before reading the ID, which
        // is shown masked: the first six and last four digits, with eight stars between.
        waitFor("own name and ID filled in", () -> "张三".equals(name.getText().toString()));
        assertEquals("410102********1234", text(screen, R.id.card_et));

        click(screen, R.id.shiren_btn);
        // Keeps a reference to the loading dialog the tap opened. The wait needs one SOAP request
        // and that dialog gone, so the check has finished rather than just started.
        final Dialog spinner = ShadowDialog.getLatestDialog();
        waitFor("the real-name check by the service", () -> BackendStandIn.requestCount(SOAP) == 1 && !spinner.isShowing());

        // The face capture answers the screen (request 99, result 111) as the capture screen would.
        Intent face = new Intent().putExtra("resp", "{\"livesuccess\":true}").putExtra("authCode", "A1")
                .putExtra("timestamp", "1700000000000").putExtra("image", "ZmFjZQ==");
        // onActivityResult is protected, so it is invoked by reflection with the codes named in
        // the comment above.
        ReflectionHelpers.callInstanceMethod(screen, "onActivityResult", ClassParameter.from(int.class, 99),
                ClassParameter.from(int.class, 111), ClassParameter.from(Intent.class, face));
        // A second SOAP request is the face comparison, and a showing dialog other than the
        // spinner is its result.
        waitFor("the face comparison's dialog", () -> BackendStandIn.requestCount(SOAP) == 2
                && ShadowDialog.getLatestDialog() != spinner && ShadowDialog.getLatestDialog().isShowing());
        // Confirming the result dialog leads to the status update; the screen finishing marks that
        // this is done.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        waitFor("updateSR and the screen closing", screen::isFinishing);
        assertEquals("1", BackendStandIn.accountStatus(DEMO_PHONE));
        assertEquals("1", SPUtils.getString(app(), "status", ""));
    }

    @Test
    public void realPersonCheckRefusesABadIdHereAndAWrongNameThroughTheService() {
        // Uses a fresh account instead of the demo one, and the fields are filled by hand.
        BackendStandIn.createAccount("13800000077", "abc12345");
        loggedInAs("13800000077");
        ShirenActivity screen = launch(ShirenActivity.class);
        // Waits for the identity request and lets the looper settle, so nothing the reply sets can
        // overwrite the text typed next.
        waitFor("the identity request", () -> BackendStandIn.requestCount("/api/me/info") == 1);
        idle();
        ((TextView) screen.findViewById(R.id.name_et)).setText("王二");
        ((TextView) screen.findViewById(R.id.card_et)).setText("410305198506152047");
        // This ID differs from the one below only in its last character, the check character of
        // the 18-digit format. It is refused locally with a toast, and no SOAP request is sent.
        click(screen, R.id.shiren_btn);
        assertEquals("请输入正确的身份证号码", lastToast());
        assertEquals(0, BackendStandIn.requestCount(SOAP));

        ((TextView) screen.findViewById(R.id.card_et)).setText("410305198506152046");
        click(screen, R.id.shiren_btn);
        final Dialog spinner = ShadowDialog.getLatestDialog();
        // The refusal comes as a new dialog after the spinner closes.
        waitFor("the service's refusal", () -> ShadowDialog.getLatestDialog() != spinner && !spinner.isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg);
        assertEquals("姓名与身份证号码不一致", message.getText().toString());
    }

    @Test
    public void shareImageIsSavedToThePictureFolder() throws Exception {
        ShareAppActivity screen = launch(ShareAppActivity.class);
        // The toast carries the saved file's path after a fixed prefix, which is how the test
        // finds the file.
        click(screen, R.id.save_image_tv);
        String toast = lastToast();
        assertTrue(toast, toast.startsWith("图片已保存至"));
        File saved = new File(toast.substring("图片已保存至".length()));
        try (InputStream image = app().getResources().openRawResource(R.drawable.share_app_image)) {
            // The buffer is sized from the saved file, one read from the resource must fill it,
            // and then the bytes are compared.
            byte[] expected = new byte[(int) saved.length()];
            assertEquals(expected.length, image.read(expected));
            assertArrayEquals(expected, Files.readAllBytes(saved.toPath()));
        }
    }

    @Test
    public void serviceAgreementShowsItsTextAndCloses() {
        RegisterServiceActivity screen = launch(RegisterServiceActivity.class);
        // More than 20 characters only shows that the agreement text was loaded, not what it says.
        assertTrue(((TextView) screen.findViewById(R.id.service_content_tv)).getText().length() > 20);
        click(screen, R.id.common_title_back_iv);
        assertTrue(screen.isFinishing());
    }
}
