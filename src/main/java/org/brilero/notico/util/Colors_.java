/*
 * Resolves every color field of Colors from a context's resources, once when built and again on
 * rebind. getInstance_ builds a new instance on each call without caching, so every instance holds
 * its own copy of the values.
 */
package org.brilero.notico.util;

import android.content.Context;
import android.content.res.Resources;

public final class Colors_
    extends Colors
{

    private Context context_;

    private Colors_(Context context) {
        // The context must be set before init_, because init_ reads resources through it.
        context_ = context;
        init_();
    }

    public static Colors_ getInstance_(Context context) {
        return new Colors_(context);
    }

    private void init_() {

        Resources resources_ = context_.getResources();
        // Each field is looked up on its own, so the order of these lines does not matter.
        lightBlue = resources_.getColor(org.brilero.notico.R.color.lightBlue);
        yellow = resources_.getColor(org.brilero.notico.R.color.yellow);
        lightestBlue = resources_.getColor(org.brilero.notico.R.color.lightestBlue);
        white = resources_.getColor(org.brilero.notico.R.color.white);
        red = resources_.getColor(org.brilero.notico.R.color.red);
        darkOrange = resources_.getColor(org.brilero.notico.R.color.darkOrange);
        blue = resources_.getColor(org.brilero.notico.R.color.blue);
        lightestGreen = resources_.getColor(org.brilero.notico.R.color.lightestGreen);
        lightGreen = resources_.getColor(org.brilero.notico.R.color.lightGreen);
        lighterBlue = resources_.getColor(org.brilero.notico.R.color.lighterBlue);
        pink = resources_.getColor(org.brilero.notico.R.color.pink);
        green = resources_.getColor(org.brilero.notico.R.color.green);
        themeColor = resources_.getColor(org.brilero.notico.R.color.themeColor);
        // Black comes from the platform's resources rather than the app's, matching the annotation
        // on that field.
        black = resources_.getColor(android.R.color.black);
        alternateTextColor = resources_.getColor(org.brilero.notico.R.color.alternateTextColor);
        purple = resources_.getColor(org.brilero.notico.R.color.purple);
        lightPurple = resources_.getColor(org.brilero.notico.R.color.lightPurple);
        orange = resources_.getColor(org.brilero.notico.R.color.orange);
    }

    /**
     * Replaces the context and re-reads every color, so the values then follow the new context's
     * resources.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
