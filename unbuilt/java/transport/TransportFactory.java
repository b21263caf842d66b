/*
 * Builds a Transport from a string name, an Encoding and a TaskLauncher.
 */
package transport;

import delivery.Transport;

public interface TransportFactory {
    Transport create(String str, Encoding encoding, TaskLauncher taskLauncher);
}
