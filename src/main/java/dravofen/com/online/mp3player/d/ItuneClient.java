/*
 * Builds a Retrofit instance for a separate lookup service. Its OkHttp client logs full request
 * and response bodies, and its Gson is lenient, so it accepts loosely formed JSON. A new client is
 * built on every call.
 */
package dravofen.com.online.mp3player.d;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.Retrofit;

public class ItuneClient {
	public static Retrofit createItuneRetrofit() {
		HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
		// BODY level logs headers and whole bodies, which reads each response fully into the log.
		logging.setLevel(HttpLoggingInterceptor.Level.BODY);
		OkHttpClient client = new OkHttpClient.Builder()
				.addInterceptor(logging)
				.build();
		GsonBuilder gsonBuilder = new GsonBuilder();
		gsonBuilder.setLenient();
		Gson gson = gsonBuilder.create();
		Retrofit.Builder builder = new Retrofit.Builder();
		builder.baseUrl("http://lookup-api.example/itune/api/");
		builder.addConverterFactory(GsonConverterFactory.create(gson));
		builder.client(client);
		return builder.build();
	}
}
