package app.listeners;

import dev.markgroup.hband6.Face;
import dev.markgroup.hband6.Tag;

import java.util.List;

public interface FaceApi {
    @y7.f_2("top.php")
    w7.b_2<List<Face>> getTopFaces(@y7.t_2("cat") String cat);
    @y7.f_2("share.php")
    w7.b_2<Face> getShareFace(@y7.t_2("token") String token, @y7.t_2("json") String json);
    @y7.f_2("items.php")
    w7.b_2<List<Face>> getFaceItems(@y7.t_2("id") int id,
                                    @y7.t_2("lang") String lang,
                                    @y7.t_2("sort") String sort,
                                    @y7.t_2("tag") String tag);
    @y7.f_2("tags.php")
    w7.b_2<List<Tag>> getTags(@y7.t_2("id") int id);
}
