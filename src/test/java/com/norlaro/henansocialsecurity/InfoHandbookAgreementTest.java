/*
 * Covers the handbook list with its detail page, and the two links in the protocol dialog that the
 * guide screen shows. Each screen is launched from the intent the one before it started, found
 * with nextStarted. Web pages are read from what the WebView last loaded with loadDataWithBaseURL.
 */
package com.norlaro.henansocialsecurity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.norlaro.henansocialsecurity.ui.activity.AgreementActivity;
import com.norlaro.henansocialsecurity.ui.activity.GuidePageActivity;
import com.norlaro.henansocialsecurity.ui.activity.UseHandbookActivity;
import com.norlaro.henansocialsecurity.ui.activity.UseHandbookDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The handbook (nothing in the app opens it: started as it reads no extras) and the two agreements. */
public class InfoHandbookAgreementTest extends AppTestBase {

    @Test
    public void handbookListOpensTheChosenEntry() {
        Activity handbook = launch(UseHandbookActivity.class);
        assertEquals("使用手册", text(handbook, R.id.common_title_tv));
        final ListView list = handbook.findViewById(R.id.handbook_rv);
        // Both counts are awaited: the adapter can hold its three titles before the rows exist,
        // and getChildAt below needs the rows laid out.
        waitFor("the handbook titles", () -> list.getCount() == 3 && list.getChildCount() == 3);
        assertEquals("如何切换个人编号",
                ((TextView) list.getChildAt(1).findViewById(R.id.tv_use_handbook_title)).getText().toString());
        // Position 1 picks the second title, the one read just above.
        list.performItemClick(list.getChildAt(1), 1, 1);
        idle();

        Intent toDetails = nextStarted();
        assertEquals(UseHandbookDetailsActivity.class.getName(), toDetails.getComponent().getClassName());
        Activity details = launch(UseHandbookDetailsActivity.class, toDetails);
        final WebView web = details.findViewById(R.id.handbook_show_img_web);
        // The load record stays null until the page has been given its HTML.
        waitFor("the entry", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.endsWith("<p>在首页点击个人编号，选择需要查询的编号。</p>"));
        assertEquals("手册详情", text(details, R.id.common_title_tv));
    }

    @Test
    public void protocolDialogLinksOpenUserAgreementAndPrivacyPolicy() {
        // The guide screen is started with the package's launcher intent; the latest dialog after
        // that is the protocol dialog.
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        launch(GuidePageActivity.class, launcher);
        Dialog protocol = ShadowDialog.getLatestDialog();
        TextView message = protocol.findViewById(R.id.tv_msg);
        Spanned text = (Spanned) message.getText();
        // The message holds exactly two clickable spans: the user agreement first and the privacy
        // policy second.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        assertEquals("用户协议", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());

        // Calling a span's onClick directly starts the agreement screen, as a tap on that text
        // would.
        links[0].onClick(message);
        Activity agreement = launch(AgreementActivity.class, nextStarted());
        assertEquals("用户协议", text(agreement, R.id.common_title_tv));
        assertTrue(page(agreement).contains("用户服务协议"));

        links[1].onClick(message);
        Activity privacy = launch(AgreementActivity.class, nextStarted());
        assertEquals("隐私政策", text(privacy, R.id.common_title_tv));
        assertTrue(page(privacy).contains("<h3>隐私政策</h3>"));
    }

    /**
     * Waits until the agreement screen has loaded its text into the web view, then returns that
     * HTML.
     */
    private String page(Activity agreement) {
        final WebView web = agreement.findViewById(R.id.web_agreement);
        waitFor("the agreement text", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }
}
