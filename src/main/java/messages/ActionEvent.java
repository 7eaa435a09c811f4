/*
 * Carries a text and three integer values, type, value and index, all fixed at construction.
 */
package messages;

public class ActionEvent {
    public final String text;
    public final int type;
    public final int value;
    public final int index;

    public ActionEvent(String text, int type, int value, int index) {
        this.text = text;
        this.type = type;
        this.value = value;
        this.index = index;
    }
}
