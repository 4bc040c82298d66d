package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.google.chrome.cloudcast.client.mobile.android.audio.MicrophoneService;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Intents, device probes and enum lookups the streaming and audio code share. */
public final class ServiceIntents {
    private ServiceIntents() {}

    /**
     * The tier source for the network in use: the telephony provider on a cellular network, the
     * Wi-Fi lock holder (tier 3) on Wi-Fi, 2 on Ethernet and 1 with no known network.
     */
    public static DeviceTierSource create(Context context) {
        ConnectivityManager connectivity =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = null;
        if (connectivity != null) {
            Network network = connectivity.getActiveNetwork();
            if (network != null) {
                capabilities = connectivity.getNetworkCapabilities(network);
            }
        }
        if (capabilities == null) {
            return new ConstantTierProvider(1);
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return new TelephonyTierProvider();
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return new WifiLockManager();
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return new ConstantTierProvider(2);
        }
        return new ConstantTierProvider(1);
    }

    /** An intent for the microphone service. */
    public static Intent createServiceIntent(Context context) {
        return new Intent(context, MicrophoneService.class);
    }

    public static Intent forContext(Context context) {
        return createServiceIntent(context);
    }

    /** The display mode of the microphone service: 0 AUTO to 2, as values 1 to 3; else 0. */
    public static int resolveDisplayMode(int number) {
        return number >= 0 && number <= 2 ? number + 1 : 0;
    }

    /**
     * Enum lookups for message fields whose numbers are not checked here: any number from 0 up is
     * taken, as its value one above it.
     */
    public static int isIntentA(int number) {
        return number >= 0 ? number + 1 : 0;
    }

    public static int isIntentB(int number) {
        return number >= 0 ? number + 1 : 0;
    }

    /** An audio device's id and type. */
    public static AudioDeviceEntry fromDeviceInfo(AudioDeviceInfo info) {
        return new AudioDeviceEntry(info.getId(), info.getType());
    }

    /** Runs callable on executor and returns the future of its result. */
    public static <V> ObservableFuture<V> submit(Callable<V> callable, ListeningExecutor executor) {
        return executor.submit(callable);
    }

    /**
     * A future of function's result for input's value, computed on executor once input succeeds.
     * A failed or cancelled input, or a function that throws, fails or cancels the result.
     */
    public static <I, O> ObservableFuture<O> transform(ListenableTask<I> input,
            final Function<? super I, ? extends O> function, Executor executor) {
        final Task<O> output = Task.create();
        input.addOnSuccessListener(executor, new SuccessListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(Object result) {
                try {
                    output.complete(function.apply((I) result));
                } catch (RuntimeException e) {
                    output.setException(e);
                }
            }
        });
        input.addOnFailureListener(executor, new FailureListener() {
            @Override
            public void onFailure(Exception e) {
                output.setException(e);
            }
        });
        input.addCanceledListener(new CanceledListener() {
            @Override
            public void onCanceled() {
                output.cancel(false);
            }
        });
        return output;
    }
}
