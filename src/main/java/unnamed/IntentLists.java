package unnamed;

import android.content.Intent;

import java.util.List;

/** Reads lists of intents started together. */
final class IntentLists {
    private IntentLists() {}

    /** The intent started last, which is the one shown on top. */
    static Intent primaryIntent(List<Intent> intents) {
        return intents.get(intents.size() - 1);
    }
}
