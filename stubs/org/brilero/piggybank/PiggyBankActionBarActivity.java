/* Stand-in for the maker's PiggyBank billing library (unserved; see README). */
package org.brilero.piggybank;

import android.support.v7.app.AppCompatActivity;

/**
 * An AppCompat activity that hands out the PiggyBank it donates through.
 */
public abstract class PiggyBankActionBarActivity extends AppCompatActivity {

    protected abstract PiggyBank getPiggyBank();
}
