/* Stand-in for the maker's PiggyBank billing library (unserved; see README).
 * There is no store here, so every donation ends unpaid, in onFailure. */
package org.brilero.piggybank;

import android.app.Activity;

public class PiggyBank {

    public interface DonateCallback {

        void onSuccess();

        void onFailure(String error);
    }

    private final String sku;

    protected PiggyBank(Builder builder) {
        sku = builder.sku;
    }

    public void donate(DonateCallback callback) {
        callback.onFailure("No billing service to buy " + sku + " from");
    }

    public static class Builder {

        private String sku;

        public Builder(Activity activity) {
        }

        public Builder setSKU(String sku) {
            this.sku = sku;
            return this;
        }

        public Builder setConsumePurchase(boolean consumePurchase) {
            return this;
        }

        public Builder setTitle(int title) {
            return this;
        }

        public Builder setMessage(int message) {
            return this;
        }

        public Builder showPrice(boolean showPrice) {
            return this;
        }

        public PiggyBank build() {
            return new PiggyBank(this);
        }
    }
}
