/*
 * Static lists that DeepLinkPlugin.isDeepLink checks intents against: the accepted https hosts and
 * the accepted intent actions.
 */
package unnamed;

public final class DeepLinkFilters {
    // No https hosts are accepted as deep links.
    public static final ResultList<String> hosts;
    /**
     * Only MAIN and VIEW intents qualify; any other action is rejected before the data URI is
     * read.
     */
    public static final ResultList<String> actions;

    static {
        ResultList<String> hostSet = ResultList.empty();
        hosts = hostSet;
        ResultList actionSet = ResultList.of("android.intent.action.MAIN", "android.intent.action.VIEW");
        actions = actionSet;
    }
}
