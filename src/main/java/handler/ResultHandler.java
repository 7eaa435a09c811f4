/*
 * Receives a Result through a single callback method.
 */
package handler;

import result.Result;

public interface ResultHandler {
    void onResult(Result result);
}
