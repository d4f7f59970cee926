/*
 * Swaps the MediaStore provider for a four-row in-memory one, then walks the picker's two screens:
 * the album list groups the surviving rows by folder, an album opens a second picker with its
 * paths, and the picture picked there comes back as the first picker's result. Which rows pass the
 * query's two selection arguments decides the counts the test expects.
 */
package com.drarilin.shop.widget.photoPicker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/** 选择相册: the albums of the phone's pictures, one opened and a picture in it picked. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickerActivityTest {

    /** The phone's picture index: path, type and size of each picture. */
    public static class Pictures extends ContentProvider {
        /**
         * Camera holds three rows yet is expected to count (2) with a.png and b.jpg, so tiny.png,
         * a png like a.png, is dropped by the size bound; c.png alone forms Screenshots.
         */
        private static final Object[][] ROWS = {
                {"/sdcard/DCIM/Camera/a.png", "image/png", 50000L},
                {"/sdcard/DCIM/Camera/b.jpg", "image/jpeg", 80000L},
                {"/sdcard/Pictures/Screenshots/c.png", "image/png", 40000L},
                {"/sdcard/DCIM/Camera/tiny.png", "image/png", 1000L},
        };

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < ROWS.length; i++) {
                Object[] row = ROWS[i];
                // A row is kept only if its type equals args[0] and its size is at least args[1];
                // a size equal to the bound stays in. The caller must pass at least two selection
                // arguments.
                if (!row[1].equals(args[0]) || (Long) row[2] < Long.parseLong(args[1])) {
                    continue;
                }
                String path = (String) row[0];
                MatrixCursor.RowBuilder b = cursor.newRow();
                for (String column : projection) {
                    if (MediaStore.Images.Media.DATA.equals(column)) {
                        // DATA is a byte array, not a String: the UTF-8 bytes of the path plus a
                        // NUL byte, e.g. 26 bytes for the 25-character path of a.png.
                        b.add((path + "\0").getBytes(StandardCharsets.UTF_8));
                    } else if (MediaStore.Images.Media.SIZE.equals(column)) {
                        b.add(row[2]);
                    } else if (MediaStore.Images.Media.DISPLAY_NAME.equals(column)) {
                        b.add(path.substring(path.lastIndexOf('/') + 1));
                    } else {
                        // Any other requested column gets the row's 1-based position in ROWS, e.g.
                        // 2 for b.jpg, whether or not earlier rows were skipped.
                        b.add(i + 1);
                    }
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void picksAPictureFromAnAlbum() throws Exception {
        // Must come before the activity is built, so the picker's MediaStore queries reach
        // Pictures.
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PhotoPickerActivity.class).putExtra("tag", "tag");
        PhotoPickerActivity albums = Robolectric.buildActivity(PhotoPickerActivity.class, start).setup().get();
        RecyclerView folders = albums.findViewById(R.id.rv);
        // The album list fills in asynchronously; two albums, Camera and Screenshots, are
        // expected, in no fixed order, hence the search by name below.
        TestBackend.waitFor(() -> folders.getChildCount() == 2);
        RecyclerView.ViewHolder camera = null;
        for (int i = 0; i < 2; i++) {
            if ("Camera".contentEquals(((TextView) folders.getChildAt(i).findViewById(R.id.tv_name)).getText())) {
                camera = folders.getChildViewHolder(folders.getChildAt(i));
            }
        }
        assertEquals("(2)", ((TextView) camera.itemView.findViewById(R.id.tv_count)).getText().toString());
        camera.itemView.performClick();
        Intent open = shadowOf(albums).getNextStartedActivity();
        List<String> inFolder = open.getStringArrayListExtra("list");
        assertEquals(Arrays.asList("/sdcard/DCIM/Camera/a.png", "/sdcard/DCIM/Camera/b.jpg"), inFolder);

        // Built from the captured intent, so this second screen gets the same list extra.
        PhotoPickerActivity1 folder = Robolectric.buildActivity(PhotoPickerActivity1.class, open).setup().get();
        RecyclerView pictures = folder.findViewById(R.id.rv);
        TestBackend.waitFor(() -> pictures.getChildCount() == 2);
        // Child 1 is expected to be b.jpg, the path asserted as the result at the end.
        pictures.getChildAt(1).findViewById(R.id.iv).performClick();
        assertEquals(PhotoPickerActivity.PHONT_PICKER_RESULT, shadowOf(folder).getResultCode());

        // Robolectric does not carry a result between activities, so the folder's result is handed
        // over by hand; the album screen answers by setting its own result with that path.
        shadowOf(albums).receiveResult(open, shadowOf(folder).getResultCode(), shadowOf(folder).getResultIntent());
        assertEquals(PhotoPickerActivity.PHONT_PICKER_RESULT, shadowOf(albums).getResultCode());
        assertEquals("/sdcard/DCIM/Camera/b.jpg", shadowOf(albums).getResultIntent().getStringExtra(PhotoPickerActivity.URL));
    }
}
