// Stand-in for the fingerprint sensor, a device that is not available here: with no sensor, every
// reading is cancelled at once through the caller's CancellationSignal.
package device.biometric;

import android.content.Context;
import android.os.CancellationSignal;

public final class FingerprintReader {
    private FingerprintReader() {}

    /** Reads a fingerprint and runs onMatch when it matches; without a sensor the signal is cancelled. */
    public static void authenticate(Context context, CancellationSignal signal, Runnable onMatch) {
        signal.cancel();
    }
}
