package update.version;

import ng.c0_2;

/**
 * Shared client, built once by the first UpdateChecker that runs with update checks on.
 */
public final class VersionHolder {
    public static c0_2 retrofit = null;
}
