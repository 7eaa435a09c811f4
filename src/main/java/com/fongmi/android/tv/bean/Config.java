/*
 * A stored configuration row keyed by URL and type, loaded from and written through the database's
 * config DAO.
 */
package com.fongmi.android.tv.bean;

import com.fongmi.android.tv.db.AppDatabase_Impl;

public class Config {
    public int id;
    public int type;
    public long time;
    public String url;
    public String json;
    public String name;
    public String home;
    public String parse;
    public Config() {
    }
    public Config(String url, int type) {
        this.url = url;
        this.type = type;
    }
    /**
     * When no row is found, a new config is built and passed to update at once, so a first lookup
     * also saves the row.
     */
    public static Config find(String url, int type) {
        Config config = AppDatabase_Impl.get().getConfigDao().find(url, type);
        if (config != null) return config;
        config = new Config(url, type);
        config.update();
        return config;
    }
    public void update() {
        // The timestamp is refreshed on every save.
        time = System.currentTimeMillis();
        AppDatabase_Impl.get().getConfigDao().insertOrUpdate(this);
    }
}
