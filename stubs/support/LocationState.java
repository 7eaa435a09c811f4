// Stand-in for the appcompat twilight state (library piece); the code only creates it.
package support;

public final class LocationState {
}
