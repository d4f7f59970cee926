/*
 * Opens NoticePreviewActivity with an int extra that selects its mode. Mode 0 gives the plain
 * preview, whose button starts nothing; mode 1 gives the forward preview, whose button starts
 * TransferActivity. The intent it starts is fed straight into a new TransferActivity, so the grid
 * is checked with exactly the extras the preview put there. No login is made; only the backend is
 * started.
 */
package com.drarilin.shop.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 通知预览 / 转发预览 (opened by intent), and the forward grid the forward preview leads to. */
@RunWith(RobolectricTestRunner.class)
public class NoticePreviewActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    /**
     * notice is the mode extra, and the activity is fully set up before it is returned.
     */
    private NoticePreviewActivity open(int notice) {
        return Robolectric.buildActivity(NoticePreviewActivity.class,
                new Intent(app, NoticePreviewActivity.class).putExtra("notice", notice)).setup().get();
    }

    @Test
    public void previewsOrForwards() {
        NoticePreviewActivity preview = open(0);
        assertEquals("通知预览", ((TextView) preview.findViewById(R.id.tv_home_title)).getText().toString());
        preview.findViewById(R.id.tv_notice).performClick();
        // In preview mode the button must start no activity at all.
        assertNull(shadowOf(preview).getNextStartedActivity());

        NoticePreviewActivity forward = open(1);
        assertEquals("转发预览", ((TextView) forward.findViewById(R.id.tv_home_title)).getText().toString());
        assertEquals("去转发", ((TextView) forward.findViewById(R.id.tv_notice)).getText().toString());
        forward.findViewById(R.id.tv_notice).performClick();
        Intent next = shadowOf(forward).getNextStartedActivity();
        assertEquals(TransferActivity.class.getName(), next.getComponent().getClassName());

        // Building the grid from the captured intent checks that the forward preview passes
        // everything the grid needs for its title and its three items.
        TransferActivity grid = Robolectric.buildActivity(TransferActivity.class, next).setup().get();
        assertEquals("运单转发(邵阳-洞口)", ((TextView) grid.findViewById(R.id.tv_home_title)).getText().toString());
        assertEquals(3, ((RecyclerView) grid.findViewById(R.id.rvTransfer)).getAdapter().getItemCount());
    }
}
