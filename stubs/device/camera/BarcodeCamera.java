// Stand-in for the barcode camera, a device that is not available here: it reads the codes that a
// run puts in front of it with feed(), one per scan, and nothing once they are used up.
package device.camera;

import java.util.ArrayDeque;
import java.util.Queue;

public final class BarcodeCamera {
    private static final Queue<String> codes = new ArrayDeque<>();

    private BarcodeCamera() {}

    public static synchronized void feed(String code) {
        codes.add(code);
    }

    /** The next code in front of the camera; null when there is none. */
    public static synchronized String scan() {
        return codes.poll();
    }
}
