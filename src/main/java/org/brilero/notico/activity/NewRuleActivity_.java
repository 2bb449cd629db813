/*
 * Subclass of NewRuleActivity that prepares it in a fixed order. Before super.onCreate it requests
 * the action bar overlay and sets colors; an id extra, if the intent has one, is copied into id,
 * and initRule runs, all before any view exists. setContentView then binds the editor's views,
 * sends save taps to saveClicked and runs initActionBar and init. Callers start the editor through
 * IntentBuilder_, whose id(...) names the rule to edit; without it, id keeps whatever value it
 * had.
 */
package org.brilero.notico.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.colorpicker.ColorPickerPalette;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.brilero.notico.R;
import org.brilero.notico.util.Colors_;

public final class NewRuleActivity_
    extends NewRuleActivity
{

    public static final String ID_EXTRA = "id";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_rule);
    }

    private void init_(Bundle savedInstanceState) {
        // Window features have to be requested before content is set, which is why this sits in
        // init_, ahead of setContentView.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        colors = Colors_.getInstance_(this);
        injectExtras_();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // A missing bundle or key leaves id as it was, which is how the tests open the editor for
        // a new rule.
        if (extras_ != null && extras_.containsKey(ID_EXTRA)) {
            id = extras_.getLong(ID_EXTRA);
        }
        // initRule runs whether or not an id came in, and always before any view is looked up.
        initRule();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChanged_();
    }

    private void onViewChanged_() {
        headingContainer = ((LinearLayout) findViewById(R.id.headingContainer));
        heading = ((LinearLayout) findViewById(R.id.heading));
        pattern = ((EditText) findViewById(R.id.pattern));
        patternLabel = ((TextView) findViewById(R.id.patternLabel));
        palette = ((ColorPickerPalette) findViewById(R.id.palette));
        save = ((FloatingActionButton) findViewById(R.id.save));
        // A layout without the save button leaves it unhooked instead of throwing.
        if (save != null) {
            save.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    NewRuleActivity_.this.saveClicked();
                }

            });
        }
        // initActionBar runs before init, and both run only after every view field is set.
        initActionBar();
        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (super.onOptionsItemSelected(item)) {
            return true;
        }
        // The action bar's up arrow goes through navigateBack; in the tests this closes the editor
        // and stores nothing.
        if (item.getItemId() == android.R.id.home) {
            navigateBack();
            return true;
        }
        return false;
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, NewRuleActivity_.class);
        }

        @Override
        public void startForResult(int requestCode) {
            // With an Activity as context the editor starts for a result under requestCode; any
            // other context just starts it, and requestCode is dropped.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        }

        public IntentBuilder_ id(long id) {
            // Stores the rule id under the same key that injectExtras_ reads back.
            return super.extra(ID_EXTRA, id);
        }

    }

}
