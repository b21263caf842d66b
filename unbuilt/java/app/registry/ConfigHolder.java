/*
 * Wraps one settings object whose type depends on the constructor: an empty ArrayList, a
 * LinkedHashMap sized for an expected number of entries, or any object passed in. Each method
 * casts that object to the type it needs, so a holder must only be used through methods that match
 * how it was built; otherwise the cast throws ClassCastException.
 */
package app.registry;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.internal.ads.am2;
import com.google.android.gms.internal.ads.el2;
import com.google.android.gms.internal.ads.gk2;
import com.google.android.gms.internal.ads.x60;
import com.google.android.gms.internal.ads.zv0;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import na.l2_2;
import na.o0;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.zc_2;

import sa.t_2;

import vb.f;
import vb.i_2;

public class ConfigHolder implements zv0, t_2 {
    public final Object settings;

    public ConfigHolder() {
        this.settings = new ArrayList();
    }

    @Override // sa.t_2
    public final Object zza_2() {
        Context mContext = ((l2_2) ((t_2) this.settings)).a();
        return new o0(mContext);
    }

    public ConfigHolder(int initialCapacity) {
        // Sizes the map so the expected count fits under a 0.75 load factor. A count of 2 gives 3,
        // a count of 12 gives (int)(16 + 1) = 17, and counts of 2^30 or more give
        // Integer.MAX_VALUE.
        this.settings = new LinkedHashMap(initialCapacity < 3 ? initialCapacity + 1 : initialCapacity < 1073741824 ? (int) ((initialCapacity / 0.75f) + 1.0f) : Integer.MAX_VALUE);
    }

    public ConfigHolder(Object settings) {
        this.settings = settings;
    }

    // Only settings version 3 has its own transform; anything else falls back to the defaults.
    public final vb.c_2 parseSettings(JSONObject json) throws JSONException {
        // getInt throws JSONException when settings_version is missing or cannot be read as a
        // number.
        int version = json.getInt("settings_version");
        f transform;
        if (version != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.", null);
            transform = new vb.a_2();
        } else {
            transform = new i_2();
        }
        // Either transform receives the settings cast to zc_2 along with the raw JSON.
        return transform.a((zc_2) this.settings, json);
    }

    @Override // com.google.android.gms.internal.ads.zv0
    public final void f(Object obj) {
        am2 source = (am2) this.settings;
        x60 target = (x60) obj;
        int unused = el2.X;
        target.f(source.n);
    }

    public final void registerProvider(Object key, gk2 provider) {
        AbstractMap abstractMap = (LinkedHashMap) this.settings;
        // A null provider is rejected before insertion. A repeated key replaces the provider
        // stored earlier.
        if (provider == null) {
            throw new NullPointerException("provider");
        }
        abstractMap.put(key, provider);
    }
}
