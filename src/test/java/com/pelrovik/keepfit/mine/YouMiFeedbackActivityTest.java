/*
 * Walks the feedback entries of the me tab for a new user. The FAQ list loads questions, and the
 * first one opens an answer screen filled from the server. The feedback form is then filled with a
 * phone number, a text, the feedback_advice option and two pictures. The pictures reach the form
 * as a picker result holding two small temporary PNG files. The submission is checked against
 * backend.server's stored feedback, including two uploaded image URLs, and the form's title bar
 * then opens the history, where the first entry must show its answer.
 */
package com.pelrovik.keepfit.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelrovik.keepfit.Backend;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.mine.feedback.YouMiAnswerActivity;
import com.pelrovik.keepfit.mine.feedback.YouMiFeedbackActivity;
import com.pelrovik.keepfit.mine.feedback.YouMiFeedbackHistoryActivity;
import com.pelrovik.keepfit.mine.feedback.YouMiUserFeedbackActivity;
import com.pelrovik.keepfit.module.ui.activity.HomeActivity;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

/** FAQ and an answer from the server, feedback with two uploaded images, and the history. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class YouMiFeedbackActivityTest extends MeTabTest {
    @Test
    public void faqAnswerFeedbackWithImagesAndHistory() throws Exception {
        HomeActivity home = MeTab.home(MeTab.account(backend, "13800000071"));
        YouMiFeedbackActivity faq = MeTab.open(MeTab.click(home, R.id.ll_medal_feedback, YouMiFeedbackActivity.class));
        ListView questions = faq.findViewById(R.id.lv_template);
        // At least one child means a question row is laid out, so child 0 exists for the click.
        assertTrue("questions", Backend.await(() -> questions.getChildCount() > 0));
        // performItemClick with position 0 and id 0 acts like a tap on the first question.
        questions.performItemClick(questions.getChildAt(0), 0, 0);
        YouMiAnswerActivity answer = MeTab.open(MeTab.started(faq, YouMiAnswerActivity.class));
        TextView text = answer.findViewById(R.id.tv_answer);
        assertTrue("answer", Backend.await(() -> text.getText().length() > 5));

        YouMiUserFeedbackActivity form = MeTab.open(MeTab.click(faq, R.id.bt_toFeedbacK, YouMiUserFeedbackActivity.class));
        ((EditText) form.findViewById(R.id.editText_phone)).setText("13812345678");
        ((EditText) form.findViewById(R.id.editText_nr)).setText("The band loses its time");
        form.findViewById(R.id.feedback_advice).performClick();
        // The image view starts the picture selector for a result; the test answers that request
        // rather than showing the selector.
        form.findViewById(R.id.iamgeview).performClick();
        ShadowLooper.idleMainLooper();
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File png = File.createTempFile("shot", ".png");
            // Each file gets a different last byte (0, then 1), so the two pictures differ in
            // content.
            Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', (byte) i});
            LocalMedia media = new LocalMedia();
            media.setCompressPath(png.getPath());
            picked.add(media);
        }
        // putIntentResult wraps both items in the result intent the form receives, each with its
        // compressed path pointing at a temp file.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        form.findViewById(R.id.textView_tj).performClick();
        // feedback() is parsed as a JSON array, and exactly one stored entry means the form was
        // submitted once.
        assertTrue("stored", Backend.await(() -> JSON.parseArray(backend.server.feedback()).size() == 1));
        JSONObject sent = JSON.parseArray(backend.server.feedback()).getJSONObject(0);
        assertEquals("The band loses its time", sent.getString("content"));
        assertEquals("13812345678", sent.getString("contactWay"));
        JSONArray images = sent.getJSONArray("fileUrlList");
        assertEquals(2, images.size());
        // An http prefix marks an uploaded address, as opposed to the local temp path that was
        // picked.
        assertTrue(images.getString(0).startsWith("http"));

        // The form's title-bar right button starts the history screen.
        MeTab.titleRight(form, R.id.titleBar);
        YouMiFeedbackHistoryActivity history = MeTab.open(MeTab.started(form, YouMiFeedbackHistoryActivity.class));
        ListView rows = history.findViewById(R.id.lv_history);
        // Tapping the first history row must leave its answer view visible.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.tv_item_answer).getVisibility());
    }
}
