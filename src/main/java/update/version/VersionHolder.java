/*
 * Holds the single Retrofit client that UpdateChecker builds on first use and then reuses.
 */
package update.version;

import retrofit2.Retrofit;

public final class VersionHolder {
    public static Retrofit retrofit = null;
}
