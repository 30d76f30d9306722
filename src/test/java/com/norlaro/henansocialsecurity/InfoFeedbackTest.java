/*
 * Submits feedback twice on its screen: once empty, which a toast refuses, and once with text,
 * which reaches the backend and hands over to the thank-you screen.
 */
package com.norlaro.henansocialsecurity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.norlaro.henansocialsecurity.ui.activity.OpinionFeedbackActivity;
import com.norlaro.henansocialsecurity.ui.activity.SubmitSuccessActivity;

import org.junit.Test;

import standin.server.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Feedback (nothing in the app opens the screen: started as it reads no extras). */
public class InfoFeedbackTest extends AppTestBase {

    @Test
    public void emptyFeedbackIsRefusedAndTextIsSentThenThanked() {
        final Activity feedback = launch(OpinionFeedbackActivity.class);
        assertEquals("意见反馈", text(feedback, R.id.common_title_tv));
        click(feedback, R.id.btn_opinion_feedback);
        // The single /api/inform request counted below shows that this empty try sent nothing.
        assertEquals("内容不能为空", lastToast());

        ((EditText) feedback.findViewById(R.id.et_opinion_feedback)).setText("希望增加夜间模式");
        click(feedback, R.id.btn_opinion_feedback);
        // A successful send finishes the feedback screen after starting the next one.
        waitFor("the thank-you screen", feedback::isFinishing);
        assertEquals(1, BackendStandIn.requestCount("/api/inform"));
        assertEquals(1, BackendStandIn.feedbackCount());
        assertEquals("希望增加夜间模式", BackendStandIn.lastFeedback());

        // The started intent is launched by hand to check the thank-you text.
        Intent toThanks = nextStarted();
        assertEquals(SubmitSuccessActivity.class.getName(), toThanks.getComponent().getClassName());
        Activity thanks = launch(SubmitSuccessActivity.class, toThanks);
        String text = text(thanks, R.id.submit_content_success_tv);
        // The text is passed as the assert message, so a mismatch shows what the screen said.
        assertTrue(text, text.startsWith("感谢您对河南社保的关注与支持"));
    }
}
