/*
 * Holds the Holder that this action refers to.
 */
package queue;

import common.Holder;

public class ItemAction {
    public final Holder holder;

    public ItemAction(Holder holder) {
        this.holder = holder;
    }
}
