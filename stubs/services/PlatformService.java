// Stand-in for the coroutine library's platform service provider (library piece): a plain provider, it serves nothing.
package services;

public class PlatformService {
    public PlatformService() {
    }
}
