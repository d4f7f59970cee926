/*
 * Turns parsed city beans into Contact items for the search list, copying each bean's area name,
 * initial, adcode, point id and full name.
 */
package com.drarilin.shop.adapter;

import android.content.Context;

import com.drarilin.shop.R;
import com.drarilin.shop.moder.bean.JsonCityBean;
import com.drarilin.shop.search.Contact;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TestUtils {

    static int[] URLS = {R.drawable.icon_add, R.drawable.icon_add,
            R.drawable.icon_add, R.drawable.icon_add};

    public static List<Contact> contactList(Context context,List<JsonCityBean> mList) {
        List<Contact> contactList = new ArrayList<>();
        Random random = new Random(System.currentTimeMillis());
        for (int i=0;i<mList.size();i++) {
            // With four entries, nextInt(3) yields 0 to 2, so index 3 is never picked; every entry
            // is icon_add, so each contact gets that drawable.
            int urlIndex = random.nextInt(URLS.length - 1);
            int url = URLS[urlIndex];
            contactList.add(new Contact(mList.get(i).getAreaname(), mList.get(i).getInitial(),mList.get(i).getAdcode(),mList.get(i).getPoint_id(),mList.get(i).getFullname(), url));
        }
        return contactList;
    }
}
