/*
 * Builds an ApiSource for a given url and adds no behavior of its own.
 */
package core;

import provider.ApiSource;

public class ConfigLoader extends ApiSource {
    public ConfigLoader(String url) {
        super(url);
    }
}
