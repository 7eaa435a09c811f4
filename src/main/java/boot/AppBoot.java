/*
 * An OptionList that also owns a mutable list, which getLives returns without copying.
 */
package boot;

import java.util.ArrayList;
import java.util.List;

import config.OptionList;

public class AppBoot extends OptionList {
    private final List<Object> lives = new ArrayList<>();

    public List<Object> getLives() {
        return lives;
    }
}
