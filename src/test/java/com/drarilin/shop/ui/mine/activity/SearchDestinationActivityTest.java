/*
 * Exercises the city picker in the three modes it is opened in. Picking a route start returns a
 * result and finishes the screen; picking a route end starts SearchRouteActivity; the isCom 2 city
 * list starts SearchFallCompanyActivity. setUp first stores the token from getTest, then replaces
 * it under the same key with the token from logging in, so the screens' requests carry the
 * logged-in one. open builds the intent, ready waits for the city list, type and tap drive the UI,
 * and picked runs a whole pick so other tests can reuse it and get the result intent.
 */
package com.drarilin.shop.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.drarilin.shop.R;
import com.drarilin.shop.TestBackend;
import com.drarilin.shop.app.App;
import com.drarilin.shop.moder.http.RetrofitHelper;
import com.drarilin.shop.search.Contact;
import com.drarilin.shop.ui.main.activity.SearchFallCompanyActivity;
import com.drarilin.shop.ui.main.activity.SearchRouteActivity;
import com.drarilin.shop.ui.main.activity.SearchRouteActivityTest;
import com.drarilin.shop.util.SPUtils;
import com.drarilin.shop.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** The city picker as the home tab opens it: a route start, a route end, a last-mile city. */
@RunWith(RobolectricTestRunner.class)
public class SearchDestinationActivityTest {

    /**
     * Application context used to store the tokens and to build intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        RetrofitHelper http = App.getAppComponent().retrofitHelper();
        // The getTest token is written first and then overwritten by the login token below, under
        // the same access_token key.
        SPUtils.putString(app, "access_token", http.getTest(new HashMap<>()).toBlocking().first().getData().getAccess_token());
        Map<String, String> form = new HashMap<>();
        form.put("mobile_no", "13800000001");
        // The login form carries the password through Utils.MD5Small rather than as plain text.
        form.put("password", Utils.MD5Small("123456"));
        SPUtils.putString(app, "access_token", http.login(form).toBlocking().first().getData().getAccess_token());
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    /** The screen as HomeFragment opens it for the start (start 1) or, after 义乌, for the end (start 2). */
    private static SearchDestinationActivity open(int start) throws Exception {
        // address_idList has one slot per point. For start 1 both slots are empty; for start 2 the
        // first slot holds 330782. selectPosition is start minus one, so it is 0 or 1 and names
        // the slot being chosen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchDestinationActivity.class)
                .putExtra("address_idList", new ArrayList<>(Arrays.asList(start == 1 ? "" : "330782", "")))
                .putExtra("selectPosition", start - 1).putExtra("start", start)
                .putExtra("start_adcode", start == 1 ? "" : "330782").putExtra("end_adcode", "");
        // Only the end pick carries the start's name, point id and coordinates.
        if (start == 2) {
            intent.putExtra("start_adname", "义乌").putExtra("start_point_id", "330782")
                    .putExtra("lat1", 29.3068).putExtra("lon1", 120.0751);
        }
        return ready(Robolectric.buildActivity(SearchDestinationActivity.class, intent).setup().get());
    }

    private static SearchDestinationActivity ready(SearchDestinationActivity screen) throws Exception {
        RecyclerView cities = screen.findViewById(R.id.rv_route);
        // The adapter may be attached only after loading, so the check guards against null before
        // counting rows.
        TestBackend.waitFor(() -> cities.getAdapter() != null && cities.getChildCount() > 0);
        return screen;
    }

    /** Types into the search field (the cursor after the text) and lets the 300 ms debounce pass. */
    private static void type(SearchDestinationActivity screen, String text) throws Exception {
        EditText field = screen.findViewById(R.id.etSearch);
        field.setText(text);
        field.setSelection(text.length());
        // idleFor advances the main looper clock by 350 ms, 50 past the debounce, so the delayed
        // search runs before type returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
    }

    /**
     * Depth-first search for a shown TextView whose text equals the given string exactly. The
     * first match in child order wins, and it returns null when none matches. isShown skips hidden
     * views that carry the same text.
     */
    private static TextView find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Taps the row showing the text, once it is shown. */
    private static void tap(Activity screen, String text) throws Exception {
        View root = screen.getWindow().getDecorView();
        // Results load asynchronously, so this polls until the text appears. find runs again below
        // because the lambda's result is not kept.
        TestBackend.waitFor(() -> find(root, text) != null);
        View row = find(root, text);
        // The matching text view may have no click listener of its own, so this climbs to the
        // nearest ancestor that has one, usually the row.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Idling lets the work posted by the click, such as setting a result, finishing or
        // starting the next screen, run before callers assert.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the screen that intent starts hands back once the typed text's city is tapped. */
    public static Intent picked(Intent search, String typed, String city) throws Exception {
        // Runs the search screen from the intent another screen started, so the pick uses that
        // screen's own extras.
        SearchDestinationActivity screen = ready(Robolectric.buildActivity(SearchDestinationActivity.class, search).setup().get());
        type(screen, typed);
        tap(screen, city);
        // The pick must have ended with RESULT_OK before its intent is handed back to the caller.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return shadowOf(screen).getResultIntent();
    }

    @Test
    public void picksStartEndOrLastMileCity() throws Exception {
        SearchDestinationActivity start = open(1);
        type(start, "西湖");
        tap(start, "西湖区");
        assertTrue(start.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(start).getResultCode());
        Contact picked = (Contact) shadowOf(start).getResultIntent().getSerializableExtra("contact");
        assertEquals("330100", picked.getAdcode()); // a district start becomes its city
        assertEquals("杭州", picked.getName());

        SearchDestinationActivity end = open(2);
        type(end, "十八里");
        tap(end, "十八里店乡");
        // The end pick does not return a result; it starts SearchRouteActivity with both ends of
        // the route.
        Intent search = shadowOf(end).getNextStartedActivity();
        assertEquals(SearchRouteActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("330782", search.getStringExtra("start_adcode"));
        // end_adcode keeps the tapped town's code, 110105017, while pcoad carries the city code
        // 110100.
        assertEquals("110105017", search.getStringExtra("end_adcode"));
        assertEquals("十八里店乡", search.getStringExtra("end_adname"));
        assertEquals("110100", search.getStringExtra("pcoad"));

        // Opened with only isCom 2 and no route extras.
        SearchDestinationActivity city = ready(Robolectric.buildActivity(SearchDestinationActivity.class,
                new Intent(app, SearchDestinationActivity.class).putExtra("isCom", 2)).setup().get());
        tap(city, "北京");
        Intent fall = shadowOf(city).getNextStartedActivity();
        assertEquals(SearchFallCompanyActivity.class.getName(), fall.getComponent().getClassName());
        assertEquals("110100", fall.getStringExtra("adcode"));
        assertEquals("北京", fall.getStringExtra("comName"));
    }

    @Test
    public void historyRouteIsSearchedAgain() throws Exception {
        // A route search beforehand puts 义乌→广州 into history, so the end picker shows exactly one
        // history row.
        SearchRouteActivityTest.search("330782", "义乌", "440100", "广州");
        SearchDestinationActivity end = open(2);
        RecyclerView history = end.findViewById(R.id.rv_his);
        TestBackend.waitFor(() -> history.getChildCount() == 1);
        tap(end, "义乌\u2192广州");
        Intent search = shadowOf(end).getNextStartedActivity();
        assertEquals(SearchRouteActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("330782", search.getStringExtra("start_adcode"));
        assertEquals("义乌", search.getStringExtra("start_adname"));
        assertEquals("440100", search.getStringExtra("end_adcode"));
        assertEquals("广州", search.getStringExtra("end_adname"));
        // Tapping a history row starts the route search and also finishes the picker.
        assertTrue(end.isFinishing());
    }
}
