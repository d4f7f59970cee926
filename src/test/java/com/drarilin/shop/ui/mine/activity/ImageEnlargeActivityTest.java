/*
 * Runs the avatar change that starts on the profile screen. Tapping the head opens the avatar
 * screen; its right icon shows a popup whose album entry starts the photo picker for a result. The
 * test writes a small file to the cache and returns its path as the picker's result. It then waits
 * until the stored is_headimg points at the image host and checks it against the logo_url of a
 * fresh user read from the server.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;

import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.app.App;
import com.drarilin.shop.moder.HttpUrl;
import com.drarilin.shop.util.SPUtils;
import com.drarilin.shop.widget.photoPicker.PhotoPickerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

/** 我的头像, opened from 个人资料: a picture picked from the album becomes the avatar. */
@RunWith(RobolectricTestRunner.class)
public class ImageEnlargeActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        // Granted up front so the album and camera paths don't stop at a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        // Runs the main looper's queued tasks before the backend is stopped.
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.stop();
    }

    @Test
    public void pickedPictureBecomesTheAvatar() throws Exception {
        MineinfoActivity info = MineinfoActivityTest.open();
        info.findViewById(R.id.layout_head).performClick();
        // Built from the intent the profile screen started, so it gets that screen's extras.
        ImageEnlargeActivity avatar = Robolectric.buildActivity(ImageEnlargeActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();

        avatar.findViewById(R.id.id_iv_right).performClick();
        PopupWindow choose = shadowOf(app).getLatestPopupWindow();
        choose.getContentView().findViewById(R.id.tv_album).performClick();
        // Lets the work posted by the tap run, so that the picker's start is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent album = shadowOf(avatar).getNextStartedActivityForResult().intent;
        assertEquals(PhotoPickerActivity.class.getName(), album.getComponent().getClassName());

        // Only the file's path passes through the result; its content is a handful of bytes.
        File photo = new File(app.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 4, 5, 6});
        }
        shadowOf(avatar).receiveResult(album, PhotoPickerActivity.PHONT_PICKER_RESULT,
                new Intent().putExtra(PhotoPickerActivity.URL, photo.getPath()));
        // The value starts with HttpUrl.imgUrl once the upload has stored the server's image
        // address.
        TestBackend.waitFor(() -> SPUtils.getString(app, "is_headimg").startsWith(HttpUrl.imgUrl));
        assertEquals(SPUtils.getString(app, "is_headimg"), App.getAppComponent().retrofitHelper()
                .userFresh(new HashMap<>()).toBlocking().first().getData().getLogo_url());
    }
}
