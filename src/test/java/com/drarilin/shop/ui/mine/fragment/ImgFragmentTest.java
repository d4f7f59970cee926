/*
 * Tests the photo slot fragment of EstablishAddressActivity, found by its 门头照 label through
 * EstablishAddressActivityTest.slot. Three static helpers are shared with ImgAllFragmentTest.
 * cardShowing draws a card and points camera.image at it. pickPicture feeds a 40x20 PNG through
 * onActivityResult and waits for the upload. save confirms the save prompt and decodes what was
 * written to the album. Each test builds the screen, waits for the fragments to be added, and
 * works on that one slot.
 */
package com.drarilin.shop.ui.mine.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.moder.HttpUrl;
import com.drarilin.shop.ui.mine.activity.EstablishAddressActivity;
import com.drarilin.shop.ui.mine.activity.EstablishAddressActivityTest;
import com.drarilin.shop.ui.mine.activity.LoggedIn;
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
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

import javax.imageio.ImageIO;

/**
 * A photo slot of 新建/修改网点: a picked picture uploaded into it, then taken out; a shown one turned
 * and uploaded again, or saved to the album; a business card read into the outlet's phone.
 */
@RunWith(RobolectricTestRunner.class)
public class ImgFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        // Only location permissions are granted for every test; storage permissions are added in
        // the one test that writes to the album.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        TestBackend.stop();
        // camera.image is a JVM system property, so it would outlive the test if it were not
        // cleared here.
        System.clearProperty("camera.image");
    }

    /** A business card the camera stand-in sees: the text drawn black on white, as a PNG. */
    static void cardShowing(String text) throws Exception {
        // Headless mode lets AWT draw into the image without a display.
        System.setProperty("java.awt.headless", "true");
        // A 400x80 white card with 36-point black text drawn from x 20 on baseline 55, so the
        // digits sit inside the 80-pixel height.
        BufferedImage card = new BufferedImage(400, 80, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = card.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 400, 80);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 36));
        g.drawString(text, 20, 55);
        File png = File.createTempFile("card", ".png");
        ImageIO.write(card, "png", png);
        // Only the PNG's path is published; tearDown clears the property again.
        System.setProperty("camera.image", png.getPath());
    }

    @Test
    public void recognisedCardFillsTheOutletPhone() throws Exception {
        LoggedIn.token("13800000001");
        cardShowing("13912345678");
        EstablishAddressActivity screen = Robolectric.buildActivity(EstablishAddressActivity.class).setup().get();
        // More than one fragment means the photo slots have been added after setup, so the slot
        // can then be found by its label.
        TestBackend.waitFor(() -> screen.getSupportFragmentManager().getFragments().size() > 1);
        ImgFragment slot = EstablishAddressActivityTest.slot(screen.getSupportFragmentManager().getFragments(), "门头照");
        // Puts a picture in the slot first, because tvDistinguish is shown only once the slot has
        // one.
        EstablishAddressActivityTest.pick(slot);
        slot.getView().findViewById(R.id.tvDistinguish).performClick();
        TestBackend.runStarted(screen);
        TextView phone = screen.findViewById(R.id.etPhone);
        TestBackend.waitFor(() -> "13912345678".equals(phone.getText().toString()));
    }

    @Test
    public void uploadsAPickedPictureAndDeletesIt() throws Exception {
        EstablishAddressActivity screen = Robolectric.buildActivity(EstablishAddressActivity.class).setup().get();
        TestBackend.waitFor(() -> screen.getSupportFragmentManager().getFragments().size() > 1);
        ImgFragment slot = EstablishAddressActivityTest.slot(screen.getSupportFragmentManager().getFragments(), "门头照");
        View delete = slot.getView().findViewById(R.id.iv_delete);
        // An empty slot starts with the delete icon hidden.
        assertEquals(View.GONE, delete.getVisibility());

        EstablishAddressActivityTest.pick(slot);
        assertEquals(View.VISIBLE, slot.getView().findViewById(R.id.tvDistinguish).getVisibility());

        delete.performClick();
        assertEquals(View.GONE, delete.getVisibility());
        // Deleting hides both the delete icon and the recognise button again.
        assertEquals(View.GONE, slot.getView().findViewById(R.id.tvDistinguish).getVisibility());
    }

    @Test
    public void rotatesTheDownloadedPictureAndUploadsItAgain() throws Exception {
        // Mounts external storage before the screen is built for the rotate test.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        EstablishAddressActivity screen = Robolectric.buildActivity(EstablishAddressActivity.class).setup().get();
        TestBackend.waitFor(() -> screen.getSupportFragmentManager().getFragments().size() > 1);
        ImgFragment slot = EstablishAddressActivityTest.slot(screen.getSupportFragmentManager().getFragments(), "门头照");
        pickPicture(slot);
        // Keeps the rotate click more than 2.5 s after the upload, as ImgAllFragmentTest does.
        Thread.sleep(2510);
        slot.getView().findViewById(R.id.rotate_button).performClick();
        // The turned picture comes back as a .jpg, which tells the new upload apart from the .png
        // one.
        TestBackend.waitFor(() -> slot.imgList.get(0).endsWith(".jpg"));
        assertEquals(View.VISIBLE, slot.getView().findViewById(R.id.iv_delete).getVisibility());
        Bitmap turned = BitmapFactory.decodeStream(new URL(slot.imgList.get(0)).openStream());
        // 40x20 reads back as 20x40, a quarter turn.
        assertEquals("20x40", turned.getWidth() + "x" + turned.getHeight());
    }

    /** Hands the slot a 40x20 picture as the album picker does; waits for its upload. */
    static void pickPicture(ImgFragment slot) throws Exception {
        // A fresh temp file on each call, so repeated picks never share a file.
        File png = File.createTempFile("door", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The path goes under PhotoPickerActivity.URL with the picker's result code; request code
        // 1 is the one these tests use throughout.
        slot.onActivityResult(1, PhotoPickerActivity.PHONT_PICKER_RESULT,
                new Intent().putExtra(PhotoPickerActivity.URL, png.getAbsolutePath()));
        // Done once the slot's first entry becomes a server image address.
        TestBackend.waitFor(() -> slot.imgList.get(0).startsWith(HttpUrl.imgUrl));
    }

    @Test
    public void longPressOnThePictureOffersToSaveTheCard() throws Exception {
        // Storage permissions are granted only in this test, the one that writes to the album.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EstablishAddressActivity screen = Robolectric.buildActivity(EstablishAddressActivity.class).setup().get();
        TestBackend.waitFor(() -> screen.getSupportFragmentManager().getFragments().size() > 1);
        ImgFragment slot = EstablishAddressActivityTest.slot(screen.getSupportFragmentManager().getFragments(), "门头照");
        pickPicture(slot);
        RecyclerView list = slot.getView().findViewById(R.id.rView);
        TestBackend.waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.ivImg).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The message view holds 提示, a blank line, then the question.
        assertEquals("提示\n\n您是否要保存名片!",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        Bitmap card = save(dialog);
        assertEquals("40x20", card.getWidth() + "x" + card.getHeight());
    }

    /** Confirms the save prompt; the picture written to the phone's album (its first image). */
    static Bitmap save(Dialog prompt) throws Exception {
        // The album is captured in memory. The output stream for image URI 1 is registered before
        // the confirm click, so the write made on confirm fills this buffer.
        ByteArrayOutputStream album = new ByteArrayOutputStream();
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), album);
        ((AlertDialog) prompt).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The toast marks the write as finished before the bytes are decoded.
        TestBackend.waitFor(() -> "图片已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        // Decoding the captured bytes gives back the saved picture.
        return BitmapFactory.decodeByteArray(album.toByteArray(), 0, album.size());
    }
}
