/*
 * Checks that resource ids the code names as bare numbers point at resources of the expected type.
 * The adapter test builds, binds and clicks a real row, so a wrong layout or view id shows as a
 * missing view or text; the member test walks every page and asks Resources for the type name
 * behind each id.
 */
package com.renvoria.live.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.res.Resources;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.android.im.model.newmsg.MsgAnswerInfo;
import com.renvoria.live.module.im.widget.input.AnswerAdapter;
import com.renvoria.live.module.member.MemberData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** Numeric resource ids written in the code resolve to the resources the code expects (public.xml pins). */
@RunWith(RobolectricTestRunner.class)
public class NumericResourceIdTest {

    /** AnswerAdapter inflates its row by layout number and finds the answer text by view-id number. */
    @Test
    public void answerRowInflatesByNumberAndForwardsTheTappedAnswer() {
        AnswerAdapter adapter = new AnswerAdapter(RuntimeEnvironment.getApplication());
        MsgAnswerInfo answer = new MsgAnswerInfo("a1", "Yes", null);
        adapter.refresh(Collections.singletonList(answer));
        // A one-slot array lets the lambda record the tapped answer, since captured locals must be
        // effectively final.
        MsgAnswerInfo[] tapped = new MsgAnswerInfo[1];
        adapter.setItemClickCallback((view, action, info, position) -> tapped[0] = info);

        // View type 0 with a throwaway parent; the row is inflated from the layout number inside
        // the adapter.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        AnswerAdapter.AnswerViewHolder row = (AnswerAdapter.AnswerViewHolder) holder;
        assertNotNull(row.textView);
        assertEquals("Yes", row.textView.getText().toString());
        // performClick runs the listener synchronously, so tapped is set when the assert runs.
        row.textView.performClick();
        assertSame(answer, tapped[0]);
    }

    /** The member pages name their title/description strings, video, icons and backgrounds by number. */
    @Test
    public void memberPagesResolveToStringsRawAndDrawables() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        for (MemberData page : MemberData.getMemberDataList()) {
            // page.name() is the assertion message, so a failure names the page whose id is wrong.
            assertEquals(page.name(), "string", res.getResourceTypeName(page.getTitleRes()));
            assertEquals(page.name(), "string", res.getResourceTypeName(page.descriptionRes));
            assertNotNull(res.getString(page.getTitleRes()));
            assertEquals(page.name(), "drawable", res.getResourceTypeName(page.iconRes));
            // Video pages must point at a raw resource for the video; the others at a drawable
            // background.
            if (page.isVideo) {
                assertEquals(page.name(), "raw", res.getResourceTypeName(page.videoRes));
            } else {
                assertEquals(page.name(), "drawable", res.getResourceTypeName(page.bgRes));
            }
        }
    }
}
