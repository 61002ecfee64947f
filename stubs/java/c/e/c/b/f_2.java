// Stands in for Fresco's UiThreadImmediateExecutorService under its obfuscated name: runs tasks on the main thread.
package c.e.c.b;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class f_2 implements Executor {

    public static f_2 b() {
        return new f_2();
    }

    @Override
    public void execute(Runnable command) {
        new Handler(Looper.getMainLooper()).post(command);
    }
}
