package com.norlaro.henansocialsecurity;

import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.norlaro.henansocialsecurity.ui.activity.JsBridgeActivity;
import com.norlaro.henansocialsecurity.ui.activity.ShowSocialWebviewActivity;
import com.norlaro.henansocialsecurity.ui.activity.ShowWebviewActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.server.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web screens nothing in the app opens, started as Android would with the extras they read. */
public class OrphanWebTest extends AppTestBase {

    @Test
    public void serviceGuideKeepsItsTitleAndBackGoesThroughHistoryThenCloses() {
        Intent intent = new Intent(app(), ShowWebviewActivity.class)
                .putExtra("url", "http://127.0.0.1/h5/guide").putExtra("title", "办事指南");
        ShowWebviewActivity screen = launch(ShowWebviewActivity.class, intent);
        // The progress web view is a container; innerWebView finds the real WebView inside so its
        // shadow can be inspected.
        WebView web = innerWebView(screen, R.id.progress_webview);
        ShadowWebView page = shadowOf(web);
        assertEquals("http://127.0.0.1/h5/guide", page.getLastLoadedUrl());

        // A title reported by the page through the chrome client must not replace the title passed
        // in the intent.
        page.getWebChromeClient().onReceivedTitle(web, "页面自己的标题");
        assertEquals("办事指南", text(screen, R.id.common_title_tv));

        // Two history entries give the WebView a page to go back to, so the first back tap goes
        // back instead of closing.
        page.pushEntryToHistory("http://127.0.0.1/h5/guide");   // the page's history: the guide,
        page.pushEntryToHistory("http://127.0.0.1/h5/guide-step2");   // then a link the user followed
        click(screen, R.id.common_title_back_iv);
        // One goBack call, with the screen still open, shows that back went through the history.
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(screen.isFinishing());
        // The left title text closes the screen outright.
        click(screen, R.id.common_title_left_tv);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void plainWebPageShowsThePageTitleAndClosesOnBack() {
        Intent intent = new Intent(app(), ShowSocialWebviewActivity.class).putExtra("url", "http://127.0.0.1/h5/news");
        ShowSocialWebviewActivity screen = launch(ShowSocialWebviewActivity.class, intent);
        WebView web = innerWebView(screen, R.id.progress_social_webview);
        assertEquals("http://127.0.0.1/h5/news", shadowOf(web).getLastLoadedUrl());

        // This intent has no title extra, so the screen shows the title the page reports.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "社保新闻");
        assertEquals("社保新闻", text(screen, R.id.common_title_tv));
        // No history was pushed, so back closes the screen at once.
        click(screen, R.id.common_title_back_iv);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void bridgePageGetsAnswersAndTheReportItAsksForIsSavedAsPdf() throws Exception {
        Intent intent = new Intent(app(), JsBridgeActivity.class).putExtra("url", "http://127.0.0.1/h5/report");
        JsBridgeActivity screen = launch(JsBridgeActivity.class, intent);
        BridgeWebView web = screen.findViewById(R.id.web_view);
        assertEquals("http://127.0.0.1/h5/report", shadowOf(web).getLastLoadedUrl());
        // The interface object registered under the bridge's name is cast to BridgeWebView, which
        // lets the test post messages as page script would.
        BridgeWebView page = (BridgeWebView) shadowOf(web).getJavascriptInterface(BridgeWebView.JS_INTERFACE_NAME);

        // The page calls the app's handler and gets its answer.
        page.postMessage("{\"handlerName\":\"viewPdfShare\",\"data\":\"hi\",\"callbackId\":\"js_cb_1\"}");
        // idle lets the handler run. Its reply comes back to the page as JavaScript that names the
        // page's callbackId, js_cb_1.
        idle();
        String answer = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("js_cb_1") && answer.contains("java指定接收完毕"));

        // The share button asks the page for the report; the page answers with its request.
        askForReport(screen, "养老保险缴费证明");
        // The file name is the titleName the page sent plus .pdf, under the app's external
        // Downloads directory.
        final File pdf = new File(screen.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "养老保险缴费证明.pdf");
        // Saving does not finish within the tap, so the test waits until the file has content.
        waitFor("the report saved as PDF", () -> pdf.length() > 0);
        assertEquals(1, BackendStandIn.requestCount("/web/report/pension/print"));
        // ISO-8859-1 maps each byte to one character, so the PDF header bytes can be compared as
        // the text %PDF.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
    }

    @Test
    public void aReportNamedOutOfTheDownloadFolderIsNotWritten() throws Exception {
        JsBridgeActivity screen = launch(JsBridgeActivity.class,
                new Intent(app(), JsBridgeActivity.class).putExtra("url", "http://127.0.0.1/h5/report"));
        File downloads = screen.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // This is where a name starting with ../ would land: one level above Downloads.
        final File outside = new File(downloads.getParentFile(), "escaped.pdf");
        askForReport(screen, "../escaped");
        // The refusal is detected through the log line tagged JsBridgeActivity.
        waitFor("the name refused", () -> ShadowLog.getLogsForTag("JsBridgeActivity").stream()
                .anyMatch(log -> log.msg.equals("invalid file name: ../escaped")));
        // The report is still fetched; only the write is refused, so nothing may appear outside
        // Downloads.
        assertEquals(1, BackendStandIn.requestCount("/web/report/pension/print"));
        assertFalse(outside.exists());
    }

    /** Taps the share button and answers the app's viewPdfShare call as the page would. */
    private void askForReport(JsBridgeActivity screen, String titleName) throws Exception {
        BridgeWebView web = screen.findViewById(R.id.web_view);
        BridgeWebView page = (BridgeWebView) shadowOf(web).getJavascriptInterface(BridgeWebView.JS_INTERFACE_NAME);
        // The share button makes the app call the page's viewPdfShare handler, and that JavaScript
        // carries a java_cb_ callback id with digits.
        click(screen, R.id.webview_ceshi);
        // The page's answer must carry this id as responseId, so the bridge routes it to the Java
        // callback that is waiting.
        Matcher asked = Pattern.compile("java_cb_\\d+").matcher(shadowOf(web).getLastEvaluatedJavascript());
        assertTrue(shadowOf(web).getLastEvaluatedJavascript(), asked.find());
        // The page's answer: the report path, the title that becomes the file name, request
        // headers and query parameters.
        JSONObject request = new JSONObject()
                .put("url", "/report/pension/print")
                .put("titleName", titleName)
                .put("requestHeaders", new JSONObject().put("Authorization", "Bearer page-token"))
                .put("requestQueries", new JSONObject().put("reportId", "R1").put("aab034", "410100")
                        .put("aaa027", "410100").put("serialNumber", "S1"));
        page.postMessage(new JSONObject().put("responseId", asked.group()).put("responseData", request.toString()).toString());
    }

    /** The WebView inside one of the app's progress web views. */
    private static WebView innerWebView(android.app.Activity screen, int id) {
        // Only direct children are searched, and the first WebView found is returned.
        ViewGroup holder = screen.findViewById(id);
        for (int i = 0; i < holder.getChildCount(); i++) {
            if (holder.getChildAt(i) instanceof WebView) {
                return (WebView) holder.getChildAt(i);
            }
        }
        // The failure message names the container's resource, so a layout change shows which one
        // lost its WebView.
        throw new AssertionError("no web view inside " + screen.getResources().getResourceEntryName(id));
    }
}
