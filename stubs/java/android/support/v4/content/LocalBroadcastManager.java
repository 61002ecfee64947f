// Stands in for the support library's LocalBroadcastManager: delivers broadcasts to receivers within the process.
package android.support.v4.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.LinkedHashMap;
import java.util.Map;

public class LocalBroadcastManager {

    static LocalBroadcastManager instance;
    final Context context;
    final Map<BroadcastReceiver, IntentFilter> receivers = new LinkedHashMap<>();

    LocalBroadcastManager(Context context) {
        this.context = context;
    }

    public static synchronized LocalBroadcastManager getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new LocalBroadcastManager(context.getApplicationContext());
        }
        return instance;
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        receivers.put(receiver, filter);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        receivers.remove(receiver);
    }

    /**
     * Matches the action only and delivers at once; the support library matches the full filter
     * and delivers later on the main thread.
     */
    public void sendBroadcast(Intent intent) {
        for (Map.Entry<BroadcastReceiver, IntentFilter> entry : new LinkedHashMap<>(receivers).entrySet()) {
            if (entry.getValue().hasAction(intent.getAction())) entry.getKey().onReceive(context, intent);
        }
    }
}
