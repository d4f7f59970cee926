/*
 * Covers the error-report screen for point 5001 of seller 2001 as a logged-in user. The screen
 * loads two company error options and two route error options. It refuses an empty report and
 * sends a report with one option ticked and a note. It also takes photos picked from the album,
 * uploads them and keeps the resulting URLs in its imgUrl list.
 */
package com.drarilin.shop.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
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
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** 纠错商家/线路信息: pick what is wrong with a point, describe it and send it. */
@RunWith(RobolectricTestRunner.class)
public class ErrorRecoveryActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        WaitDeliverActivityTest.logIn(app);
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    /**
     * Passes the point name, seller id and net id as extras, and returns only after both option
     * lists show two rows.
     */
    private ErrorRecoveryActivity open() throws Exception {
        ErrorRecoveryActivity screen = Robolectric.buildActivity(ErrorRecoveryActivity.class,
                new Intent(app, ErrorRecoveryActivity.class).putExtra("netName", "义乌市国际物流园A区12号")
                        .putExtra("logistics_seller_id", "2001").putExtra("net_id", "5001")).setup().get();
        RecyclerView company = screen.findViewById(R.id.rvCompany);
        RecyclerView route = screen.findViewById(R.id.rvRoute);
        TestBackend.waitFor(() -> company.getChildCount() == 2 && route.getChildCount() == 2);
        return screen;
    }

    @Test
    public void reportsWrongData() throws Exception {
        ErrorRecoveryActivity screen = open();
        RecyclerView company = screen.findViewById(R.id.rvCompany);
        RecyclerView route = screen.findViewById(R.id.rvRoute);
        assertEquals("公司名称错误", ((TextView) company.getChildAt(0).findViewById(R.id.cbError)).getText().toString());
        assertEquals("线路运价错误", ((TextView) route.getChildAt(0).findViewById(R.id.cbError)).getText().toString());

        screen.findViewById(R.id.tvComfirm).performClick();
        // Checked at once, so the emptiness check runs before any request.
        assertEquals("请选择或填写错误信息!", ShadowToast.getTextOfLatestToast());

        Thread.sleep(510); // past Utils.isFastrequest(500)
        // Ticks the second company option; the note in etError is added as well before sending.
        company.getChildAt(1).findViewById(R.id.cbError).performClick();
        ((EditText) screen.findViewById(R.id.etError)).setText("电话已停用");
        screen.findViewById(R.id.tvComfirm).performClick();
        // The screen finishing marks a report the server accepted.
        TestBackend.waitFor(screen::isFinishing);
        assertEquals("纠错成功!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void picksUpToSixPhotosAndUploadsThem() throws Exception {
        // Read permission is granted before the screen opens, so the album choice can proceed to
        // the picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ErrorRecoveryActivity screen = open();
        ((RecyclerView) screen.findViewById(R.id.rvProof)).getChildAt(0).findViewById(R.id.ivImg).performClick();
        // The first proof cell opens a popup; tv_album is its album choice.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_album).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The album is started for a result and asked for at most 6 pictures.
        Intent album = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(6, album.getIntExtra("max", 0));

        ArrayList<String> picked = new ArrayList<>();
        for (String name : new String[]{"shop.png", "sign.png"}) {
            File photo = new File(app.getCacheDir(), name);
            // Two tiny files are written to the cache dir, so the paths handed back point at real
            // files.
            Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            picked.add(photo.getPath());
        }
        // The picker result is delivered with PhotoPickerActivity's own result code, carrying the
        // path list under its URL key.
        shadowOf(screen).receiveResult(album, PhotoPickerActivity.PHONT_PICKER_RESULT, new Intent().putExtra(PhotoPickerActivity.URL, picked));
        // imgUrl is private, so reflection is used to read it.
        Field imgUrl = ErrorRecoveryActivity.class.getDeclaredField("imgUrl");
        imgUrl.setAccessible(true);
        TestBackend.waitFor(() -> ((List<?>) imgUrl.get(screen)).size() == 2);
        // The failure message prints the whole list; the first entry must be a server URL
        // containing /z_images/.
        assertTrue(String.valueOf(imgUrl.get(screen)), ((List<?>) imgUrl.get(screen)).get(0).toString().contains("/z_images/"));
    }
}
