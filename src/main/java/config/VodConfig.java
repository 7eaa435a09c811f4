/*
 * Keeps the site list and the home site, and looks sites up by key.
 */
package config;

import com.fongmi.android.tv.bean.Site;

import java.util.ArrayList;
import java.util.List;

public class VodConfig {
    public final List<Site> sites = new ArrayList<>();
    public Site home = new Site();

    public Site getHome() {
        return home;
    }

    /**
     * Scans in list order and returns the first site whose key matches; an unknown key yields a
     * new blank Site, never null.
     */
    public Site getSite(String key) {
        for (Site site : sites) if (site.getKey().equals(key)) return site;
        return new Site();
    }
}
