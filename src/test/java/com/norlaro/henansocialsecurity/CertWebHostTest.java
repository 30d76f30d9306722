/*
 * Checks the web host screen from two entries: a print tile of the all-services screen, and the
 * face page of the certification screen for a user who is not logged in. The tests play the page's
 * side of the JavaScript bridge. messageToPage reads what the app last evaluated in the web view.
 * pageSends calls the interface the web view registered, then idles the main looper so the app's
 * answer runs before the asserts.
 */
package com.norlaro.henansocialsecurity;

import android.os.Environment;
import android.webkit.WebView;
import android.widget.GridView;

import com.norlaro.henansocialsecurity.ui.activity.AllServiceActivity;
import com.norlaro.henansocialsecurity.ui.activity.CertificationNoLoginActivity;
import com.norlaro.henansocialsecurity.ui.activity.ShowSocialMutualWebviewActivity;

import org.json.JSONObject;
import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import standin.server.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web host (ShowSocialMutualWebviewActivity): the page it is given, the PDF the page asks for, the face page's outcomes. */
public class CertWebHostTest extends CertTestBase {

    @Test
    public void loadsTheGivenPageAndSavesThePdfThePageAsksFor() throws Exception {
        AllServiceActivity services = CertAllServiceTest.openAllServicesFor(this);
        GridView print = services.findViewById(R.id.dayin_sg);
        CertAllServiceTest.cell(print, 0).findViewById(R.id.ll_all_service_item).performClick();
        idle();
        ShowSocialMutualWebviewActivity host = follow(ShowSocialMutualWebviewActivity.class);
        WebView web = webViewOf(host);
        String given = host.getIntent().getStringExtra("url");
        // The host loads the URL from its "url" extra with a "&tm=" parameter appended.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(given + "&tm="));

        // Handing the chrome client this page title makes the right title button read as the share
        // action.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "查看");
        assertEquals("分享", text(host, R.id.common_title_right_tv));
        click(host, R.id.common_title_right_tv);
        // Tapping it sends the page a viewPdfShare request, which the page answers with where to
        // fetch the PDF and what to name it.
        JSONObject ask = messageToPage(web);
        assertEquals("viewPdfShare", ask.getString("handlerName"));
        JSONObject answer = new JSONObject()
                .put("url", "/api/print/InsurancePrint")
                .put("titleName", "参保证明")
                .put("requestHeaders", new JSONObject().put("Authorization", "Bearer page-token"))
                .put("requestQueries", new JSONObject().put("personId", "4101000123"));
        // The reply carries the request's callbackId so the bridge can match it to the waiting
        // call.
        pageSends(web, new JSONObject().put("responseId", ask.getString("callbackId")).put("responseData", answer.toString()));

        // The file is named after titleName and kept in the app's own download folder.
        File pdf = new File(host.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "参保证明.pdf");
        waitFor("the saved PDF", pdf::exists);
        // The path the page gave reaches the backend exactly once, under a /web prefix.
        assertEquals(1, BackendStandIn.requestCount("/web/api/print/InsurancePrint"));
        // ISO-8859-1 maps each byte to one char, so the binary PDF reads without decoding errors.
        String content = new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1");
        // The personal number from requestQueries appears in the PDF, so the query went along with
        // the request.
        assertTrue(content.startsWith("%PDF") && content.contains("4101000123"));
    }

    /** A refused face check returns nothing; a pass told through the bridge without data leaves the caller as it was. */
    @Test
    public void faceRefusalAndBridgePassWithoutData() throws Exception {
        // No user is logged in here, so the tile leads to the certification screen that asks for a
        // name and ID.
        tapHomeTile("待遇认证");
        CertificationNoLoginActivity screen = follow(CertificationNoLoginActivity.class);
        type(screen, R.id.et_real_name, "王五");
        type(screen, R.id.et_num, WANGWU_ID);
        click(screen, R.id.certification_btn);
        grantCamera(screen);

        ShowSocialMutualWebviewActivity page = openedFacePage();
        pagePostsFaceResult(page, "{\"success\":false}");
        assertEquals("人脸识别未通过", lastToast());
        // A refused check must not end the page with result code 111.
        assertFalse(shadowOf(page).getResultCode() == 111);

        click(screen, R.id.certification_btn);
        page = openedFacePage();
        // This pass carries no face data, only a success flag given as a string.
        pageSends(webViewOf(page), new JSONObject().put("handlerName", "getFaceResult")
                .put("data", "{\"type\":\"faceResult\",\"success\":\"true\"}").put("callbackId", "js_cb_1"));
        assertTrue(page.isFinishing());
        returnResult(screen, page);
        // The returned result leaves the certification screen open and sends nothing to
        // /api/insertFaceEway.
        assertFalse(screen.isFinishing());
        assertEquals(0, BackendStandIn.requestCount("/api/insertFaceEway"));
    }

    /** The message the app last sent to the page through the bridge. */
    private static JSONObject messageToPage(WebView web) throws Exception {
        String script = shadowOf(web).getLastEvaluatedJavascript();
        // The app calls _handleMessageFromNative with one quoted JSON string; 25 is the length of
        // that name with its bracket, and the last ')' closes the argument.
        String literal = script.substring(script.indexOf("_handleMessageFromNative(") + 25, script.lastIndexOf(')'));
        // Wrapping the quoted literal as the value of "m" lets the JSON parser unescape it; the
        // string this yields is then parsed as the message.
        return new JSONObject(new JSONObject("{\"m\":" + literal + "}").getString("m"));
    }

    /** The page posts a bridge message to the JsBridgeNative interface the bridge web view registered. */
    private void pageSends(WebView web, JSONObject message) throws Exception {
        // The interface object's class is not known here, so postMessage is found and called by
        // reflection.
        Object bridge = shadowOf(web).getJavascriptInterface("JsBridgeNative");
        bridge.getClass().getMethod("postMessage", String.class).invoke(bridge, message.toString());
        // Idling runs what the app posts to the main looper in answer.
        idle();
    }
}
