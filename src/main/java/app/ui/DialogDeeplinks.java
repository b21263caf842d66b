package app.ui;

import android.net.Uri;

import androidx.navigation.NavDeepLinkRequest;

import java.util.Map;

public final class DialogDeeplinks {
    public static NavDeepLinkRequest dialogUri(int dialog) {
        // Query-free form; the path segment is the dialog's number in the nav graph's deep links.
        Uri uri = Uri.parse("exampleapp://app.example/dialogs/".concat(String.valueOf(dialog)));
        return new NavDeepLinkRequest(uri, null, null);
    }

    // Entries with a null value are left out of the query.
    public static NavDeepLinkRequest dialogUriWithParams(int dialog, Map<?, ?> params) {
        // Keys and values are appended as given, without URL encoding, so reserved characters pass
        // into the query unchanged.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("exampleapp://app.example/dialogs/".concat(String.valueOf(dialog)));
        // The first kept entry opens the query with "?", later ones use "&"; an empty or all-null
        // map gives a bare path.
        boolean firstParam = true;
        for (Map.Entry<?, ?> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                stringBuilder.append(firstParam ? "?" : "&");
                firstParam = false;
                stringBuilder.append(entry.getKey() + "=" + entry.getValue());
            }
        }
        return new NavDeepLinkRequest(Uri.parse(stringBuilder.toString()), null, null);
    }
}
