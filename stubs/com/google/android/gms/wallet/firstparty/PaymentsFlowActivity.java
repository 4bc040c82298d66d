// Stand-in for the Play services activities that run the payments flows the app starts (buyflow,
// fix flow, instrument manager, purchase manager; the actions
// com.google.android.gms.wallet.firstparty.ACTION_*). Billing is not rebuilt: the stand-in
// charges nothing and answers every flow unpaid, as a flow the user cancelled. Whoever runs the
// app without Play services starts it with the flow's intent and hands its result back to the
// activity that started the flow, under the flow's request code.
package com.google.android.gms.wallet.firstparty;

import android.app.Activity;
import android.os.Bundle;

public final class PaymentsFlowActivity extends Activity {
    /**
     * The result every flow ends with: RESULT_CANCELED. Only a test, from this package, may set
     * another one.
     */
    static int resultCode = RESULT_CANCELED;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(resultCode);
        finish();
    }
}
