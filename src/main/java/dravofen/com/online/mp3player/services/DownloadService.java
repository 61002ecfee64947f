/*
 * Started service that downloads one track for each start command. Each start builds a
 * DownloadTask, which fetches the track's path URL through ApiClient's fetchUrl call on a
 * background thread. It writes the bytes into the app's external music folder. A successful
 * download sends a local broadcast. Whatever the result, the task then calls stopSelf with its own
 * startId, so the service stops only when the task of the latest start finishes.
 */
package dravofen.com.online.mp3player.services;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import dravofen.com.online.mp3player.d.ApiClient;
import dravofen.com.online.mp3player.models.Track;
import okhttp3.ResponseBody;
import retrofit2.Response;

public class DownloadService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The track arrives as a Serializable extra under the key file.
        new DownloadTask(startId).execute((Track) intent.getSerializableExtra("file"));
        // START_NOT_STICKY: if the process is killed, the service is not recreated with a null
        // intent.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @SuppressLint("StaticFieldLeak")
    class DownloadTask extends AsyncTask<Track, Void, Boolean> {

        final int startId;

        DownloadTask(int startId) {
            this.startId = startId;
        }

        @Override
        protected Boolean doInBackground(Track... tracks) {
            String path = tracks[0].getPath();
            // The file name is the title plus the extension taken from the URL. For example, a
            // path ending in song.mp3 with the title Intro gives Intro.mp3. A later track with the
            // same title overwrites that file.
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_MUSIC),
                    tracks[0].getTitle() + "." + MimeTypeMap.getFileExtensionFromUrl(path));
            try {
                // execute runs the request synchronously, which is allowed because doInBackground
                // runs off the main thread.
                Response<ResponseBody> response = ApiClient.createApi().fetchUrl(path).execute();
                // A non-2xx reply counts as a failed download, and no file is opened.
                if (!response.isSuccessful()) return false;
                InputStream in = response.body().byteStream();
                OutputStream out = new FileOutputStream(file);
                // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) out.write(buffer, 0, count);
                out.close();
                in.close();
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean done) {
            // Runs on the main thread. Only a successful copy broadcasts the completion action,
            // and only inside the app through LocalBroadcastManager.
            if (done) {
                LocalBroadcastManager.getInstance(DownloadService.this)
                        .sendBroadcast(new Intent("com.example.musicapp.download_complted"));
            }
            stopSelf(startId);
        }
    }
}
