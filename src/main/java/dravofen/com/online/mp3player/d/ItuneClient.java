package dravofen.com.online.mp3player.d;

import c.f.c.p;
import c.f.c.q;

import d.F;

import g.a.a.a_2;
import g.w;

public class ItuneClient {
	public static w createItuneRetrofit() {
		d.b.a_2 logging = new d.b.a_2();
		logging.a(d.b.a_2.a_3.BODY);
		d.F client = new d.F.a_2()
				.a(logging)
				.a();
		c.f.c.q gsonBuilder = new c.f.c.q();
		gsonBuilder.b();
		c.f.c.p gson = gsonBuilder.a();
		w.a_2 builder = new w.a_2();
		builder.a("http://lookup-api.example/itune/api/");
		builder.a(a_2.a(gson));
		builder.a(client);
		return builder.a();
	}
}
