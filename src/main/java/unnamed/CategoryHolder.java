/*
 * Wraps one untyped value that each method casts to the type it needs, such as a Thread,
 * DeviceRegistrar, Context, List, Integer, Message or ChordFlags. Which methods can be called
 * therefore depends on how the holder was built or last set, and a mismatched call fails with
 * ClassCastException. recycle and sendAndRecycle return holders to a shared pool capped at 50.
 */
package unnamed;

import android.accounts.Account;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Holds a single value whose meaning depends on the constructor used.
 */
public final class CategoryHolder
{

    /**
     * Several constructors leave this null, which checkThread, getVersionCode, toSelector and
     * addCategories each treat as "not yet set".
     */
    public Object value;

    public CategoryHolder(InstanceProvider valueProvider)
    {
        value = valueProvider;
    }
    
    public CategoryHolder()
    {
        // Binds the holder to the constructing thread, so a later checkThread from any other
        // thread throws.
        value = Thread.currentThread();
    }
    
    /**
     * Copies the categories into a fresh ArrayList only when there are some. Otherwise value stays
     * null, and toSelector then returns Selector.EMPTY.
     */
    public CategoryHolder(Selector selector)
    {
        if (selector == null)
        {
            throw new IllegalArgumentException("selector must not be null");
        }
        selector.ensureControlCategories();
        if (!selector.controlCategories.isEmpty())
        {
            value = new ArrayList<>(selector.controlCategories);
        }
    }

    /**
     * The array argument is never read; it only selects this overload, which stores a copy of the
     * current ChordFlags.
     */
    public CategoryHolder(char[] marker)
    {
        value = ChordFlags.current().copy();
    }

    public CategoryHolder(byte[] marker) {}

    public CategoryHolder(byte[] first, byte[] second)
    {
        value = null;
    }

    public CategoryHolder(char[] first, byte[] second) {}

    public CategoryHolder(int[] marker) {}

    public CategoryHolder(short[] marker) {}
    
    /**
     * A null value binds the holder to the first calling thread. For example, if thread A calls
     * first, a later call from thread B throws.
     */
    public final void checkThread()
    {
        if (value == null)
        {
            value = Thread.currentThread();
        }
        if (Thread.currentThread() != value)
        {
            throw new IllegalStateException("Wrong thread");
        }
    }
    
    /**
     * Only channels that are REGISTERED, PENDING_REGISTRATION or FAILED_REGISTRATION are re-sent
     * with true; channels in any other status are skipped.
     */
    public final void refreshRegistrations(RegistrationReason registrationReason)
    {
        Logger.verifyThread();
        DeviceRegistrar memoryTracker = (DeviceRegistrar) value;
        for (Channel channel : memoryTracker.registry.getChannels())
        {
            String channelId = channel.channelId;
            RegistrationStatus registrationStatus = channel.status;
            if (registrationStatus == RegistrationStatus.REGISTERED || registrationStatus == RegistrationStatus.PENDING_REGISTRATION || registrationStatus == RegistrationStatus.FAILED_REGISTRATION)
            {
                memoryTracker.updateRegistration(channelId, true, registrationReason);
            }
        }
    }
    
    /**
     * Requires value to be a Context. A missing provider client throws before the try block.
     * Inside it, any failure, such as a missing bundle or a non-Account element, is wrapped in
     * GmsAccountException, and the client is released on every path. Duplicate names collapse in
     * the set.
     */
    public final Set<String> getDeviceAccounts()
        throws GmsAccountException
    {
        Logger.checkPermission((Context) value, "android.permission.GET_ACCOUNTS");
        int i = 0;
        Logger.log("DeviceAccountsUtilImpl", "Try to retrieve accounts list from Accounts ContentProvider.");
        ContentProviderClient contentProviderClient = ((Context) value).getContentResolver().acquireContentProviderClient("com.google.android.gms.auth.accounts");
        if (contentProviderClient == null)
        {
            throw new GmsAccountException();
        }
        Set<String> accounts;
        try
        {
            Parcelable[] parcelable = contentProviderClient.call("get_accounts", "com.google", null).getParcelableArray("accounts");
            accounts = new HashSet<>();
            int j = parcelable.length;
            for (; i < j; i++)
            {
                accounts.add(((Account) parcelable[i]).name);
            }
        }
        catch (Exception exception)
        {
            throw new GmsAccountException(exception);
        }
        finally
        {
            contentProviderClient.release();
        }
        return accounts;
    }

    /**
     * When the account list cannot be read, this answers true, so the account counts as present.
     */
    public final boolean hasAccountOnDevice(String s) {
        try {
            Set<String> items = getDeviceAccounts();
            return items.contains(s);
        } catch (GmsAccountException exception) {
            Logger.logException("DeviceAccountsUtilImpl", exception, "HasCorrespondingAccountOnDevice falled back to true");
            return true;
        }
    }
    
    /**
     * value must hold the preference entry List; a null value throws instead of building an empty
     * request.
     */
    public final SetPreferencesRequest toPreferenceList()
    {
        Object list = value;
        if (list == null)
        {
            throw new IllegalStateException("Missing required properties: preferenceEntries");
        } else
        {
            return new SetPreferencesRequest((List) list);
        }
    }
    
    /**
     * Caches the version code as an Integer, or -1 if the package lookup fails. Later calls return
     * the cached number and ignore their context argument.
     */
    public final int getVersionCode(Context context)
    {
        if (value == null)
        {
            try
            {
                value = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            }
            catch (PackageManager.NameNotFoundException namenotfoundexception)
            {
                value = -1;
            }
        }
        return (Integer) value;
    }
    
    /**
     * The same ArrayList object is put into the bundle and passed to the Selector constructor.
     */
    public final Selector toSelector()
    {
        if (value == null)
        {
            return Selector.EMPTY;
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("controlCategories", (ArrayList) value);
        return new Selector(bundle, (List) value);
    }
    
    /**
     * Creates the list lazily and skips duplicates with a linear contains. For example, value [a]
     * plus input [a, b, a] gives [a, b]. A null element throws, but categories added before it
     * stay added.
     */
    public final void addCategories(Collection<String> collection)
    {
        if (collection.isEmpty())
        {
            return;
        }
        Iterator<String> iterator = collection.iterator();
        do
        {
            if (!iterator.hasNext())
            {
                break;
            }
            String category = iterator.next();
            if (category == null)
            {
                throw new IllegalArgumentException("category must not be null");
            }
            if (value == null)
            {
                value = new ArrayList<>();
            }
            if (!((ArrayList) value).contains(category))
            {
                ((ArrayList) value).add(category);
            }
        } while (true);
    }

    public final void addCategoriesFrom(Selector selector)
    {
        if (selector == null)
        {
            throw new IllegalArgumentException("selector must not be null");
        } else
        {
            addCategories(selector.getControlCategories());
            return;
        }
    }
    
    /**
     * value is cleared before pooling so a pooled holder keeps no reference. The size check and
     * the add run under the pool's own lock, so this method never grows the pool past its cap.
     */
    public final void recycle()
    {
        value = null;
        // Return this holder to the shared pool, which keeps at most 50 entries.
        synchronized (ObjectPool.pool)
        {
            if (ObjectPool.pool.size() < 50)
            {
                ObjectPool.pool.add(this);
            }
            return;
        }
    }

    /**
     * value must be a Message. After it is sent, the holder is cleared and pooled, so the caller
     * must not use it again.
     */
    public final void sendAndRecycle()
    {
        Object message = value;
        Checks.checkNotNull(message);
        ((Message) message).sendToTarget();
        recycle();
    }

    public final void setColor(int i)
    {
        // Forces the alpha byte to 0xff. For example, 0x336699 becomes 0xff336699, which is a
        // negative int and is stored boxed for toColorValue.
        value = 0xff000000 | i;
    }

    /**
     * Configures the swipe behavior's fields instead of this holder, so value stays null.
     */
    public CategoryHolder(SwipeDismissBehavior<?> swipedismissbehavior)
    {
        swipedismissbehavior.alphaStartSwipeDistance = SwipeDismissBehavior.clamp(0.1F);
        swipedismissbehavior.alphaEndSwipeDistance = SwipeDismissBehavior.clamp(0.6F);
        swipedismissbehavior.swipeDirection = 0;
    }   

    /**
     * The getter and setter share this object's monitor, so each sees the other's write; the other
     * methods do not take that lock.
     */
    public final synchronized ChordFlags getValue() {
        return (ChordFlags) value;
    }
    
    public final synchronized void setValue(ChordFlags flags) {
        value = flags;
    }

    /**
     * Unboxes value, so a null value throws NullPointerException.
     */
    public final ColorValue toColorValue() {
        return new ColorValue((Integer) value);
    }

}
