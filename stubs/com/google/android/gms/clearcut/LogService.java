// Stand-in for the Play services Clearcut logging service, which uploads the log events apps hand
// it to the log server. This stand-in keeps every event it is sent, oldest first.
package com.google.android.gms.clearcut;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LogService {
    /** One event as the app handed it over: the sending package and the encoded event. */
    public static final class Entry {
        public final String packageName;
        public final byte[] event;

        Entry(String packageName, byte[] event) {
            this.packageName = packageName;
            this.event = event;
        }
    }

    /** Every event sent, oldest first. */
    public static final List<Entry> sent = Collections.synchronizedList(new ArrayList<>());

    private LogService() {
    }

    public static void send(String packageName, byte[] event) {
        sent.add(new Entry(packageName, event));
    }
}
