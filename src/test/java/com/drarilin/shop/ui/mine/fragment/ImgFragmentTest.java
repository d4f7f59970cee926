package com.drarilin.shop.ui.mine.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.ui.mine.activity.EstablishAddressActivity;
import com.drarilin.shop.ui.mine.activity.EstablishAddressActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A photo slot of 新建网点: a picked picture uploaded into it, then taken out. */
@RunWith(RobolectricTestRunner.class)
public class ImgFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void uploadsAPickedPictureAndDeletesIt() throws Exception {
        EstablishAddressActivity screen = Robolectric.buildActivity(EstablishAddressActivity.class).setup().get();
        TestBackend.waitFor(() -> screen.getSupportFragmentManager().getFragments().size() > 1);
        ImgFragment slot = EstablishAddressActivityTest.slot(screen.getSupportFragmentManager().getFragments(), "门头照");
        View delete = slot.getView().findViewById(R.id.iv_delete);
        assertEquals(View.GONE, delete.getVisibility());

        EstablishAddressActivityTest.pick(slot);
        assertEquals(View.VISIBLE, slot.getView().findViewById(R.id.tvDistinguish).getVisibility());

        delete.performClick();
        assertEquals(View.GONE, delete.getVisibility());
        assertEquals(View.GONE, slot.getView().findViewById(R.id.tvDistinguish).getVisibility());
    }
}
