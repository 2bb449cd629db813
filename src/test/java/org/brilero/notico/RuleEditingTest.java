/*
 * Robolectric tests of adding, editing and deleting rules through the UI. The editor is built from
 * the intent the main screen started, colours are picked by tapping palette swatches, and results
 * are checked both on screen and in the store through TestRules. swatch turns a place in the
 * colour list into a palette cell, taking four swatches to a row, and swipe drags a finger across
 * one list row from left to right.
 */
package org.brilero.notico;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import com.android.colorpicker.ColorPickerPalette;

import org.brilero.notico.activity.MainActivity_;
import org.brilero.notico.activity.NewRuleActivity_;
import org.brilero.notico.model.NotificationRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RuleEditingTest {

    // Places in Colors.getPatternColors()
    private static final int RED = 0, BLUE = 4, YELLOW = 11;

    private static int color(int resource) {
        return RuntimeEnvironment.getApplication().getResources().getColor(resource);
    }

    private static TextView swatch(NewRuleActivity_ editor, int index) {
        ColorPickerPalette palette = (ColorPickerPalette) editor.findViewById(R.id.palette);
        // Row is index / 4 and column is index % 4, so BLUE at 4 is the first cell of the second
        // row and YELLOW at 11 the last cell of the third.
        return (TextView) ((TableRow) palette.getChildAt(index / 4)).getChildAt(index % 4);
    }

    /**
     * Opens the editor that the main screen started.
     */
    private static NewRuleActivity_ editor(MainActivity_ main) {
        // getNextStartedActivity takes the intent off the queue, so each editor needs a fresh
        // start from the main screen.
        return Robolectric.buildActivity(NewRuleActivity_.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static void save(NewRuleActivity_ editor, String pattern) {
        ((EditText) editor.findViewById(R.id.pattern)).setText(pattern);
        editor.findViewById(R.id.save).performClick();
    }

    private static ListView list(MainActivity_ main) {
        return (ListView) main.findViewById(R.id.list);
    }

    @Test
    public void addButtonStoresTrimmedRuleInPickedColourAndListsIt() {
        ActivityController<MainActivity_> main = Robolectric.buildActivity(MainActivity_.class).setup();
        main.get().findViewById(R.id.actionAdd).performClick();
        NewRuleActivity_ editor = editor(main.get());
        // A new rule starts on the first colour, red, which carries the check mark.
        assertEquals("\u2713", swatch(editor, RED).getText().toString());

        swatch(editor, BLUE).performClick();
        assertEquals("\u2713", swatch(editor, BLUE).getText().toString());
        // Picking a colour moves the check mark and repaints the heading in that colour.
        assertEquals(color(R.color.blue), ((ColorDrawable) editor.findViewById(R.id.heading).getBackground()).getColor());
        // The surrounding spaces are stripped before the rule is stored.
        save(editor, "  Mail  ");

        // A successful save finishes the editor.
        assertTrue(editor.isFinishing());
        NotificationRule rule = TestRules.stored().get(0);
        assertEquals("Mail", rule.pattern);
        assertEquals(color(R.color.blue), rule.color);
        // The list is refreshed on resume: the heading plus the new rule make 2.
        main.pause().resume();
        assertEquals(2, list(main.get()).getAdapter().getCount());
    }

    @Test
    public void lightColourSwitchesTextColourAndDarkOneSwitchesBack() {
        NewRuleActivity_ editor = Robolectric.buildActivity(NewRuleActivity_.class).setup().get();
        TextView label = (TextView) editor.findViewById(R.id.patternLabel);
        // The label is white on the default red.
        assertEquals(color(R.color.white), label.getCurrentTextColor());
        swatch(editor, YELLOW).performClick();
        // Yellow is light, so the label switches to alternateTextColor; a dark blue switches it
        // back to white.
        assertEquals(color(R.color.alternateTextColor), label.getCurrentTextColor());
        swatch(editor, BLUE).performClick();
        assertEquals(color(R.color.white), label.getCurrentTextColor());
    }

    @Test
    public void blankPatternShowsErrorAndUpClosesWithoutSaving() {
        NewRuleActivity_ editor = Robolectric.buildActivity(NewRuleActivity_.class).setup().get();
        // A pattern of only spaces counts as blank: an error toast appears and the editor stays
        // open.
        save(editor, "   ");
        assertEquals(editor.getString(R.string.noPatternError), ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());

        // The up arrow closes the editor without storing anything.
        shadowOf(editor).clickMenuItem(android.R.id.home);
        assertTrue(editor.isFinishing());
        assertTrue(TestRules.stored().isEmpty());
    }

    @Test
    public void tappingRuleRowEditsThatRule() {
        NotificationRule rule = TestRules.store("mail", color(R.color.red));
        TestRules.store("chat", color(R.color.red));
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        // Position 1 is the first rule, mail, because the heading takes position 0.
        list(main).performItemClick(null, 1, 1);
        NewRuleActivity_ editor = editor(main);
        assertEquals("mail", ((EditText) editor.findViewById(R.id.pattern)).getText().toString());

        swatch(editor, BLUE).performClick();
        save(editor, "post");
        // There are still two rules: saving changed mail's stored rule in place, with the same id,
        // instead of adding one.
        assertEquals(2, TestRules.stored().size());
        NotificationRule edited = TestRules.stored().get(0);
        assertEquals(rule.id, edited.id);
        assertEquals("post", edited.pattern);
        assertEquals(color(R.color.blue), edited.color);
    }

    private static void swipe(ListView list, int position) {
        View row = list.getChildAt(position);
        // Every touch is sent at the row's vertical middle.
        float y = row.getTop() + row.getHeight() / 2f;
        // x goes 10, 30, half the width, then width minus 10, each event 10 ms after the last:
        // down, two moves, up.
        float[] xs = {10, 30, list.getWidth() / 2f, list.getWidth() - 10};
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            list.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, action, xs[i], y, 0));
        }
    }

    @Test
    public void swipingRuleRowDeletesItButHeadingStays() {
        TestRules.store("mail", color(R.color.red));
        TestRules.store("chat", color(R.color.red));
        ListView list = list(Robolectric.buildActivity(MainActivity_.class).setup().get());

        // Child 0 is the heading, and swiping it removes nothing, so the count stays 3.
        swipe(list, 0);
        assertEquals(3, list.getAdapter().getCount());
        // Child 1 is mail, so swiping it deletes mail and leaves chat as the only stored rule.
        swipe(list, 1);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("chat", TestRules.stored().get(0).pattern);
    }
}
