/*
 * Builds a Retrofit instance with a fixed base URL and Gson JSON conversion, then creates the
 * ApiService proxy from it; each call builds new instances.
 */
package dravofen.com.online.mp3player.d;

import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.Retrofit;

public class ApiClient {
	public static ApiService createApi() {
		return createRetrofit().create(ApiService.class);
	}

	public static Retrofit createRetrofit() {
		Retrofit.Builder builder = new Retrofit.Builder();
		builder.baseUrl("http://api.example/demo/cherry/api/");
		builder.addConverterFactory(GsonConverterFactory.create());
		return builder.build();
	}
}
