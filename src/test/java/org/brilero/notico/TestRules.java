package org.brilero.notico;

import java.util.List;

import org.brilero.notico.model.NotificationRule;
import org.brilero.torch.TorchService;

/**
 * Rules kept in the app's store, as the tests set them up and read them back.
 */
final class TestRules {

    private TestRules() {
    }

    static NotificationRule store(String pattern, int color) {
        NotificationRule rule = new NotificationRule();
        rule.pattern = pattern;
        rule.color = color;
        TorchService.torch().save().entity(rule);
        return rule;
    }

    static List<NotificationRule> stored() {
        return TorchService.torch().load().type(NotificationRule.class).list();
    }
}
