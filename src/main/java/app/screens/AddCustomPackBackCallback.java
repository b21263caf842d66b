package app.screens;

import java.util.LinkedHashMap;
import java.util.Map;

import androidx.activity.OnBackPressedCallback;

import com.ralvovel.walltime.fragments.AddCustomPackFragment;

import common.CommonUtils;
import kotlincore.KeyValuePair;
import maps.MapUtils;
import app.model2.WallpaperCollection;
import navigation.NavigationRequest;
import app.ui.DialogDeeplinks;
import app.ui.NavDefaults;

public final class AddCustomPackBackCallback extends OnBackPressedCallback {
    public final AddCustomPackFragment fragment;

    public AddCustomPackBackCallback(AddCustomPackFragment addCustomPackFragment) {
        super(true);
        this.fragment = addCustomPackFragment;
    }

    @Override
    public final void handleOnBackPressed() {
        // Both values are read from the current pack state at the moment back is pressed.
        KeyValuePair[] pairs = new KeyValuePair[2];
        AddCustomPackFragment addCustomPackFragment = this.fragment;
        pairs[0] = new KeyValuePair("isCard", ((WallpaperCollection) addCustomPackFragment.packState.getValue()).enabled);
        pairs[1] = new KeyValuePair("state", ((WallpaperCollection) addCustomPackFragment.packState.getValue()).mode);
        // LinkedHashMap keeps insertion order, so "isCard" comes before "state" in the parameters.
        Map params = new LinkedHashMap(MapUtils.mapCapacity(2));
        for (int i = 0; i < 2; i++) {
            KeyValuePair pair = pairs[i];
            params.put(pair.first, pair.second);
        }
        // Shows dialog 7 instead of leaving the screen directly, passing the pack's state along.
        NavigationRequest dialogUriWithParams = DialogDeeplinks.dialogUriWithParams(7, params);
        CommonUtils.findNavController(addCustomPackFragment).k(dialogUriWithParams, NavDefaults.defaultNavOptions());
    }
}
