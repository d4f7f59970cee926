/*
 * Tests the photo pager inside the outlet screen LogisticsDotActivity. setUp logs in, grants
 * location and storage permissions, mounts external storage, and saves point 5001. Its door photo
 * is a 40x20 PNG in a temp file, referenced by file URL. doorSlot opens the screen and finds the
 * pager fragment that holds that photo. The tests then delete the photo and upload a picked one,
 * rotate an uploaded photo and check the server copy is turned, fill the phone from a recognised
 * card, and save the photo to the album from a long press.
 */
package com.drarilin.shop.ui.mine.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.app.App;
import com.drarilin.shop.moder.HttpUrl;
import com.drarilin.shop.ui.mine.activity.LoggedIn;
import com.drarilin.shop.ui.mine.activity.LogisticsDotActivity;
import com.drarilin.shop.widget.photoPicker.PhotoPickerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/** The photo pager of 卸货网点: the door photo of the company's outlet, replaced, turned and saved. */
@RunWith(RobolectricTestRunner.class)
public class ImgAllFragmentTest {

    /**
     * The file URL of the door photo saved in setUp. doorSlot expects it as the first image, and
     * pickPhoto uploads the same file again.
     */
    private String doorPhoto;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        LoggedIn.token("13800000001");
        // The 40x20 size is what the rotation and album tests measure afterwards.
        File png = File.createTempFile("door", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        doorPhoto = png.toURI().toURL().toString();
        Map<String, String> form = new HashMap<>();
        form.put("point_id", "5001");
        form.put("point_name", "义乌");
        form.put("address_id", "330782");
        form.put("address_name", "浙江省金华市");
        form.put("detailed_address", "义乌市国际物流园A区12号");
        form.put("contacts_phone", "13900000001");
        form.put("door_photo_url", doorPhoto);
        // The outlet is stored on the backend before any screen is built, so LogisticsDotActivity
        // has a photo to show.
        App.getAppComponent().retrofitHelper().pointSave(form).toBlocking().first();
    }

    @After
    public void tearDown() {
        TestBackend.stop();
        // Clears the property that cardShowing sets, so it does not reach the next test.
        System.clearProperty("camera.image");
    }

    /**
     * is_start "0" and type 0 select which outlet screen opens. The fragment is found by class,
     * and only once its view exists, since it is not there when setup returns.
     */
    private ImgAllFragment doorSlot() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogisticsDotActivity.class)
                .putExtra("is_start", "0").putExtra("type", 0);
        LogisticsDotActivity screen = Robolectric.buildActivity(LogisticsDotActivity.class, intent).setup().get();
        // A one-element array lets the lambda pass the found fragment out.
        ImgAllFragment[] found = new ImgAllFragment[1];
        TestBackend.waitFor(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof ImgAllFragment && f.getView() != null) {
                    found[0] = (ImgAllFragment) f;
                }
            }
            return found[0] != null;
        });
        // The "1/1" title shows the pager holds exactly one photo.
        assertEquals("1/1", found[0].getArguments().getString("title"));
        assertEquals(doorPhoto, found[0].imgList.get(0));
        return found[0];
    }

    @Test
    public void deletesThePhotoAndUploadsAPickedOne() throws Exception {
        ImgAllFragment slot = doorSlot();
        View delete = slot.getView().findViewById(R.id.iv_delete);
        delete.performClick();
        assertEquals(View.GONE, delete.getVisibility());
        // Deleting leaves an empty string in the slot rather than removing the entry.
        assertEquals("", slot.imgList.get(0));

        File picked = File.createTempFile("picked", ".png");
        // Delivers the picker's result by calling onActivityResult directly, with request code 1,
        // the picker's result code and the file path under its URL key.
        slot.onActivityResult(1, PhotoPickerActivity.PHONT_PICKER_RESULT,
                new Intent().putExtra(PhotoPickerActivity.URL, picked.getAbsolutePath()));
        TestBackend.waitFor(() -> delete.getVisibility() == View.VISIBLE);
        // After upload, the slot holds the server's address for the picture, which keeps the .png
        // ending.
        assertTrue(slot.imgList.get(0), slot.imgList.get(0).endsWith(".png"));
        assertEquals(View.VISIBLE, slot.getView().findViewById(R.id.tvDistinguish).getVisibility());
    }

    /** Replaces the door photo by the 40x20 picture picked from the album; waits for its upload. */
    private void pickPhoto(ImgAllFragment slot) throws Exception {
        // The delete comes first and empties the slot that the picked picture then fills.
        slot.getView().findViewById(R.id.iv_delete).performClick();
        slot.onActivityResult(1, PhotoPickerActivity.PHONT_PICKER_RESULT,
                new Intent().putExtra(PhotoPickerActivity.URL, new URL(doorPhoto).getPath()));
        // The upload is finished once the entry starts with HttpUrl.imgUrl.
        TestBackend.waitFor(() -> slot.imgList.get(0).startsWith(HttpUrl.imgUrl));
    }

    @Test
    public void turnsTheDownloadedPhotoAndUploadsIt() throws Exception {
        ImgAllFragment slot = doorSlot();
        pickPhoto(slot);
        String uploaded = slot.imgList.get(0);
        // Keeps the rotate click more than 2.5 s after the upload; ImgFragmentTest waits the same.
        Thread.sleep(2510);
        slot.getView().findViewById(R.id.rotate_button).performClick();
        // Rotating uploads again, so the wait is for the entry to differ from the first upload's
        // address.
        TestBackend.waitFor(() -> !uploaded.equals(slot.imgList.get(0)));
        assertTrue(slot.imgList.get(0), slot.imgList.get(0).endsWith(".jpg"));
        Bitmap turned = BitmapFactory.decodeStream(new URL(slot.imgList.get(0)).openStream());
        // Decoding the new upload from the server shows the sides swapped: 40x20 became 20x40.
        assertEquals("20x40", turned.getWidth() + "x" + turned.getHeight());
    }

    @Test
    public void recognisedCardFillsTheNewPointsPhone() throws Exception {
        // Sets camera.image to a PNG card with this number drawn on it, before the screen is
        // built.
        ImgFragmentTest.cardShowing("13912345678");
        ImgAllFragment slot = doorSlot();
        slot.getView().findViewById(R.id.tvDistinguish).performClick();
        // TestBackend.runStarted handles what the recognise click started from the activity. The
        // phone field is then polled.
        TestBackend.runStarted(slot.getActivity());
        TextView phone = slot.getActivity().findViewById(R.id.etPhone);
        TestBackend.waitFor(() -> "13912345678".equals(phone.getText().toString()));
    }

    @Test
    public void longPressOffersToSaveTheCard() throws Exception {
        ImgAllFragment slot = doorSlot();
        pickPhoto(slot);
        // The pictures are listed in rView, and the long press goes to the first item's ivImg.
        RecyclerView list = slot.getView().findViewById(R.id.rView);
        TestBackend.waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.ivImg).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("提示\n\n您是否要保存名片!", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        Bitmap card = ImgFragmentTest.save(dialog);
        // The album copy keeps the picked picture's 40x20 size, unlike the rotated upload.
        assertEquals("40x20", card.getWidth() + "x" + card.getHeight());
    }
}
