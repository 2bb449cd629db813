/*
 * Supplies TorchApplication with one entity description, for NotificationRule, the type that the
 * activities and adapter load, save and delete through TorchService.
 */
package org.brilero.notico;

import org.brilero.notico.model.NotificationRule$;
import org.brilero.torch.EntityDescription;
import org.brilero.torch.android.TorchApplication;

public class NoticoApplication extends TorchApplication {

    @Override
    protected EntityDescription<?>[] getMetadataForRegistration() {
        return new EntityDescription<?>[]{NotificationRule$.create()};
    }
}
