// Stands in for Fresco's UiThreadImmediateExecutorService: runs tasks on the main thread.
package com.facebook.common.executors;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class UiThreadImmediateExecutorService implements Executor {

    public static UiThreadImmediateExecutorService getInstance() {
        return new UiThreadImmediateExecutorService();
    }

    @Override
    public void execute(Runnable command) {
        new Handler(Looper.getMainLooper()).post(command);
    }
}
