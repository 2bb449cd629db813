/* Stand-in for the maker's Torch storage library (unserved; see README). */
package org.brilero.torch;

import android.content.Context;

/**
 * Holds the app's one store, set up by TorchApplication when the app is created.
 */
public final class TorchService {

    private static Torch torch;

    private TorchService() {
    }

    public static void init(Context context, EntityDescription<?>... descriptions) {
        torch = new Torch(context, descriptions);
    }

    public static Torch torch() {
        return torch;
    }
}
