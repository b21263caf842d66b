/*
 * Receives the server's version list requested by UpdateChecker's constructor and stores it on
 * that checker, where getVersionList returns it. A failed request is only logged.
 */
package update.version;

import android.util.Log;

import com.ralvovel.walltime.entities.VersionEntity;

import java.util.List;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public final class VersionCallback implements Callback<List<VersionEntity>> {

    public final UpdateChecker checker;

    public VersionCallback(UpdateChecker checker) {
        super();
        this.checker = checker;
    }

    @Override
    public final void onResponse(Call<List<VersionEntity>> call, Response<List<VersionEntity>> response) {
        // Retrofit gives a null body for an error status, and then any earlier list stays in
        // place.
        final List<VersionEntity> serverVersions = (List<VersionEntity>) response.body();

        if (serverVersions != null) {
            checker.versions = serverVersions;
        }
    }

    @Override
    public final void onFailure(Call<List<VersionEntity>> call, Throwable t) {
        Log.e("Error", String.valueOf(t.getLocalizedMessage()));
    }
}
