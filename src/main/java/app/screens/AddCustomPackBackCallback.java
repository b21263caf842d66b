/*
 * Replaces the default back action on the custom-pack screen with a dialog opened through a deep
 * link. On a back press the handler reads the fragment's current pack state and copies its enabled
 * flag and mode into a parameter map. It hands that map to DialogDeeplinks to build the request,
 * then navigates to it with the shared default navigation options.
 */
package app.screens;

import java.util.LinkedHashMap;
import java.util.Map;

import androidx.activity.OnBackPressedCallback;

import com.ralvovel.walltime.fragments.AddCustomPackFragment;

import app.util.NavigationHelper;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import app.model2.WallpaperCollection;
import androidx.navigation.NavDeepLinkRequest;
import app.ui.DialogDeeplinks;
import app.ui.NavDefaults;

public final class AddCustomPackBackCallback extends OnBackPressedCallback {
    public final AddCustomPackFragment fragment;

    public AddCustomPackBackCallback(AddCustomPackFragment addCustomPackFragment) {
        // Passing true registers the callback as enabled, so it intercepts back presses as soon as
        // it is added.
        super(true);
        this.fragment = addCustomPackFragment;
    }

    @Override
    public final void handleOnBackPressed() {
        Pair[] pairs = new Pair[2];
        AddCustomPackFragment addCustomPackFragment = this.fragment;
        // packState is read once per entry, so both values come from whatever collection the Lazy
        // holds at the moment of the press.
        pairs[0] = new Pair("isCard", ((WallpaperCollection) addCustomPackFragment.packState.getValue()).enabled);
        pairs[1] = new Pair("state", ((WallpaperCollection) addCustomPackFragment.packState.getValue()).mode);
        // A LinkedHashMap keeps insertion order, so iterating params yields isCard before state.
        Map params = new LinkedHashMap(MapsKt.mapCapacity(2));
        for (int i = 0; i < 2; i++) {
            Pair pair = pairs[i];
            params.put(pair.getFirst(), pair.getSecond());
        }
        NavDeepLinkRequest dialogUriWithParams = DialogDeeplinks.dialogUriWithParams(7, params);
        NavigationHelper.findNavController(addCustomPackFragment).navigate(dialogUriWithParams, NavDefaults.defaultNavOptions());
    }
}
