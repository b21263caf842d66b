/*
 * Sends events, either on their own via dispatch or with a FailureCallback via send.
 */
package transport;

public interface EventSender<T> {
    void dispatch(Event event);

    void send(Event event, FailureCallback failureCallback);
}
