/*
 * Drives the outlet editor in create and edit mode after NetScreens.login. The creation test opens
 * it from LogisticsComActivity's add button and fills the fields. It picks province and city from
 * the region dialog and must be refused until a door photo is uploaded. After saving, the list and
 * the image pager show the new outlet. The edit test opens an existing outlet's card, replaces its
 * photo and contacts, and checks the reopened form and the unloading-outlet pager. slot() and
 * pick() are public so other tests can fill photo slots the same way.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.ui.mine.fragment.ImgFragment;
import com.drarilin.shop.widget.photoPicker.PhotoPickerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/**
 * 新建网点 / 修改网点: a new outlet with its door photo (then its photo in 公司档口), an outlet's
 * contacts and door photo changed (then the photo in 卸货网点's card pager).
 */
@RunWith(RobolectricTestRunner.class)
public class EstablishAddressActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        // Logs in through the shared NetScreens helper that the outlet screens rely on.
        NetScreens.login();
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    /**
     * Sets an EditText directly, which is enough for the screen to read the value on save.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** A photo slot of the screen's tabs, by its title. */
    public static ImgFragment slot(List<Fragment> fragments, String title) {
        // Photo slots are told apart only by their "title" argument, so the search matches that; a
        // missing title fails the test with the title in the message.
        for (Fragment f : fragments) {
            if (f instanceof ImgFragment && title.equals(f.getArguments().getString("title"))) {
                return (ImgFragment) f;
            }
        }
        throw new AssertionError("no slot " + title);
    }

    /** Gives the slot a picture as the album picker hands one back; it is uploaded. */
    public static void pick(ImgFragment slot) throws Exception {
        // The file is created fresh each call, so repeated picks never share a path.
        File png = File.createTempFile("door", ".png");
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        // Request code 1 and a single absolute path under URL mimic the album picker's reply.
        slot.onActivityResult(1, PhotoPickerActivity.PHONT_PICKER_RESULT,
                new Intent().putExtra(PhotoPickerActivity.URL, png.getAbsolutePath()));
        View delete = slot.getView().findViewById(R.id.iv_delete);
        // Returns only after the upload has finished, shown by the slot's delete icon appearing.
        TestBackend.waitFor(() -> delete.getVisibility() == View.VISIBLE);
    }

    /**
     * Depth-first search of the view tree for the first TextView whose text equals the given
     * string exactly; returns null when none matches.
     */
    private static TextView withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the picker's row of that text. */
    private static void choose(View picker, String text) throws Exception {
        // The picker's columns fill asynchronously, so this waits for the row before looking it up
        // a second time.
        TestBackend.waitFor(() -> withText(picker, text) != null);
        TextView item = withText(picker, text);
        ListView column = (ListView) item.getParent();
        int position = column.getPositionForView(item);
        // A plain performClick on the row would not reach the ListView's item listener;
        // performItemClick with the row's position and id does.
        column.performItemClick(item, position, column.getItemIdAtPosition(position));
    }

    @Test
    public void createsAnOutletWithItsDoorPhoto() throws Exception {
        LogisticsComActivity com = LogisticsComActivityTest.open();
        // Each request-sending click is preceded by moving past the 1500 ms fast-request window.
        NetScreens.pastFastRequest(1500);
        com.findViewById(R.id.tvAdd).performClick();
        EstablishAddressActivity screen = Robolectric.buildActivity(EstablishAddressActivity.class,
                shadowOf(com).getNextStartedActivity()).setup().get();
        // More than one fragment means the photo slots have been added to the tabs.
        TestBackend.waitFor(() -> screen.getSupportFragmentManager().getFragments().size() > 1);
        assertEquals("新建网点", ((TextView) screen.findViewById(R.id.tv_home_title)).getText().toString());

        type(screen, R.id.etCompany, "义乌北门");
        type(screen, R.id.et_address, "稠城街道北门街1号");
        type(screen, R.id.et_name, "张三");
        type(screen, R.id.etPhone, "13900000021");
        // The address click is repeated until a dialog is actually showing, since an early click
        // may not yet open the region picker.
        TestBackend.waitFor(() -> {
            screen.findViewById(R.id.tv_addr).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        choose(picker, "金华市");
        choose(picker, "义乌市");
        withText(picker, "确定").performClick();
        // Choosing 金华市 and then 义乌市 and confirming writes the whole chain, province included, into
        // tv_addr.
        assertEquals("浙江省金华市义乌市", ((TextView) screen.findViewById(R.id.tv_addr)).getText().toString());

        NetScreens.pastFastRequest(1500);
        screen.findViewById(R.id.tv_save).performClick();
        // Every text field is filled at this point, so the only refusal left is the missing door
        // photo.
        assertEquals("门头照不能为空!", ShadowToast.getTextOfLatestToast());

        pick(slot(screen.getSupportFragmentManager().getFragments(), "门头照"));
        NetScreens.pastFastRequest(1500);
        screen.findViewById(R.id.tv_save).performClick();
        TestBackend.waitFor(screen::isFinishing);
        // The screen finishes only after the save request succeeds.
        assertEquals("新增成功!", ShadowToast.getTextOfLatestToast());

        LogisticsComActivity again = LogisticsComActivityTest.open();
        RecyclerView list = again.findViewById(R.id.rvNotice);
        // Two outlets now: the new one at position 0 and the one that was already there.
        assertEquals(2, list.getAdapter().getItemCount());
        String row = NetScreens.row(list, 0);
        // Row fields are joined with '|', so the address check sees the region followed by the
        // street typed earlier.
        assertTrue(row, row.contains("义乌北门|") && row.contains("浙江省金华市义乌市稠城街道北门街1号|"));

        list.getChildAt(0).findViewById(R.id.ivLogo).performClick();
        Intent photos = shadowOf(again).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), photos.getComponent().getClassName());
        ImagePagerActivity pager = Robolectric.buildActivity(ImagePagerActivity.class, photos).setup().get();
        // The pager opened from the new outlet's logo counts two photos.
        assertTrue(TestBackend.texts(pager).toString(), TestBackend.texts(pager).contains("1/2")); // with the 义乌 outlet's door photo
    }

    @Test
    public void editsAnOutletsContacts() throws Exception {
        // outletCard(R.id.layout_edit) supplies the intent the existing outlet's edit button
        // sends, so the form starts prefilled.
        EstablishAddressActivity screen = Robolectric.buildActivity(EstablishAddressActivity.class,
                LogisticsComActivityTest.outletCard(R.id.layout_edit)).setup().get();
        assertEquals("修改网点", ((TextView) screen.findViewById(R.id.tv_home_title)).getText().toString());
        // The stored landline proves the edit form loaded the outlet's saved data.
        assertEquals("057985550001", ((EditText) screen.findViewById(R.id.et_tel)).getText().toString());

        pick(slot(screen.getSupportFragmentManager().getFragments(), "门头照"));
        type(screen, R.id.et_name, "李经理");
        type(screen, R.id.etPhone, "13900000099");
        NetScreens.pastFastRequest(1500);
        screen.findViewById(R.id.tv_save).performClick();
        TestBackend.waitFor(screen::isFinishing);
        // Editing shows the same success toast as creating.
        assertEquals("新增成功!", ShadowToast.getTextOfLatestToast());

        EstablishAddressActivity reopened = Robolectric.buildActivity(EstablishAddressActivity.class,
                LogisticsComActivityTest.outletCard(R.id.layout_edit)).setup().get();
        // Reopening from the same card shows the saved contact name and phone.
        assertEquals("李经理", ((EditText) reopened.findViewById(R.id.et_name)).getText().toString());
        assertEquals("13900000099", ((EditText) reopened.findViewById(R.id.etPhone)).getText().toString());

        // With is_start "0" and type 0 the unloading-outlet screen lists one card.
        LogisticsDotActivity dots = Robolectric.buildActivity(LogisticsDotActivity.class,
                new Intent().putExtra("is_start", "0").putExtra("type", 0)).setup().get();
        ViewPager cards = dots.findViewById(R.id.viewPage);
        TestBackend.waitFor(() -> cards.getAdapter() != null);
        assertEquals(1, cards.getAdapter().getCount());
    }
}
