// Stand-in for the delivery printer, a device that is not available here: it takes the text of a
// document and writes it to the log instead of paper.
package device.printer;

import android.util.Log;

public final class Printer {
    private Printer() {}

    /** Sends the text to the printer; false when there is nothing to print. */
    public static boolean print(String text) {
        if (text.isEmpty()) return false;
        Log.i("Printer", text);
        return true;
    }
}
