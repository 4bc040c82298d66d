/*
 * Builds a list of per-email account maps by merging an existing account map with fresh entries
 * for every email. Each entry is tagged with a Google One flag and gets an id read from a
 * per-email future. It runs as a Callable, so the blocking future reads happen on whatever thread
 * executes it. An email whose id lookup fails is logged and dropped. An email with no id future
 * stays in the list without an id.
 */
package unnamed;

import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class AccountDetailsCallable implements Callable {
    public final AxisMap accounts;
    public final EmailSource emails;
    public final AxisMap gaiaIds;
    public final EmailSource googleOneEmails;

    public AccountDetailsCallable(AxisMap axisMap, EmailSource emailSource, EmailSource emailSource2, AxisMap axisMap2) {
        this.accounts = axisMap;
        this.emails = emailSource;
        this.googleOneEmails = emailSource2;
        this.gaiaIds = axisMap2;
    }

    @Override
    public final Object call() {
        AxisMap axisMap = this.accounts;
        EmailSource emailSource = this.emails;
        EmailSource emailSource2 = this.googleOneEmails;
        AxisMap axisMap2 = this.gaiaIds;
        // Shallow copy: keys can be added and removed here without touching the source map, but
        // the inner maps are shared and get the puts below.
        HashMap hashMap = new HashMap(axisMap);
        // Each email gets a new map holding only its address, which replaces any entry copied for
        // the same key.
        Iterator emailIterator = emailSource.getEmails().iterator();
        while (emailIterator.hasNext()) {
            String email = (String) emailIterator.next();
            Map accountMap = new HashMap();
            accountMap.put("email", email);
            hashMap.put(email, accountMap);
        }
        Set emails2 = emailSource2.getEmails();
        // true != contains(...) picks "no" when the key is absent from the Google One set and
        // "yes" when present; e.g. an email in that set gets "yes".
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            ((Map) entry.getValue()).put("isGoogleOne", true != emails2.contains(entry.getKey()) ? "no" : "yes");
        }
        Iterator it = axisMap2.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry2 = (Map.Entry) it.next();
            String email = (String) entry2.getKey();
            ObservableFuture idFuture = (ObservableFuture) entry2.getValue();
            try {
                // Blocks until the id future completes; the email must already have an entry in
                // the map, because the id is put into that entry's inner map.
                String gaiaId = (String) FutureUtils.getResult(idFuture);
                ((Map) hashMap.get(email)).put("id", gaiaId);
            } catch (ExecutionException e) {
                String cause = String.valueOf(e.getCause());
                // Sized for the 46-character prefix plus the cause text.
                StringBuilder sb = new StringBuilder(cause.length() + 48);
                sb.append("Failed to get GAIA ID. Dropping email. Error: ");
                sb.append(cause);
                Log.e("flutter", sb.toString());
                // A failed lookup drops the whole account rather than returning it without an id.
                hashMap.remove(email);
            }
        }
        // The remaining inner maps are returned in HashMap iteration order.
        return ResultList.of(hashMap.values());
    }
}
