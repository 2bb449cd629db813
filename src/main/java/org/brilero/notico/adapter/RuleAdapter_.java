/*
 * Each getInstance_ call builds a new RuleAdapter whose context field is set before its init runs.
 */
package org.brilero.notico.adapter;

import android.content.Context;

public final class RuleAdapter_
    extends RuleAdapter
{

    private Context context_;

    private RuleAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static RuleAdapter_ getInstance_(Context context) {
        return new RuleAdapter_(context);
    }

    private void init_() {
        context = context_;
        init();
    }

}
