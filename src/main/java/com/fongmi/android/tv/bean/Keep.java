/*
 * Merges kept items from one list into another without repeating keys, then writes the whole
 * target list through the item DAO.
 */
package com.fongmi.android.tv.bean;

import android.text.TextUtils;

import com.fongmi.android.tv.db.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.List;

import app.download.task.ItemDao;

public class Keep {
    public String key;
    public String siteName;
    public String vodName;
    public String vodPic;
    public long createTime;
    public int type;
    public int cid;
    public static void merge(List target, List other) {
        for (Object item : new ArrayList<>(other)) {
            boolean found = false;
            // Keys are compared with TextUtils.equals, so two null keys count as a match and the
            // second item is not added.
            for (Object kept : target) found |= TextUtils.equals(((Keep) kept).key, ((Keep) item).key);
            if (!found) target.add(item);
        }
        ItemDao.insertItems(AppDatabase_Impl.get().getItemDao(), target);
    }
}
