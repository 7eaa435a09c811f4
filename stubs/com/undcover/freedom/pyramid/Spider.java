// Stand-in for the Python spider engine's spider type (engine piece): keeps the base spider's behaviour.
package com.undcover.freedom.pyramid;

public class Spider extends com.github.catvod.crawler.Spider {

    public final String api;

    public Spider(String api) {
        this.api = api;
    }
}
