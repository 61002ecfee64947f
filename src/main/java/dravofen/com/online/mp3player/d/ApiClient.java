package dravofen.com.online.mp3player.d;

import g.a.a.a_2;
import g.w;

public class ApiClient {
	public static ApiService createApi() {
		return createRetrofit().a(ApiService.class);
	}

	public static w createRetrofit() {
		w.a_2 builder = new w.a_2();
		builder.a("http://api.example/demo/cherry/api/");
		builder.a(a_2.a());
		return builder.a();
	}
}
