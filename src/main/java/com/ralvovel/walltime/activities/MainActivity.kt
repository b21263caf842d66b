/*
 * Hosts the app's bottom-navigation screen and applies a saved language before any UI is built.
 * attachBaseContext runs first and sets PreferenceStore.preferences, which later code reads.
 * onCreate wires the bottom bar to the navigation host, registers fragment lifecycle callbacks,
 * starts the ads SDK and the update checker, and asks the view model to load an interstitial ad.
 * Network monitoring follows the resume/pause cycle, and connectivity changes are forwarded to the
 * UI thread.
 */
package com.ralvovel.walltime.activities

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController

import app.billing.BillingManager

import app.ui2.FragmentVisibilityCallback
import app.ui2.NetworkDialogRunnable

import com.bumptech.glide.Glide
import com.ralvovel.walltime.R
import com.ralvovel.walltime.dialogs.NetworkDialogFragment
import com.google.android.gms.ads.MobileAds

import app.databinding.NavBarBinding

import listeners.ConnectionListener

import network.NetworkMonitor

import app.ui.AppGlideRequests
import app.ui.PreferenceStore

import update.version.UpdateChecker

import app.viewmodels.AdsViewModel

import java.util.Locale

class MainActivity : AppCompatActivity(), ConnectionListener {

    lateinit var binding: NavBarBinding
    lateinit var fragmentLifecycleCallbacks: FragmentVisibilityCallback
    lateinit var connectionReceiver: NetworkMonitor
    lateinit var networkDialog: NetworkDialogFragment
    private val viewModel: AdsViewModel by viewModels()

    override fun attachBaseContext(newBase: Context) {
        var context = newBase
        // Assigned here because attachBaseContext runs before onCreate, so PreferenceStore is set
        // before any other code in this activity reads it.
        PreferenceStore.preferences = context.getSharedPreferences("SettingsApp", Context.MODE_PRIVATE)
        // Store a default language on first launch
        if (PreferenceStore.preferences.getString("Language", null) == null) {
            PreferenceStore.preferences.edit()
                .putString("Language", if (Locale.getDefault().language == "ru") "ru" else "en")
                .apply()
        }
        // The same device-based default is passed again, so the non-null assertion holds even
        // though the stored value was written asynchronously by apply.
        val language = PreferenceStore.preferences.getString(
            "Language", if (Locale.getDefault().language == "ru") "ru" else "en"
        )!!
        val configuration = context.resources.configuration
        val locale = configuration.locales[0]
        // For example, stored "ru" on an "en" device builds a new context with the Russian locale,
        // while stored "en" on an "en" device keeps newBase unchanged; an empty stored value skips
        // the switch.
        if (language != "" && locale.language != language) {
            val newLocale = Locale(language)
            Locale.setDefault(newLocale)
            configuration.setLocale(newLocale)
            context = context.createConfigurationContext(configuration)
        }
        super.attachBaseContext(ContextWrapper(context))
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = NavBarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.layout_alpha_in, R.anim.layout_alpha_out)
        networkDialog = NetworkDialogFragment()
        val navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        binding.bottomNavigation.setupWithNavController(navController)
        fragmentLifecycleCallbacks = FragmentVisibilityCallback(this)
        // Passing true also reports fragments nested inside other fragments, such as those under
        // the navigation host.
        supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, true)

        MobileAds.initialize(applicationContext)
        MobileAds.setRequestConfiguration(
            MobileAds.getRequestConfiguration().toBuilder().build()
        )
        MobileAds.setAppVolume(0.5f)
        viewModel.loadInterstitialAd(application)
        UpdateChecker.getInstance().init(this)
    }

    override fun onDestroy() {
        BillingManager.getInstance(this).endConnection()
        // Pairs with the registration in onCreate, so the callback object is not left attached to
        // the fragment manager.
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
        super.onDestroy()
    }

    override fun onPause() {
        // connectionReceiver is lateinit and is only assigned in onResume, so this depends on
        // onResume having run before onPause.
        connectionReceiver.unregisterNetwork()
        super.onPause()
    }

    override fun onResume() {
        // A fresh monitor is built on each resume, so each resume/pause pair registers and
        // unregisters its own instance.
        connectionReceiver = NetworkMonitor(this, this)
        connectionReceiver.registerNetwork()
        BillingManager.getInstance(this)
        super.onResume()
    }

    override fun onTrimMemory(i: Int) {
        (Glide.with(applicationContext) as AppGlideRequests).onTrimMemory(i)
        super.onTrimMemory(i)
    }

    override fun finish() {
        super.finish()
        // The animation is set after finishing, so the fade also plays when this screen closes.
        overridePendingTransition(R.anim.layout_alpha_in, R.anim.layout_alpha_out)
    }

    override fun onConnectionChanged(value: Boolean) {
        // Posting through runOnUiThread lets the dialog work run on the main thread, whatever
        // thread reports the change.
        runOnUiThread(NetworkDialogRunnable(value, this))
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Only the first touch of a gesture clears focus from an EditText and hides the keyboard;
        // the event still reaches super, so the tap is delivered as usual.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val view: View? = currentFocus
            if (view is EditText) {
                view.clearFocus()
                val imm: InputMethodManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
        return super.dispatchTouchEvent(event)
    }

    companion object {
        const val DEFAULT_MODE: Int = 0
    }
}
