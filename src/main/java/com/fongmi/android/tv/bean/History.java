package com.fongmi.android.tv.bean;

import com.fongmi.android.tv.db.AppDatabase_Impl;

import java.util.List;

import app.download.task.HistoryDao;

/**
 * A playback history record with position, duration and creation time; sync passes a list of
 * records to HistoryDao.saveHistories together with the shared database's history DAO.
 */
public class History {
    public String key;
    public String vodName;
    public String vodPic;
    public String vodFlag;
    public String vodRemarks;
    public String episodeUrl;
    public long position;
    public long duration;
    public long createTime;
    public int cid;
    public static void sync(List<History> list) { HistoryDao.saveHistories(AppDatabase_Impl.get().getHistoryDao(), list); }
}
