// Stand-in for the remote survey service, which the app's survey client asks over the network
// for a survey to show on a trigger. This stand-in serves the surveys it is given, one per
// trigger ID, and keeps every request it gets, oldest first: trigger requests and the events of
// shown surveys.
package com.google.android.libraries.surveys;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SurveyService {
    /** One request as it arrived: the trigger, the caller's key and account, the body. */
    public static final class Request {
        public final String triggerId;
        public final String apiKey;
        public final String accountName;
        public final byte[] body;

        Request(String triggerId, String apiKey, String accountName, byte[] body) {
            this.triggerId = triggerId;
            this.apiKey = apiKey;
            this.accountName = accountName;
            this.body = body;
        }
    }

    /** Every trigger request received, oldest first. */
    public static final List<Request> received = Collections.synchronizedList(new ArrayList<>());
    /** Every survey event recorded, oldest first; triggerId is the survey's trigger. */
    public static final List<Request> events = Collections.synchronizedList(new ArrayList<>());

    private static final Map<String, byte[]> surveys = new HashMap<>();

    private SurveyService() {
    }

    /** Serves the survey, an encoded trigger response, to every request for the trigger. */
    public static synchronized void serve(String triggerId, byte[] response) {
        surveys.put(triggerId, response.clone());
    }

    /** Stops serving a survey for the trigger. */
    public static synchronized void withdraw(String triggerId) {
        surveys.remove(triggerId);
    }

    /** Answers a trigger request: the survey served for the trigger, or an empty response. */
    public static synchronized byte[] trigger(
            String triggerId, byte[] request, String apiKey, String accountName) {
        received.add(new Request(triggerId, apiKey, accountName, request.clone()));
        byte[] response = surveys.get(triggerId);
        return response == null ? new byte[0] : response.clone();
    }

    /** Records an event of a shown survey, such as an answer. */
    public static void recordEvent(String triggerId, byte[] request, String apiKey, String accountName) {
        events.add(new Request(triggerId, apiKey, accountName, request.clone()));
    }
}
