package app.model2;

/**
 * States of a collection download, as the int values LoadingCollectionModel.state holds (an enum
 * kept as ordinal + 1): LOADING carries a progress, SUCCESS and ERROR end the download, UNZIP is
 * sent per extracted file, NONE is the state before any download.
 */
public final class LoadingState {
    public static final int LOADING = 1;
    public static final int SUCCESS = 2;
    public static final int ERROR = 3;
    public static final int UNZIP = 4;
    public static final int NONE = 5;

    /**
     * The names are in value order: a state's name sits at index state - 1. A new state needs its
     * name added at the matching position.
     */
    private static final String[] NAMES = {"LOADING", "SUCCESS", "ERROR", "UNZIP", "NONE"};

    private LoadingState() {
    }

    /**
     * For example, name(3) reads NAMES[2], "ERROR". A state outside 1..5, such as 0, throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String name(int state) {
        return NAMES[ordinal(state)];
    }

    public static String toString(int state) {
        return name(state);
    }

    public static int ordinal(int state) {
        return state - 1;
    }

    /**
     * This is the inverse of name: valueOf("UNZIP") returns 4. An unknown name, or null, throws
     * IllegalArgumentException.
     */
    public static int valueOf(String name) {
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].equals(name)) {
                return i + 1;
            }
        }
        throw new IllegalArgumentException("No LoadingState " + name);
    }

    /**
     * 0 stands for null, since no state has the value 0.
     */
    public static void checkNotNull(int state, String name) {
        if (state == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: method <init>, parameter " + name);
        }
    }
}
