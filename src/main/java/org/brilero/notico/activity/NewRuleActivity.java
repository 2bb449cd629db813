/*
 * Edits a single notification rule, made of a text pattern and a color picked from a small
 * palette. The rule is loaded by the id extra before the views exist, with a new rule as the
 * fallback, and the views are then filled from it. Each color pick updates the rule, redraws the
 * palette with that color selected and recolors the heading, text and up icon behind a circular
 * reveal. Saving rejects a blank pattern; otherwise it stores the rule with the trimmed pattern
 * and closes the screen.
 */
package org.brilero.notico.activity;

import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.colorpicker.ColorPickerDialog;
import com.android.colorpicker.ColorPickerPalette;
import com.android.colorpicker.ColorPickerSwatch;

import io.codetail.animation.SupportAnimator;
import io.codetail.animation.ViewAnimationUtils;

import org.androidannotations.annotations.AfterExtras;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.brilero.notico.R;
import org.brilero.notico.model.NotificationRule;
import org.brilero.notico.util.Colors;
import org.brilero.torch.TorchService;

@WindowFeature({Window.FEATURE_ACTION_BAR_OVERLAY})
@EActivity(R.layout.activity_new_rule)
public class NewRuleActivity extends AppCompatActivity {

    @Bean
    Colors colors;

    @ViewById
    LinearLayout headingContainer;
    @ViewById
    LinearLayout heading;
    @ViewById
    EditText pattern;
    @ViewById
    TextView patternLabel;
    @ViewById
    ColorPickerPalette palette;
    @ViewById
    FloatingActionButton save;

    // Stays -1 when the activity is started without an id, which is the add path.
    @Extra
    long id = -1;

    // Replaced in initRule, which runs before any view code reads the rule.
    private NotificationRule rule = new NotificationRule();

    private static final int PALETTE_LENGTH = 4;

    @AfterExtras
    void initRule() {
        // For -1 or an unknown id the load can yield null, which the next check turns into a new
        // rule.
        rule = TorchService.torch().load().type(NotificationRule.class).id(id);
        if (rule == null) {
            rule = new NotificationRule();
        }
    }

    @AfterViews
    void initActionBar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        getSupportActionBar().setElevation(0);
    }

    @AfterViews
    void init() {
        pattern.setText(rule.pattern);

        // On the first call the heading is usually not laid out yet, so animateColorChange returns
        // early and the colors are simply applied.
        updateHeadingColor();

        palette.init(ColorPickerDialog.SIZE_SMALL, PALETTE_LENGTH, new ColorPickerSwatch.OnColorSelectedListener() {
            @Override
            public void onColorSelected(int color) {
                // Redrawing with the picked color moves the selection mark to that swatch.
                palette.drawPalette(colors.getPatternColors(), color);
                rule.color = color;
                updateHeadingColor();
            }
        });
        palette.drawPalette(colors.getPatternColors(), rule.color);
    }

    @OptionsItem(android.R.id.home)
    void navigateBack() {
        finish();
    }

    @Click
    void saveClicked() {
        // A pattern of only whitespace counts as empty and blocks saving.
        if (pattern.getText().toString().trim().equals("")) {
            Toast.makeText(this, R.string.noPatternError, Toast.LENGTH_SHORT).show();

        } else {
            rule.pattern = pattern.getText().toString().trim();
            TorchService.torch().save().entity(rule);
            finish();
        }
    }

    private void updateHeadingColor() {
        // Copies the old color to the container before the heading gets the new one, so the old
        // color stays visible behind the heading while the reveal spreads.
        headingContainer.setBackground(heading.getBackground());
        heading.setBackground(new ColorDrawable(rule.color));
        int textColor = colors.white;
        int backgroundDrawable = R.drawable.et_bg_light;
        int homeIcon = R.drawable.ic_home_as_up_white;
        // Light rule colors switch to the alternate text color, the dark edit-text background and
        // the dark up icon so the contrast holds; every other color keeps white text and the light
        // variants.
        if(colors.getLightColors().contains(rule.color)) {
            textColor = colors.alternateTextColor;
            backgroundDrawable = R.drawable.et_bg_dark;
            homeIcon = R.drawable.ic_home_as_up;
        }

        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(homeIcon));

        pattern.setBackgroundResource(backgroundDrawable);
        pattern.setTextColor(textColor);
        patternLabel.setTextColor(textColor);

        animateColorChange();
    }

    private void animateColorChange() {
        // Height 0 means the heading has no layout yet, and a reveal would have nothing to cover.
        if (heading.getHeight() == 0) {
            return;
        }
        //animate color change
        int finalRadius = (int) Math.sqrt(Math.pow(heading.getHeight(), 2) + Math.pow(heading.getWidth(), 2));
        // The reveal starts at x 0 and y equal to the heading's Y plus its height. The radius
        // above is the view's diagonal, so for a 400 by 300 heading it is 500 and reaches the far
        // corner.
        int cx = 0;
        int cy = (int) (heading.getY() + heading.getHeight());
        SupportAnimator reveal = ViewAnimationUtils.createCircularReveal(heading, cx, cy, 0, finalRadius);
        reveal.setDuration(350);
        reveal.setInterpolator(new AccelerateDecelerateInterpolator());
        reveal.start();
    }
}
