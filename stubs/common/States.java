// Stand-in for the language runtime's unit value (library piece), written from its callers.
package common;

public enum States {
    DONE
}
