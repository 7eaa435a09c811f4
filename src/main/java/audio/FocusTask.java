/*
 * Groups an active flag with an owner whose controller keeps the last state code and flag passed
 * to setState; setState stores the two values together in one call.
 */
package audio;

public class FocusTask {
    public static class State {
        public boolean active;
    }

    public static class Controller {
        public int state;
        public boolean flag;

        public void setState(int state, boolean flag) {
            this.state = state;
            this.flag = flag;
        }
    }

    public static class Owner {
        public final Controller controller = new Controller();
    }

    public final State state = new State();
    public final Owner owner;

    public FocusTask(Owner owner) {
        this.owner = owner;
    }
}
