package dravofen.com.online.mp3player.d;

import c.f.c.y;

import d.O;

import g.b.b_2;
import g.b.d_2;
import g.b.e_2;
import g.b.l;
import g.b.q;
import g.b.t;
import g.b.u;

import dravofen.com.online.mp3player.models.Album;
import dravofen.com.online.mp3player.models.ArtistDetail;
import dravofen.com.online.mp3player.models.FavouriteList;
import dravofen.com.online.mp3player.models.Genre;
import dravofen.com.online.mp3player.models.Genres;
import dravofen.com.online.mp3player.models.LikeDislikeResponse;
import dravofen.com.online.mp3player.models.PagedListResponse;
import dravofen.com.online.mp3player.models.PlaylistListResponse;
import dravofen.com.online.mp3player.models.StatusResponse;
import dravofen.com.online.mp3player.models.TrackPageResponse;
import dravofen.com.online.mp3player.models.TrackSearchResponse;
import dravofen.com.online.mp3player.models.User;
import dravofen.com.online.mp3player.models.VideoListResponse;

public interface ApiService {

	@l("api.php")
	@d_2
	g.b_2<PagedListResponse> getArtistSongs(@b_2("artist") String artist, @b_2("page") int page, @b_2("offset") int offset);

	@l("api.php")
	@d_2
	g.b_2<PlaylistListResponse> getPlaylist(@b_2("Playlist") String playlist, @b_2("uid") String uid);

	@l("api.php")
	@d_2
	g.b_2<TrackPageResponse> getStation(@b_2("station") String station, @b_2("uid") String uid, @b_2("page") int page, @b_2("offset") int offset);

	@e_2("settings_api/ads")
	g.b_2<y> getAdsSettings();

	@l("api.php")
	@d_2
	g.b_2<StatusResponse> renamePlaylist(@b_2("renameplaylist") String renamePlaylist, @b_2("pname") String pname, @b_2("pid") String pid);

	@l("api.php")
	@d_2
	g.b_2<ArtistDetail> getArtistDetail(@b_2("artist_detail") String artistDetail, @b_2("uid") String uid, @b_2("artid") String artId, @b_2("albumscroll") int albumScroll, @b_2("videoscroll") int videoScroll);

	@l("api.php")
	@d_2
	g.b_2<StatusResponse> addToFavourite(@b_2("addtofavourite") String addToFavourite, @b_2("action") String action, @b_2("uid") String uid, @b_2("id") String id);

	@l("api.php")
	@d_2
	g.b_2<User> register(@b_2("register") String register, @b_2(value = "fname", encoded = true) String fname, @b_2(value = "lname", encoded = true) String lname, @b_2(value = "email", encoded = true) String email, @b_2(value = "pass", encoded = true) String pass);

	@l("api.php")
	@d_2
	g.b_2<User> updateProfile(@b_2("updateprofile") String updateProfile, @b_2("userid") String userId, @b_2("fname") String fname, @b_2("lname") String lname, @b_2("bio") String bio, @b_2("location") String location, @b_2("keyword") String keyword, @b_2("gender") String gender, @b_2("birthday") String birthday);

	@l("api.php")
	@d_2
	g.b_2<Genres> getGenres(@b_2("genres") String genres);

	@l("api.php")
	@d_2
	g.b_2<Album> getAlbum(@b_2("album") String album, @b_2("page") int page, @b_2("offset") int offset);

	@l("api.php")
	@d_2
	g.b_2<PagedListResponse> getFollowing(@b_2("following") String following, @b_2("uid") String uid);

	@l("api.php")
	@d_2
	g.b_2<TrackSearchResponse> getAllTracks(@b_2("all_track") String allTrack, @b_2("uid") String uid, @b_2("page") int page, @b_2("offset") int offset);

	@l("api.php")
	@d_2
	g.b_2<TrackSearchResponse> getAlbumTracks(@b_2("album_track") String albumTrack, @b_2("uid") String uid, @b_2("album_id") String albumId, @b_2("page") int page, @b_2("offset") int offset);

	@l("api.php")
	@d_2
	g.b_2<StatusResponse> createPlaylist(@b_2("createplaylist") String createPlaylist, @b_2("pname") String pname, @b_2("uid") String uid);

	@l("api.php")
	@d_2
	g.b_2<StatusResponse> followArtist(@b_2("followartist") String followArtist, @b_2("uid") String uid, @b_2("artid") String artId, @b_2("action") String action);

	@l("api.php")
	@d_2
	g.b_2<User> getUserDetail(@b_2("id") String id, @b_2("userdetail") String userDetail);

	@l("api.php")
	@d_2
	g.b_2<Genre> getGenreDetail(@b_2("genredetail") String genreDetail, @b_2("uid") String uid, @b_2("gid") String gid);

	@l("api.php")
	@d_2
	g.b_2<TrackSearchResponse> getPlaylistData(@b_2("Playlistdata") String playlistData, @b_2("uid") String uid, @b_2("pid") String pid, @b_2("page") int page, @b_2("offset") int offset);

	@e_2
	@t
	g.b_2<O> fetchUrl(@u String url);

	@l("api.php")
	@d_2
	g.b_2<FavouriteList> getFavourites(@b_2("favourite") String favourite, @b_2("uid") String uid);

	@l("api.php")
	@d_2
	g.b_2<StatusResponse> removeFromPlaylist(@b_2("removetoplaylist") String removeToPlaylist, @b_2("pid") String pid, @b_2("sid") String sid);

	@l("api.php")
	@d_2
	g.b_2<LikeDislikeResponse> likeDislike(@b_2("likedislike") String likeDislike, @b_2("uid") String uid, @b_2("vid") String vid, @b_2("status") String status);

	@l("api.php")
	@d_2
	g.b_2<StatusResponse> deletePlaylist(@b_2("deleteplaylist") String deletePlaylist, @b_2("pid") String pid);

	@l("api.php")
	@d_2
	g.b_2<Object> updateViews(@b_2("updateviews") String updateViews, @b_2("id") String id, @b_2("type") String type);

	@l("api.php")
	@d_2
	g.b_2<StatusResponse> forgotPassword(@b_2("forgetpass") String forgetPass, @b_2("email") String email);

	@l("api.php")
	@d_2
	g.b_2<User> login(@b_2("login") String login, @b_2(value = "username", encoded = true) String username, @b_2(value = "pass", encoded = true) String pass);

	@l("api.php")
	@d_2
	g.b_2<User> updateProfilePic(@b_2("profilepic") String profilePic, @b_2("userid") String userId, @b_2("image") String image);

	@l("api.php")
	@d_2
	g.b_2<VideoListResponse> getVideoDetail(@b_2("videodetail") String videoDetail, @b_2("uid") String uid, @b_2("vid") String vid);

	@l("api.php")
	@d_2
	g.b_2<StatusResponse> addToPlaylist(@b_2("addtoplaylist") String addToPlaylist, @b_2("sid") String sid, @b_2("pid") String pid);

	@e_2
	g.b_2<y> lookupTrack(@u String url,
						 @q("format") String format,
						 @q("artist") String artist,
						 @q("title") String track);
}
