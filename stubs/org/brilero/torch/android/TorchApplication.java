/* Stand-in for the maker's Torch storage library (unserved; see README). */
package org.brilero.torch.android;

import android.app.Application;

import org.brilero.torch.EntityDescription;
import org.brilero.torch.TorchService;

/**
 * Sets up the store for the app's descriptions when Android creates the app.
 */
public abstract class TorchApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        TorchService.init(this, getMetadataForRegistration());
    }

    protected abstract EntityDescription<?>[] getMetadataForRegistration();
}
