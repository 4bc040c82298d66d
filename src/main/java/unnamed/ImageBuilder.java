package unnamed;

import android.net.Uri;

import java.util.List;

/**
 * Collects the values of one of three objects before it is made: the notification library's
 * parameters (context to preferences), an image to load (url to shouldApplyFifeOptions) or an
 * opened file (storage to encodedUri). Each user sets and reads only its own fields; a field left
 * unset stays null, which its user reports as a missing property.
 */
public final class ImageBuilder {
    public Object context;
    public Object chimeConfig;
    public Object notificationEventHandler;
    public Object notificationClickIntentProvider;
    public Object threadInterceptor;
    public Object preferences;

    public String url;
    public String accountName;
    public Integer width;
    public Integer height;
    public Boolean shouldAuthenticateFifeUrls;
    public Boolean shouldApplyFifeOptions;

    public NotificationIntentFactory storage;
    public StorageBackend backend;
    public Object monitors;
    public List transforms;
    public Uri originalUri;
    public Uri encodedUri;

    public ImageBuilder() {}
}
