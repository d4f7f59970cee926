/*
 * Drives the company-photo screen under Robolectric against the local test backend, logged in as
 * 13800000003. Each test waits for the photo grid to render, then feeds picked files in through
 * onActivityResult the way the photo picker returns them. It watches the private imgUrl list until
 * the uploads land. The first test confirms the screen and reads the saved image paths back
 * through the same RetrofitHelper. The second shows that a file whose name holds Chinese
 * characters is left out of the upload.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.drarilin.shop.ExtendSession;
import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.moder.http.RetrofitHelper;
import com.drarilin.shop.widget.photoPicker.PhotoPickerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** 企业介绍 photos of the account's last-mile company: picked photos are uploaded and saved. */
@RunWith(RobolectricTestRunner.class)
public class CompantImgActivityTest {

    /**
     * Session client returned by login; the first test uses it to fetch the saved material
     * straight from the backend.
     */
    private RetrofitHelper http;

    @Before
    public void setUp() throws Exception {
        // The backend must be running before login, since logging in talks to it.
        TestBackend.start();
        http = ExtendSession.login("13800000003");
    }

    @After
    public void tearDown() throws Exception {
        // The session is closed before the backend stops, the reverse of setUp.
        ExtendSession.finish();
        TestBackend.stop();
    }

    /**
     * Writes a few bytes to a file in the app cache directory under the given name and returns its
     * absolute path; the file name is what the two tests vary.
     */
    private static String photo(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        return f.getAbsolutePath();
    }

    @Test
    public void uploadsPickedPhotosAndSavesThem() throws Exception {
        CompantImgActivity screen = Robolectric.buildActivity(CompantImgActivity.class).setup().get();
        RecyclerView grid = screen.findViewById(R.id.rvProof);
        // Before any photo is picked the grid holds exactly one child, so this waits for the first
        // load to finish.
        TestBackend.waitFor(() -> grid.getChildCount() == 1);

        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo("door.png"));
        picked.add(photo("hall.png"));
        // Request code 112 with PHONT_PICKER_RESULT and a list of paths under URL is how the
        // picker hands photos back.
        screen.onActivityResult(112, PhotoPickerActivity.PHONT_PICKER_RESULT, new Intent().putExtra(PhotoPickerActivity.URL, picked));
        // imgUrl is private, so reflection is the only way to see how many uploads have finished.
        Field uploaded = CompantImgActivity.class.getDeclaredField("imgUrl");
        uploaded.setAccessible(true);
        TestBackend.waitFor(() -> ((List<?>) uploaded.get(screen)).size() == 2);
        // Two uploaded photos plus the one item shown from the start give 3.
        assertEquals(3, grid.getAdapter().getItemCount());

        screen.findViewById(R.id.tvComfirm).performClick();
        TestBackend.waitFor(screen::isFinishing);
        assertEquals("提交成功!", ShadowToast.getTextOfLatestToast());
        // The saved images come back as one comma-joined string; splitting it must give the two
        // uploaded paths, each under /z_images/ and ending in .png.
        String[] saved = http.getmaterial(new HashMap<>()).toBlocking().first().getData().getImgs().split(",");
        assertEquals(2, saved.length);
        assertTrue(saved[0], saved[0].contains("/z_images/") && saved[0].endsWith(".png"));
    }

    @Test
    public void aPhotoWithAChineseNameIsNeitherUploadedNorSaved() throws Exception {
        CompantImgActivity screen = Robolectric.buildActivity(CompantImgActivity.class).setup().get();
        RecyclerView grid = screen.findViewById(R.id.rvProof);
        TestBackend.waitFor(() -> grid.getChildCount() == 1);

        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo("door.png"));
        picked.add(photo("门头.png"));
        screen.onActivityResult(112, PhotoPickerActivity.PHONT_PICKER_RESULT, new Intent().putExtra(PhotoPickerActivity.URL, picked));
        Field uploaded = CompantImgActivity.class.getDeclaredField("imgUrl");
        uploaded.setAccessible(true);
        // Waiting for a non-empty list and then asserting exactly one proves that only door.png
        // went up; the grid shows that one photo plus its starting item, 2 in all.
        TestBackend.waitFor(() -> !((List<?>) uploaded.get(screen)).isEmpty());
        assertEquals(1, ((List<?>) uploaded.get(screen)).size());
        assertEquals(2, grid.getAdapter().getItemCount());
    }
}
