package app.ui;

import android.net.Uri;

import androidx.fragment.app.g1_2;

import navigation.DeepLinkRequest;

import java.util.Map;

public final class DialogDeeplinks {
    public static DeepLinkRequest dialogUri(int dialog) {
        // Query-free form; the path segment comes from g1_2.e, so dialog must be a value it
        // accepts.
        Uri uri = Uri.parse("exampleapp://app.example/dialogs/".concat(g1_2.e(dialog)));
        return new DeepLinkRequest(uri, null, null);
    }

    // Entries with a null value are left out of the query.
    public static DeepLinkRequest dialogUriWithParams(int dialog, Map<?, ?> params) {
        // Keys and values are appended as given, without URL encoding, so reserved characters pass
        // into the query unchanged.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("exampleapp://app.example/dialogs/".concat(g1_2.e(dialog)));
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
        return new DeepLinkRequest(Uri.parse(stringBuilder.toString()), null, null);
    }
}
