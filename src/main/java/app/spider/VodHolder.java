/*
 * Empty class with no members.
 */
package app.spider;

public class VodHolder {
}
