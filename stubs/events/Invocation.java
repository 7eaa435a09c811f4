// Stand-in for a pending call's result future (library piece), written from its callers.
package events;

import java.util.concurrent.CompletableFuture;

public class Invocation extends CompletableFuture<Object> {
}
