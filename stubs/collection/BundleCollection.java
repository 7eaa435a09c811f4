// Stand-in for a list of items to be sent as bundles (library piece).
package collection;

import java.util.ArrayList;

public class BundleCollection extends ArrayList<Object> {
}
