/*
 * Single-method callback that receives the Exception from a failed operation.
 */
package transport;

public interface FailureCallback {
    void onFailure(Exception exc);
}
