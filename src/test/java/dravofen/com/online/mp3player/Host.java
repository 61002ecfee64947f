package dravofen.com.online.mp3player;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.Equalizer;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEqualizer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.Optional;
import java.util.function.BooleanSupplier;

import dravofen.com.online.mp3player.services.ServicePlayer;
import retrofit2.Retrofit;
import server.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What a phone has around the app: the stand-in server reached through the proxy setting, Retrofit
 * on its Android platform, and the length of each stream. As the test application
 * (application=dravofen.com.online.mp3player.Host in robolectric.properties, or @Config) it sets up
 * before the app's own onCreate, once per test.
 */
public class Host extends MainApplication {

    @Override
    public void onCreate() {
        setUp();
        super.onCreate();
        // A loading track starts the disc's endless rotation, whose every frame asks for the next: from then on frames wait for the clock, so idle() returns.
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ShadowChoreographer.setPaused(true);
            }
        }, new IntentFilter("BUFFERING"));
        // Robolectric hands bindService a null binder unless told which service answers it.
        shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(this, ServicePlayer.class),
                Robolectric.setupService(ServicePlayer.class).onBind(null));
    }

    public static void setUp() {
        try {
            if (System.getProperty("apiserver.port") == null) {
                System.setProperty("apiserver.port", "" + ApiServer.start(0));
            }
            ApiServer.failing(null);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", System.getProperty("apiserver.port"));
            String vm = System.getProperty("java.vm.name");
            System.setProperty("java.vm.name", "Dalvik");
            new Retrofit.Builder();
            System.setProperty("java.vm.name", vm);
            for (Map.Entry<String, Integer> audio : ApiServer.audio().entrySet()) {
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.getKey()), new ShadowMediaPlayer.MediaInfo(audio.getValue(), 0));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs frame() until the condition holds; false if timeoutMillis pass first. */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(10);
            frame();
        }
        return true;
    }

    /** Runs the main looper's due tasks; once frames wait for the clock, the clock runs on a frame so that one is drawn. */
    public static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.isPaused() ? ShadowChoreographer.getFrameDelay() : Duration.ZERO);
    }

    /**
     * Robolectric 4.18.1 answers a band's level with 4 bytes where Equalizer reads a short, a level range of 0..0, no
     * presets and 0 Hz bands: answer as a phone does, with four presets that set the band levels (registered in
     * robolectric.properties).
     */
    @Implements(Equalizer.class)
    public static class HostEqualizer extends ShadowEqualizer {

        static final String[] PRESET_NAMES = {"Normal", "Classical", "Pop", "Rock"};
        static final short[][] PRESET_LEVELS = {{300, 0, 0, 0, 300}, {500, 300, -200, 400, 400}, {-100, 200, 500, 100, -200}, {500, 300, -100, 300, 500}};
        static final int[] CENTER_FREQS = {60000, 230000, 910000, 3600000, 14000000};

        @Override
        protected int native_setParameter(int psize, byte[] param, int vsize, byte[] value) {
            if (AudioEffect.byteArrayToInt(param) == Equalizer.PARAM_CURRENT_PRESET) {
                for (int band = 0; band < CENTER_FREQS.length; band++) {
                    byte[] bandLevel = AudioEffect.concatArrays(AudioEffect.intToByteArray(Equalizer.PARAM_BAND_LEVEL), AudioEffect.intToByteArray(band));
                    super.native_setParameter(bandLevel.length, bandLevel, 2, AudioEffect.shortToByteArray(PRESET_LEVELS[AudioEffect.byteArrayToShort(value)][band]));
                }
            }
            return super.native_setParameter(psize, param, vsize, value);
        }

        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
            ByteBuffer read = parameter.duplicate().order(ByteOrder.nativeOrder());
            switch (read.getInt(0)) {
                case Equalizer.PARAM_BAND_LEVEL:
                    return Optional.of(ByteBuffer.allocate(2));
                case Equalizer.PARAM_LEVEL_RANGE:
                    return Optional.of(ByteBuffer.allocate(4).order(ByteOrder.nativeOrder()).putShort(0, (short) -1500).putShort(2, (short) 1500));
                case Equalizer.PARAM_CENTER_FREQ:
                    return Optional.of(ByteBuffer.allocate(4).order(ByteOrder.nativeOrder()).putInt(0, CENTER_FREQS[read.getInt(4)]));
                case Equalizer.PARAM_GET_NUM_OF_PRESETS:
                    return Optional.of(ByteBuffer.allocate(2).order(ByteOrder.nativeOrder()).putShort(0, (short) PRESET_NAMES.length));
                case Equalizer.PARAM_GET_PRESET_NAME:
                    return Optional.of(ByteBuffer.wrap(Arrays.copyOf(PRESET_NAMES[read.getInt(4)].getBytes(), Equalizer.PARAM_STRING_SIZE_MAX)));
                default:
                    return super.getDefaultParameter(parameter);
            }
        }
    }
}
