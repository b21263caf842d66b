/*
 * Describes the version request: for example, "ru" and "release" fill the path to give
 * versions/ru/versions_release.json.
 */
package update.version;

import com.ralvovel.walltime.entities.VersionEntity;

import java.util.List;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface VersionService {

    @GET("versions/{lng}/versions_{build}.json")
    Call<List<VersionEntity>> getVersions(@Path("lng") String lng, @Path("build") String buildtype);
}
