/*
 * Holds four untyped Object fields whose contents depend on the constructor used: fragment
 * bookkeeping (an added list, an active map and a saved-state map keyed by who, and a retained
 * set), a script function registry with an event batch, or database migration inputs (a
 * DatabaseConfig and a SchemaValidator). Each method casts the fields to the type it expects, so a
 * method only works on an instance built by the matching constructor. In the fragment state,
 * makeInactive leaves null entries in the active map until removeNullFragments clears them. Writes
 * to and copies of the added list lock on that list.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

public final class FragmentStore {
    public Object added;
    public Object active;
    public Object savedStates;
    public Object nonConfig;

    /**
     * Fragment bookkeeping setup; the two byte array arguments are not read, and nonConfig stays
     * null here.
     */
    public FragmentStore(byte[] unused1, byte[] unused2) {
        added = new ArrayList<>();
        active = new HashMap<>();
        savedStates = new HashMap<>();
    }

    /**
     * Registry setup: nonConfig takes a scope created from the same registry that added holds, and
     * two TaskCallables with codes 0 and 2 are registered under their function names.
     */
    public FragmentStore() {
        FunctionRegistry mutablePropertyMap = new FunctionRegistry();
        this.added = mutablePropertyMap;
        this.nonConfig = mutablePropertyMap.createScope();
        active = new EventBatch();
        savedStates = new ValueStore((byte[]) null, (char[]) null);

        TaskCallable registerCallback = new TaskCallable(this, 0);
        mutablePropertyMap.register("internal.registerCallback", registerCallback);
        TaskCallable eventLogger = new TaskCallable(this, 2);
        mutablePropertyMap.register("internal.eventLogger", eventLogger);
    }

    public FragmentStore(DatabaseConfig nonConfig, SchemaValidator migrations, byte[] unused1, byte[] unused2) {
        // This resolves to the single byte array constructor, which sets nothing, so every field
        // is assigned below; the first fixed string equals the identity hash that
        // createRoomMasterTable writes.
        this(null);
        this.nonConfig = nonConfig;
        this.added = migrations;
        active = "ea4ce6093b9d29b56181718d906e0024";
        savedStates = "7b4a6a59292e18bdb45d33bd6152c7d2";
    }

    public FragmentStore(byte[] unused) {
    }

    public static final void deleteDatabaseFile(String fileName) {
        // ":memory:" in any letter case and blank names have no file, so nothing is deleted; a
        // failed delete is logged, not thrown.
        if (fileName.equalsIgnoreCase(":memory:") || fileName.trim().length() == 0) {
            return;
        }
        Log.w("SupportSQLite", "deleting the database file: " + fileName);
        try {
            SQLiteDatabase.deleteDatabase(new File(fileName));
        } catch (Exception e) {
            Log.w("SupportSQLite", "delete failed: ", e);
        }
    }

    public final void addCallback(String s, Callable<? extends NamedFunction> callable) {
        // Needs the registry set up by the no-argument constructor.
        FunctionRegistry registry = (FunctionRegistry) added;
        registry.register(s, callable);
    }

    public final boolean hasEvents() {
        return !((EventBatch) active).events.isEmpty();
    }

    public final boolean hasPendingChange() {
        EventBatch state = (EventBatch) this.active;
        // True when the batch's current value differs from its original by equals.
        return !state.current.equals(state.original);
    }

    public final void migrate(SqlDatabase database, int oldVersion, int newVersion) {
        // With no DatabaseConfig, control falls through to the exception at the end.
        if (nonConfig != null) {
            MigrationContainer migrationContainer = ((DatabaseConfig) nonConfig).migrationContainer;
            List<MigrationStep> migrationPath;
            if (oldVersion != newVersion) {
                // Walk from the current version towards the target, taking the largest step available each time.
                List<MigrationStep> migrations = new ArrayList<>();
                boolean upgrade = newVersion > oldVersion;
                int start = oldVersion;
                boolean complete = true;
                while (upgrade ? start < newVersion : start > newVersion) {
                    TreeMap migrationsForVersion = (TreeMap) ((HashMap) migrationContainer.migrations).get(Integer.valueOf(start));
                    // With no migrations registered from the current version, the path is
                    // incomplete and the exception below is thrown.
                    if (migrationsForVersion == null) {
                        complete = false;
                        break;
                    }
                    // Example: upgrading 1 to 4 with steps 1→2, 1→3 and 3→4 tries 3 before 2 at
                    // version 1, then takes 4, giving the path 1→3→4; a downgrade scans ascending
                    // and takes the lowest target not below newVersion.
                    Iterator iterator = (upgrade ? migrationsForVersion.descendingKeySet() : migrationsForVersion.keySet()).iterator();
                    boolean found = false;
                    while (iterator.hasNext()) {
                        int targetVersion = (Integer) iterator.next();
                        boolean matches;
                        if (upgrade) {
                            matches = targetVersion <= newVersion && targetVersion > start;
                        } else {
                            matches = targetVersion >= newVersion && targetVersion < start;
                        }
                        if (matches) {
                            migrations.add((MigrationStep) migrationsForVersion.get(Integer.valueOf(targetVersion)));
                            start = targetVersion;
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        complete = false;
                        break;
                    }
                }
                // A partial path is discarded, so no step runs unless the whole route exists.
                migrationPath = complete ? migrations : null;
            } else {
                // Equal versions still drop the sync triggers, validate the schema and rewrite the
                // master table.
                migrationPath = Collections.emptyList();
            }
            if (migrationPath != null) {
                List<String> arrayList = new ArrayList<>();
                // Trigger names are collected and the cursor is closed before any DROP runs, so
                // the schema is not changed while the query is still being read.
                Cursor cursor = database.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
                try {
                    while (cursor.moveToNext()) {
                        arrayList.add(cursor.getString(0));
                    }
                } finally {
                    cursor.close();
                }
                for (String trigger : arrayList) {
                    // Only triggers with this prefix are dropped; all other triggers stay.
                    if (trigger.startsWith("room_fts_content_sync_")) {
                        database.execSQL("DROP TRIGGER IF EXISTS ".concat(String.valueOf(trigger)));
                    }
                }
                // Steps run in path order; run takes no database argument.
                for (MigrationStep step : migrationPath) {
                    step.run();
                }
                SchemaValidator migrationValidator = (SchemaValidator) added;
                ValidationResult validate = migrationValidator.validate(database);
                // On a failed check the exception carries the validator's message, and the master
                // table is not written.
                if (!validate.isValid) {
                    throw new IllegalStateException("Migration didn't properly handle: ".concat(String.valueOf(validate.message)));
                }
                createRoomMasterTable(database);
                return;
            }
        }
        throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion + " was required but not found. Please provide the necessary Migration path via RoomDatabase.Builder.addMigration(Migration ...) or allow for destructive migrations via one of the RoomDatabase.Builder.fallbackToDestructiveMigration* methods.");
    }

    /**
     * The CREATE is skipped when the table exists, and INSERT OR REPLACE on id 42 leaves a single
     * row, so repeat calls are harmless.
     */
    public static void createRoomMasterTable(SqlDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ea4ce6093b9d29b56181718d906e0024')");
    }

    public final BaseFragment getActiveFragment(String who) {
        FragmentEntry f = (FragmentEntry) ((HashMap) this.active).get(who);
        // Null both for an unknown who and for an entry nulled by makeInactive.
        return f != null ? f.fragment : null;
    }

    public final BaseFragment findFragmentByWho(String who) {
        // Each live fragment searches its own tree; the first match in the HashMap's unspecified
        // iteration order wins.
        for (FragmentEntry f : (Collection<FragmentEntry>) ((HashMap) active).values()) {
            if (f != null) {
                BaseFragment findFragmentByWho = f.fragment.findFragmentByWho(who);
                if (findFragmentByWho != null) {
                    return findFragmentByWho;
                }
            }
        }
        return null;
    }

    public final SavedState setSavedState(String who, SavedState state) {
        // A null state removes the entry; either way the previous state for that who, or null, is
        // returned.
        return state != null ? (SavedState) ((HashMap) savedStates).put(who, state) : (SavedState) ((HashMap) savedStates).remove(who);
    }

    public final FragmentEntry getFragmentState(String who) {
        return (FragmentEntry) ((HashMap) active).get(who);
    }

    public final List<FragmentEntry> getActiveFragmentStates() {
        ArrayList<FragmentEntry> list = new ArrayList<>();
        for (FragmentEntry f : (Collection<FragmentEntry>) ((HashMap) active).values()) {
            if (f != null) {
                list.add(f);
            }
        }
        return list;
    }

    /**
     * Null placeholders are kept, so the list size equals the number of map entries, inactive ones
     * included.
     */
    public final List<BaseFragment> getActiveFragments() {
        ArrayList<BaseFragment> list = new ArrayList<>();
        for (FragmentEntry f : (Collection<FragmentEntry>) ((HashMap) active).values()) {
            if (f != null) {
                list.add(f.fragment);
            } else {
                list.add(null);
            }
        }
        return list;
    }

    public final List<BaseFragment> getAddedFragments() {
        // The empty check runs without the lock; the copy is taken under it, so callers get a
        // snapshot they can read outside the lock.
        if (((ArrayList) added).isEmpty()) {
            return Collections.emptyList();
        }
        synchronized (added) {
            return new ArrayList<BaseFragment>((Collection<BaseFragment>) added);
        }
    }

    public final void addFragment(BaseFragment fragment) {
        // A duplicate throws IllegalStateException before the list is touched, and mAdded is set
        // only after a successful add.
        if (((ArrayList) added).contains(fragment)) {
            StringBuilder sb = new StringBuilder();
            sb.append("Fragment already added: ");
            sb.append(fragment);
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        synchronized (added) {
            ((ArrayList) added).add(fragment);
        }
        fragment.mAdded = true;
    }

    public final void removeNullFragments() {
        ((HashMap) active).values().removeAll(Collections.singleton(null));
    }

    public final void makeActive(FragmentEntry fragmentStateManager) {
        BaseFragment fragment = fragmentStateManager.fragment;
        // A key with a null value counts as inactive, so a fragment made inactive earlier is
        // stored again here.
        if (containsActive(fragment.mWho)) {
            return;
        }
        ((HashMap) active).put(fragment.mWho, fragmentStateManager);
        // A retain change made while detached is applied to the retained set now, and then the
        // flag is cleared so it is applied once.
        if (fragment.mRetainInstanceChangedWhileDetached) {
            if (fragment.mRetainInstance) {
                ((RetainedFragments) nonConfig).addRetained(fragment);
            } else {
                ((RetainedFragments) nonConfig).removeRetained(fragment);
            }
            fragment.mRetainInstanceChangedWhileDetached = false;
        }
        if (FragmentDebug.isLoggingEnabled(2)) {
            StringBuilder sb = new StringBuilder();
            sb.append("Added fragment to active set ");
            sb.append(fragment);
        }
    }

    public final void makeInactive(FragmentEntry fragmentStateManager) {
        BaseFragment fragment = fragmentStateManager.fragment;
        // Retained removal happens even when the fragment was not active.
        if (fragment.mRetainInstance) {
            ((RetainedFragments) nonConfig).removeRetained(fragment);
        }
        // The key is kept with a null value rather than removed; an absent or already null entry
        // returns early.
        if ((FragmentEntry) ((HashMap) active).put(fragment.mWho, null) == null) {
            return;
        }
        if (FragmentDebug.isLoggingEnabled(2)) {
            StringBuilder sb = new StringBuilder();
            sb.append("Removed fragment from active set ");
            sb.append(fragment);
        }
    }

    public final void removeFragment(BaseFragment fragment) {
        // Removing a fragment that is not in the list changes nothing, but mAdded is still
        // cleared.
        synchronized (added) {
            ((ArrayList) added).remove(fragment);
        }
        fragment.mAdded = false;
    }

    public final boolean containsActive(String who) {
        return ((HashMap) active).get(who) != null;
    }
}
