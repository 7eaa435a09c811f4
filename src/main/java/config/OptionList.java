/*
 * Holds a mutable list of options and a selection that is stored separately from it.
 */
package config;

import java.util.ArrayList;
import java.util.List;

public class OptionList {
    private final List<Object> items = new ArrayList<>();
    private Object selected;

    /**
     * Returns the live list, so callers add and remove options in place.
     */
    public List<Object> getItems() {
        return items;
    }

    public Object getSelected() {
        return selected;
    }

    /**
     * Nothing ties the selection to the list, so any object or null is accepted.
     */
    public void setSelected(Object selected) {
        this.selected = selected;
    }
}
