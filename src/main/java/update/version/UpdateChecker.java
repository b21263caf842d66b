package update.version;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import app.ui.PreferenceStore;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.gson.Gson;
import com.ralvovel.walltime.entities.VersionEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Loads the version list from the server when the "CheckUpdate" preference is on (default true).
 */
public final class UpdateChecker {

    public boolean enabled = true;

    public static UpdateChecker instance = null;

    public List<VersionEntity> versions;

    public AppUpdateInfo adRequest;
    public AppUpdateManager adLoader;

    /** Request code of the in-app update flow that runCode starts. */
    public static final int UPDATE_REQUEST_CODE = 17;

    public UpdateChecker()
    {
        // With checks off, no request is made and versions stays null.
        if (PreferenceStore.preferences.getBoolean("CheckUpdate", true))
        {
            // The client is built only once and then reused for every later instance. The base
            // URL comes from the "walltime.update.url" setting (a system property), so it can point
            // at a server on this machine; the default is the app's server.
            if (VersionHolder.retrofit == null) {
                VersionHolder.retrofit = new Retrofit.Builder()
                        .baseUrl(System.getProperty("walltime.update.url", "https://static-host.example/static-app/"))
                        .addConverterFactory(GsonConverterFactory.create(new Gson()))
                        .build();
            }

            Retrofit retrofit = VersionHolder.retrofit;
            VersionService service = retrofit.create(VersionService.class);

            // Uses "ru" when no language is stored; the build type is always "release".
            Call<List<VersionEntity>> call = service.getVersions(PreferenceStore.preferences.getString("Language", "ru"), "release");

            // Asynchronous; the result arrives later in VersionCallback.
            call.enqueue(new VersionCallback(this));
        }
    }

    /**
     * Lazy singleton with no locking, so two threads calling at once could each build an instance.
     */
    public static UpdateChecker getInstance()
    {
        if (instance == null){
            instance = new UpdateChecker();
        }

        return instance;
    }

    public final void init(Context context){
        // The update manager is built from the application context so it does not keep the
        // caller's context.
        adLoader = AppUpdateManagerFactory.create(context.getApplicationContext() != null
                ? context.getApplicationContext() : context);
        Task<AppUpdateInfo> task = adLoader.getAppUpdateInfo();
        task.addOnSuccessListener(new UpdateInfoListener(this));
    }

    /**
     * Starts the store's update flow for the update found by init; MainScreenFragment calls it
     * once enabled is false.
     */
    public final void runCode(Activity activity) throws IntentSender.SendIntentException {
        adLoader.startUpdateFlowForResult(adRequest, AppUpdateType.IMMEDIATE, activity, UPDATE_REQUEST_CODE);
    }

    /** The versions the server listed (null until they arrive); the changelog shows them. */
    public final List<VersionEntity> getVersionList() {
        return versions;
    }
}
