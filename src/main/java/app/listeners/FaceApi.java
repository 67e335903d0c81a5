/*
 * Retrofit interface for the face server. It declares endpoints for top faces by category, one
 * shared face by token, a face list filtered by id, language, sort and tag, and the tag list for
 * an id. baseUrl reads the faces.server system property and otherwise returns a default address.
 */
package app.listeners;

import dev.markgroup.hband6.Face;
import dev.markgroup.hband6.Tag;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FaceApi {
    static String baseUrl() {
        return System.getProperty("faces.server", "https://faces.example/");
    }

    @GET("top.php")
    Call<List<Face>> getTopFaces(@Query("cat") String cat);
    @GET("share.php")
    Call<Face> getShareFace(@Query("token") String token, @Query("json") String json);
    /**
     * Retrofit leaves out any query parameter whose argument is null, so a null lang, sort or tag
     * is simply not sent.
     */
    @GET("items.php")
    Call<List<Face>> getFaceItems(@Query("id") int id,
                                    @Query("lang") String lang,
                                    @Query("sort") String sort,
                                    @Query("tag") String tag);
    @GET("tags.php")
    Call<List<Tag>> getTags(@Query("id") int id);
}
