/*
 * Stand-in code shared by the ad SDK stand-ins in stubs/: no ad service is reached here. An ad is a
 * plain dialog that names it, and the SDKs' load reports come through the main looper.
 */
package standin;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public final class StandIn {

    /** Shows the ad as a dialog titled with its name; dismissing it is the user closing the ad. */
    public static void showAd(Context context, String name, final Runnable onClosed) {
        Dialog dialog = new Dialog(context);
        dialog.setTitle(name);
        dialog.setOnDismissListener(d -> onClosed.run());
        dialog.show();
    }

    /** Runs an SDK callback later on the main looper, as an answer from the ad server would come. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** Whether the device has an active network, which loads from an ad server need. */
    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
