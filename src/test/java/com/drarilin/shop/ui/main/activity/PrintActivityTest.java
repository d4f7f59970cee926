/*
 * Checks PrintActivity's selection count label against five waybill rows: one row ticked, then all
 * rows, then one row unticked. The main looper is idled after the select-all change and after the
 * single untick, so the rows' updates have run before their boxes are read.
 */
package com.drarilin.shop.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 打印运单 (opened by intent): pick waybills one by one or all at once; the count follows. */
@RunWith(RobolectricTestRunner.class)
public class PrintActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void countsTheSelectedWaybills() {
        PrintActivity screen = Robolectric.buildActivity(PrintActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rv_print);
        TextView count = screen.findViewById(R.id.tv_num);
        CheckBox all = screen.findViewById(R.id.cb_all_radio);

        rows.getChildAt(0).findViewById(R.id.cbPrint).performClick();
        assertEquals("已选1张", count.getText().toString());

        // The press state is set around the click, as a touch would set it; select-all then raises
        // the count to all five.
        all.setPressed(true);
        all.performClick();
        all.setPressed(false);
        assertEquals("已选5张", count.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();

        // Unticking the third row drops the count to four and clears the select-all box, while the
        // first row stays ticked.
        rows.getChildAt(2).findViewById(R.id.cbPrint).performClick();
        assertEquals("已选4张", count.getText().toString());
        assertEquals(false, all.isChecked());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, ((CheckBox) rows.getChildAt(0).findViewById(R.id.cbPrint)).isChecked());
    }
}
