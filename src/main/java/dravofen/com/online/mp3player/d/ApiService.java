/*
 * Retrofit interface for the music backend's HTTP calls. Every POST sends a form-encoded body to
 * the same api.php endpoint. The first field's name selects the action while the caller supplies
 * its value, and the remaining fields carry user, item, playlist and paging values. Three GET
 * calls fall outside that pattern: ads settings from a fixed path returned as raw JSON, a streamed
 * download from any absolute URL, and a track lookup against a caller-given URL with query
 * parameters. Each method returns an unstarted Call that the caller must execute or enqueue.
 */
package dravofen.com.online.mp3player.d;

import com.google.gson.JsonObject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import dravofen.com.online.mp3player.models.AlbumPageResponse;
import dravofen.com.online.mp3player.models.ArtistDetail;
import dravofen.com.online.mp3player.models.FavouriteList;
import dravofen.com.online.mp3player.models.GenreDetail;
import dravofen.com.online.mp3player.models.Genres;
import dravofen.com.online.mp3player.models.LikeDislikeResponse;
import dravofen.com.online.mp3player.models.PagedListResponse;
import dravofen.com.online.mp3player.models.PlaylistListResponse;
import dravofen.com.online.mp3player.models.StatusResponse;
import dravofen.com.online.mp3player.models.StationPageResponse;
import dravofen.com.online.mp3player.models.TrackPageResponse;
import dravofen.com.online.mp3player.models.User;
import dravofen.com.online.mp3player.models.VideoListResponse;

public interface ApiService {

	@POST("api.php")
	@FormUrlEncoded
	Call<PagedListResponse> getArtists(@Field("artist") String artist, @Field("page") int page, @Field("offset") int offset);

	@POST("api.php")
	@FormUrlEncoded
	Call<PlaylistListResponse> getPlaylist(@Field("Playlist") String playlist, @Field("uid") String uid);

	/**
	 * The station listing is paged the same way and also carries the user id.
	 */
	@POST("api.php")
	@FormUrlEncoded
	Call<StationPageResponse> getStation(@Field("station") String station, @Field("uid") String uid, @Field("page") int page, @Field("offset") int offset);

	/**
	 * The path is relative to the base URL, and Gson returns the body as an untyped JsonObject
	 * rather than a model.
	 */
	@GET("settings_api/ads")
	Call<JsonObject> getAdsSettings();

	@POST("api.php")
	@FormUrlEncoded
	Call<StatusResponse> renamePlaylist(@Field("renameplaylist") String renamePlaylist, @Field("pname") String pname, @Field("pid") String pid);

	@POST("api.php")
	@FormUrlEncoded
	Call<ArtistDetail> getArtistDetail(@Field("artist_detail") String artistDetail, @Field("uid") String uid, @Field("artid") String artId, @Field("albumscroll") int albumScroll, @Field("videoscroll") int videoScroll);

	@POST("api.php")
	@FormUrlEncoded
	Call<StatusResponse> addToFavourite(@Field("addtofavourite") String addToFavourite, @Field("action") String action, @Field("uid") String uid, @Field("id") String id);

	@POST("api.php")
	@FormUrlEncoded
	Call<User> register(@Field("register") String register, @Field(value = "fname", encoded = true) String fname, @Field(value = "lname", encoded = true) String lname, @Field(value = "email", encoded = true) String email, @Field(value = "pass", encoded = true) String pass);

	@POST("api.php")
	@FormUrlEncoded
	Call<User> updateProfile(@Field("updateprofile") String updateProfile, @Field("userid") String userId, @Field("fname") String fname, @Field("lname") String lname, @Field("bio") String bio, @Field("location") String location, @Field("keyword") String keyword, @Field("gender") String gender, @Field("birthday") String birthday);

	@POST("api.php")
	@FormUrlEncoded
	Call<Genres> getGenres(@Field("genres") String genres);

	@POST("api.php")
	@FormUrlEncoded
	Call<AlbumPageResponse> getAlbum(@Field("album") String album, @Field("page") int page, @Field("offset") int offset);

	@POST("api.php")
	@FormUrlEncoded
	Call<PagedListResponse> getFollowing(@Field("following") String following, @Field("uid") String uid);

	@POST("api.php")
	@FormUrlEncoded
	Call<TrackPageResponse> getAllTracks(@Field("all_track") String allTrack, @Field("uid") String uid, @Field("page") int page, @Field("offset") int offset);

	@POST("api.php")
	@FormUrlEncoded
	Call<TrackPageResponse> getAlbumTracks(@Field("album_track") String albumTrack, @Field("uid") String uid, @Field("album_id") String albumId, @Field("page") int page, @Field("offset") int offset);

	@POST("api.php")
	@FormUrlEncoded
	Call<StatusResponse> createPlaylist(@Field("createplaylist") String createPlaylist, @Field("pname") String pname, @Field("uid") String uid);

	@POST("api.php")
	@FormUrlEncoded
	Call<StatusResponse> followArtist(@Field("followartist") String followArtist, @Field("uid") String uid, @Field("artid") String artId, @Field("action") String action);

	/**
	 * The id field is declared before the action key, so it comes first in the form body.
	 */
	@POST("api.php")
	@FormUrlEncoded
	Call<User> getUserDetail(@Field("id") String id, @Field("userdetail") String userDetail);

	@POST("api.php")
	@FormUrlEncoded
	Call<GenreDetail> getGenreDetail(@Field("genredetail") String genreDetail, @Field("uid") String uid, @Field("gid") String gid);

	@POST("api.php")
	@FormUrlEncoded
	Call<TrackPageResponse> getPlaylistData(@Field("Playlistdata") String playlistData, @Field("uid") String uid, @Field("pid") String pid, @Field("page") int page, @Field("offset") int offset);

	@GET
	@Streaming
	Call<ResponseBody> fetchUrl(@Url String url);

	@POST("api.php")
	@FormUrlEncoded
	Call<FavouriteList> getFavourites(@Field("favourite") String favourite, @Field("uid") String uid);

	@POST("api.php")
	@FormUrlEncoded
	Call<StatusResponse> removeFromPlaylist(@Field("removetoplaylist") String removeToPlaylist, @Field("pid") String pid, @Field("sid") String sid);

	@POST("api.php")
	@FormUrlEncoded
	Call<LikeDislikeResponse> likeDislike(@Field("likedislike") String likeDislike, @Field("uid") String uid, @Field("vid") String vid, @Field("status") String status);

	@POST("api.php")
	@FormUrlEncoded
	Call<StatusResponse> deletePlaylist(@Field("deleteplaylist") String deletePlaylist, @Field("pid") String pid);

	/**
	 * Typed as Object, so Gson yields generic maps, lists or primitives instead of a model.
	 */
	@POST("api.php")
	@FormUrlEncoded
	Call<Object> updateViews(@Field("updateviews") String updateViews, @Field("id") String id, @Field("type") String type);

	@POST("api.php")
	@FormUrlEncoded
	Call<StatusResponse> forgotPassword(@Field("forgetpass") String forgetPass, @Field("email") String email);

	/**
	 * As with register, the username and password must be URL-encoded by the caller.
	 */
	@POST("api.php")
	@FormUrlEncoded
	Call<User> login(@Field("login") String login, @Field(value = "username", encoded = true) String username, @Field(value = "pass", encoded = true) String pass);

	/**
	 * The image travels as a plain string field in the form body, not as a multipart file.
	 */
	@POST("api.php")
	@FormUrlEncoded
	Call<User> updateProfilePic(@Field("profilepic") String profilePic, @Field("userid") String userId, @Field("image") String image);

	@POST("api.php")
	@FormUrlEncoded
	Call<VideoListResponse> getVideoDetail(@Field("videodetail") String videoDetail, @Field("uid") String uid, @Field("vid") String vid);

	@POST("api.php")
	@FormUrlEncoded
	Call<StatusResponse> addToPlaylist(@Field("addtoplaylist") String addToPlaylist, @Field("sid") String sid, @Field("pid") String pid);

	/**
	 * The full lookup URL comes from the caller. format, artist and title are appended as query
	 * parameters, and Retrofit omits any that are null.
	 */
	@GET
	Call<JsonObject> lookupTrack(@Url String url,
						 @Query("format") String format,
						 @Query("artist") String artist,
						 @Query("title") String track);
}
