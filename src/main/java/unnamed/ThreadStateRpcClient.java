/*
 * Builds request messages for thread-state, registration and event RPCs, sends each through
 * rpcStub and pairs the request with the server reply in an RpcResult. Most methods start from a
 * message's default instance, read clientId from a config held by a collaborator, add targets, ids
 * and options, build, send with the account name, then hand the reply to logMetrics with a per-RPC
 * code. Fetch, update and account-registration calls first check flag lists of disabled reasons.
 * Most methods turn a TargetCreationException thrown while building into a retryable error result.
 * The only fields are final collaborators, so calls share no per-request state.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;

public final class ThreadStateRpcClient implements ThreadStateRpc {
    /**
     * Used only by listThreadStates: first supplies the target factory and second the config
     * holding clientId.
     */
    private final AssistantHost analyticsProvider;
    /**
     * Used only by submitEvents, whose clientId comes from this holder's config.
     */
    private final ClientIdHolder clientIdHolder;
    /**
     * Used only by batchUpdateThreadState, with the same first/second split as analyticsProvider.
     */
    private final AssistantHost clientStateProvider;
    /**
     * Used only by updateThreadStates; registry gives clientId, helper the target and session the
     * id.
     */
    private final NotificationIntentFactory clientRequestBuilder;
    /**
     * Used only by fetchThreads; registry gives clientId, session the target and helper the id.
     */
    private final NotificationIntentFactory fetchRequestBuilder;
    /**
     * Used only by registerClient; registry gives clientId and the sender project id, helper the
     * target and session the token.
     */
    private final NotificationIntentFactory registrationRequestBuilder;
    /**
     * Performs every network call; each method hands it the finished request, and all but
     * reportEvent also pass the account name.
     */
    private final RpcStub rpcStub;
    /**
     * Used only by sendThreadIds; registry gives clientId, session the target and helper the id.
     */
    private final NotificationIntentFactory threadRequestBuilder;
    /**
     * Used only by syncSubscriptions; first gives the target factory and second the clientId
     * config.
     */
    private final AssistantHost subscriptionStateProvider;
    /**
     * Used only by registerAccount, which hands it the whole job of building the request.
     */
    private final EventReporter taskExecutor;
    /**
     * Used only by logMetrics, to create the event for a failed reply.
     */
    private final EventReporter retryExecutor;

    /**
     * Only stores collaborators; nothing is called here. Several parameters share a type, so
     * swapping two NotificationIntentFactory or AssistantHost arguments still compiles but routes
     * an RPC through the wrong builder or provider.
     */
    public ThreadStateRpcClient(AssistantHost clientStateProvider, RpcStub rpcStub,
            NotificationIntentFactory threadRequestBuilder, AssistantHost analyticsProvider,
            NotificationIntentFactory fetchRequestBuilder, NotificationIntentFactory clientRequestBuilder,
            ClientIdHolder clientIdHolder, NotificationIntentFactory registrationRequestBuilder,
            AssistantHost subscriptionStateProvider, EventReporter taskExecutor, EventReporter retryExecutor,
            byte[] unused1, byte[] unused2, byte[] unused3, byte[] unused4, byte[] unused5) {
        this.clientStateProvider = clientStateProvider;
        this.rpcStub = rpcStub;
        this.threadRequestBuilder = threadRequestBuilder;
        this.analyticsProvider = analyticsProvider;
        this.fetchRequestBuilder = fetchRequestBuilder;
        this.clientRequestBuilder = clientRequestBuilder;
        this.clientIdHolder = clientIdHolder;
        this.registrationRequestBuilder = registrationRequestBuilder;
        this.subscriptionStateProvider = subscriptionStateProvider;
        this.taskExecutor = taskExecutor;
        this.retryExecutor = retryExecutor;
    }

    /**
     * Returns a non-retryable error for a disabled reason, a retryable error if building throws
     * TargetCreationException, and otherwise the built request paired with the server reply,
     * whether or not that reply holds an error.
     */
    @Override
    public final RpcResult<FetchThreadsRequest, FetchThreadsResponse> fetchThreads(String accountName, Long timestampMs, FetchReason reason, RequestOptions requestOptions) {
        // Reasons switched off by flag are rejected without a call
        FetchReasonList disabledReasons = FetchReasonFlags.INSTANCE.get().disabledFetchReasons();
        // The flag list is read through EnumListAdapter with FetchReasonList.CONVERTER, and the
        // check runs before any builder or collaborator is touched, so a disabled reason creates
        // no target or id.
        if (new EnumListAdapter<>(disabledReasons.values, FetchReasonList.CONVERTER).contains(reason)) {
            RpcResultBuilder resultBuilder = RpcResult.builder();
            resultBuilder.error = new ReasonDisabledException(reason);
            // Marked non-retryable, unlike the TargetCreationException result at the end of the
            // method, which is marked retryable.
            resultBuilder.setRetryable(false);
            return resultBuilder.build();
        }
        try {
            NotificationIntentFactory fetchRequestBuilder = this.fetchRequestBuilder;
            MessageBuilder requestBuilder = FetchThreadsRequest.DEFAULT_INSTANCE.createBuilder();
            // registry is cast to ChimeConfig; a registry of another type throws
            // ClassCastException, which the catch below does not handle.
            String clientId = ((ChimeConfig) fetchRequestBuilder.registry).clientId;
            // This test of isBuilt and the copyOnWrite() call come before every write to instance in this class; a new
            // field write needs the same step first.
            if (requestBuilder.isBuilt) {
                requestBuilder.copyOnWrite();
                requestBuilder.isBuilt = false;
            }
            FetchThreadsRequest fetchThreadsRequest = (FetchThreadsRequest) requestBuilder.instance;
            // getClass() acts as a null check: a null clientId throws NullPointerException before
            // the field is set, and it is not caught. Every later getClass() on a value about to
            // be stored works the same way.
            clientId.getClass();
            // Each stored field ORs its own bit into bits; here they add up to 1|2|0x40|0x20|0x80
            // = 0xE3, plus 8 when a timestamp is written, giving 0xEB.
            fetchThreadsRequest.bits |= 1;
            fetchThreadsRequest.clientId = clientId;
            // Here the target comes from session and the id from helper; updateThreadStates reads
            // the same two slots the other way round.
            ThreadTarget threadTarget = ((TargetFactory) fetchRequestBuilder.session).createThreadTarget(accountName);
            if (requestBuilder.isBuilt) {
                requestBuilder.copyOnWrite();
                requestBuilder.isBuilt = false;
            }
            FetchThreadsRequest fetchThreadsRequest2 = (FetchThreadsRequest) requestBuilder.instance;
            threadTarget.getClass();
            fetchThreadsRequest2.target = threadTarget;
            // bits keeps the value after OR-ing 2, so the next write can add 0x40 without
            // rereading the field; reason is stored as the enum's number.
            int bits = fetchThreadsRequest2.bits |= 2;
            fetchThreadsRequest2.reason = reason.number;
            fetchThreadsRequest2.bits = bits | 0x40;
            // createThreadTarget runs first, so if it throws, createId is never called and no id
            // is made.
            ThreadId threadId = ((IdFactory) fetchRequestBuilder.helper).createId(accountName);
            if (requestBuilder.isBuilt) {
                requestBuilder.copyOnWrite();
                requestBuilder.isBuilt = false;
            }
            FetchThreadsRequest fetchThreadsRequest3 = (FetchThreadsRequest) requestBuilder.instance;
            threadId.getClass();
            fetchThreadsRequest3.threadId = threadId;
            int bits2 = fetchThreadsRequest3.bits |= 0x20;
            // A null requestOptions throws NullPointerException here; only TargetCreationException
            // is caught, so it reaches the caller.
            requestOptions.getClass();
            fetchThreadsRequest3.options = requestOptions;
            fetchThreadsRequest3.bits = bits2 | 0x80;
            // timestampMs is unboxed for the comparison, so null throws NullPointerException; zero
            // or negative leaves timestamp unset and bit 8 clear. For example 0L gives bits 0xE3,
            // while 1500L gives 0xEB and timestamp 1500.
            if (timestampMs > 0L) {
                long longValue = timestampMs;
                if (requestBuilder.isBuilt) {
                    requestBuilder.copyOnWrite();
                    requestBuilder.isBuilt = false;
                }
                FetchThreadsRequest fetchThreadsRequest4 = (FetchThreadsRequest) requestBuilder.instance;
                fetchThreadsRequest4.bits |= 8;
                fetchThreadsRequest4.timestamp = longValue;
            }
            // The same built message is sent and stored in the result, so the caller sees exactly
            // what went to the server.
            FetchThreadsRequest build = (FetchThreadsRequest) requestBuilder.build();
            ServerReply response = this.rpcStub.fetchThreads(accountName, build);
            // Code 13 marks this RPC in the failure event; logMetrics records only replies with an
            // error, and the reply is returned either way.
            logMetrics(accountName, response, 13);
            return RpcResult.of(build, response);
        } catch (TargetCreationException e) {
            // The result carries only the exception and is marked retryable.
            RpcResultBuilder resultBuilder = RpcResult.builder();
            resultBuilder.error = e;
            resultBuilder.setRetryable(true);
            return resultBuilder.build();
        }
    }

    /**
     * Same flow as fetchThreads, but timestamp is a primitive and is always written, a fixed mode
     * of 1 is set, and the given item types are appended before options.
     */
    @Override
    public final RpcResult<UpdateThreadStatesRequest, UpdateThreadStatesResponse> updateThreadStates(String accountName, long timestamp, List<MediaItemType> list, FetchReason requestReason, RequestOptions requestOptions) {
        // Reasons switched off by flag are rejected without a call
        FetchReasonList disabledReasons = FetchReasonFlags.INSTANCE.get().disabledUpdateReasons();
        if (new EnumListAdapter<>(disabledReasons.values, FetchReasonList.CONVERTER).contains(requestReason)) {
            RpcResultBuilder resultBuilder = RpcResult.builder();
            resultBuilder.error = new ReasonDisabledException(requestReason);
            // As in fetchThreads, a disabled reason gives a non-retryable result, while the catch
            // at the end gives a retryable one.
            resultBuilder.setRetryable(false);
            return resultBuilder.build();
        }
        try {
            NotificationIntentFactory clientRequestBuilder = this.clientRequestBuilder;
            MessageBuilder requestBuilder = UpdateThreadStatesRequest.DEFAULT_INSTANCE.createBuilder();
            // clientRequestBuilder's registry must also be a ChimeConfig, or the cast throws
            // ClassCastException outside the catch.
            String clientId = ((ChimeConfig) clientRequestBuilder.registry).clientId;
            if (requestBuilder.isBuilt) {
                requestBuilder.copyOnWrite();
                requestBuilder.isBuilt = false;
            }
            UpdateThreadStatesRequest updateThreadStatesRequest = (UpdateThreadStatesRequest) requestBuilder.instance;
            clientId.getClass();
            updateThreadStatesRequest.bits |= 1;
            updateThreadStatesRequest.clientId = clientId;
            // Unlike fetchThreads, the target comes from helper and the id from session of this
            // builder.
            ThreadTarget threadTarget = ((TargetFactory) clientRequestBuilder.helper).createThreadTarget(accountName);
            if (requestBuilder.isBuilt) {
                requestBuilder.copyOnWrite();
                requestBuilder.isBuilt = false;
            }
            UpdateThreadStatesRequest updateThreadStatesRequest2 = (UpdateThreadStatesRequest) requestBuilder.instance;
            threadTarget.getClass();
            updateThreadStatesRequest2.target = threadTarget;
            updateThreadStatesRequest2.bits |= 2;
            // The id is built from the same accountName as the target, after the target, so a
            // throwing target factory skips id creation.
            ThreadId threadId = ((IdFactory) clientRequestBuilder.session).createId(accountName);
            if (requestBuilder.isBuilt) {
                requestBuilder.copyOnWrite();
                requestBuilder.isBuilt = false;
            }
            UpdateThreadStatesRequest updateThreadStatesRequest3 = (UpdateThreadStatesRequest) requestBuilder.instance;
            threadId.getClass();
            updateThreadStatesRequest3.threadId = threadId;
            // Bits build up as 1|2|0x40|0x80|0x20|8 = 0xEB before options; options then add 0x100,
            // so every sent request ends with 0x1EB.
            int bits = updateThreadStatesRequest3.bits |= 0x40;
            updateThreadStatesRequest3.reason = requestReason.number;
            int bits2 = updateThreadStatesRequest3.bits = bits | 0x80;
            updateThreadStatesRequest3.mode = 1;
            updateThreadStatesRequest3.bits = (updateThreadStatesRequest3.bits = bits2 | 0x20) | 8;
            // Written even when zero or negative, unlike fetchThreads, which skips non-positive
            // timestamps.
            updateThreadStatesRequest3.timestamp = timestamp;
            ProtoList<MediaItemType> itemTypes = updateThreadStatesRequest3.itemTypes;
            // Whenever isModifiable() is false the list is replaced through mutableCopy before anything is added.
            // Every list append in this class follows this step.
            if (!itemTypes.isModifiable()) {
                updateThreadStatesRequest3.itemTypes = ProtoLiteBase.mutableCopy(itemTypes);
            }
            // Appends the given types after any already present, in the order list yields them.
            updateThreadStatesRequest3.itemTypes.addAll(list);
            if (requestBuilder.isBuilt) {
                requestBuilder.copyOnWrite();
                requestBuilder.isBuilt = false;
            }
            UpdateThreadStatesRequest updateThreadStatesRequest4 = (UpdateThreadStatesRequest) requestBuilder.instance;
            requestOptions.getClass();
            updateThreadStatesRequest4.options = requestOptions;
            // Last bit of the request: 0xEB | 0x100 = 0x1EB.
            updateThreadStatesRequest4.bits |= 0x100;
            UpdateThreadStatesRequest build = (UpdateThreadStatesRequest) requestBuilder.build();
            ServerReply response = this.rpcStub.updateThreadStates(accountName, build);
            // Failures are logged under code 14.
            logMetrics(accountName, response, 14);
            return RpcResult.of(build, response);
        } catch (TargetCreationException e) {
            RpcResultBuilder resultBuilder = RpcResult.builder();
            resultBuilder.error = e;
            resultBuilder.setRetryable(true);
            return resultBuilder.build();
        }
    }

    /**
     * Builds a registration request with a ClientIdentity nested in a ClientStateInfo nested in
     * the request. There is no flag check, so the only error result is the retryable one for
     * TargetCreationException.
     */
    @Override
    public final RpcResult<RegisterClientRequest, RegisterClientResponse> registerClient(String accountName, RequestOptions requestOptions) {
        try {
            NotificationIntentFactory registrationRequestBuilder = this.registrationRequestBuilder;
            MessageBuilder requestBuilder = RegisterClientRequest.DEFAULT_INSTANCE.createBuilder();
            String clientId = ((ChimeConfig) registrationRequestBuilder.registry).clientId;
            if (requestBuilder.isBuilt) {
                requestBuilder.copyOnWrite();
                requestBuilder.isBuilt = false;
            }
            RegisterClientRequest registerClientRequest = (RegisterClientRequest) requestBuilder.instance;
            clientId.getClass();
            registerClientRequest.bits |= 1;
            registerClientRequest.clientId = clientId;
            // createTarget() takes no account; accountName reaches only rpcStub and logMetrics in
            // this method.
            AnalyticsTarget target = ((TargetFactory) registrationRequestBuilder.helper).createTarget();
            if (requestBuilder.isBuilt) {
                requestBuilder.copyOnWrite();
                requestBuilder.isBuilt = false;
            }
            RegisterClientRequest registerClientRequest2 = (RegisterClientRequest) requestBuilder.instance;
            target.getClass();
            registerClientRequest2.target = target;
            registerClientRequest2.bits |= 2;
            // The inner builders are filled from the inside out: ClientIdentity is completed and
            // built before being stored in ClientStateInfo, which is built before being stored in
            // the request. Building an inner message before its fields are set would store it
            // without them.
            MessageBuilder newBuilder = ClientStateInfo.DEFAULT_INSTANCE.createBuilder();
            MessageBuilder newBuilder2 = ClientIdentity.DEFAULT_INSTANCE.createBuilder();
            // gcmSenderProjectId must parse as a decimal long, e.g. "123" gives id 123; anything
            // else throws NumberFormatException, which is not caught.
            long parseLong = Long.parseLong(((ChimeConfig) registrationRequestBuilder.registry).gcmSenderProjectId);
            if (newBuilder2.isBuilt) {
                newBuilder2.copyOnWrite();
                newBuilder2.isBuilt = false;
            }
            ClientIdentity clientIdentity = (ClientIdentity) newBuilder2.instance;
            clientIdentity.bits |= 1;
            clientIdentity.id = parseLong;
            // The token from session's getRequestId() fills the identity's second field with bit
            // 2; a null token throws NullPointerException at the getClass() check.
            String token = ((RequestIdProvider) registrationRequestBuilder.session).getRequestId();
            if (newBuilder2.isBuilt) {
                newBuilder2.copyOnWrite();
                newBuilder2.isBuilt = false;
            }
            ClientIdentity clientIdentity2 = (ClientIdentity) newBuilder2.instance;
            token.getClass();
            clientIdentity2.bits |= 2;
            clientIdentity2.token = token;
            if (newBuilder.isBuilt) {
                newBuilder.copyOnWrite();
                newBuilder.isBuilt = false;
            }
            ClientStateInfo clientStateInfo = (ClientStateInfo) newBuilder.instance;
            ClientIdentity builtIdentity = (ClientIdentity) newBuilder2.build();
            builtIdentity.getClass();
            clientStateInfo.identity = builtIdentity;
            // The state's only field is the identity, marked by bit 1.
            clientStateInfo.bits |= 1;
            if (requestBuilder.isBuilt) {
                requestBuilder.copyOnWrite();
                requestBuilder.isBuilt = false;
            }
            RegisterClientRequest registerClientRequest3 = (RegisterClientRequest) requestBuilder.instance;
            ClientStateInfo clientStateInfo2 = (ClientStateInfo) newBuilder.build();
            clientStateInfo2.getClass();
            registerClientRequest3.state = clientStateInfo2;
            registerClientRequest3.bits |= 4;
            if (requestBuilder.isBuilt) {
                requestBuilder.copyOnWrite();
                requestBuilder.isBuilt = false;
            }
            RegisterClientRequest registerClientRequest4 = (RegisterClientRequest) requestBuilder.instance;
            requestOptions.getClass();
            registerClientRequest4.options = requestOptions;
            // Request bits end as 1|2|4|8 = 0xF.
            registerClientRequest4.bits |= 8;
            RegisterClientRequest build = (RegisterClientRequest) requestBuilder.build();
            ServerReply response = this.rpcStub.registerClient(accountName, build);
            // Failures are logged under code 16.
            logMetrics(accountName, response, 16);
            return RpcResult.of(build, response);
        } catch (TargetCreationException e) {
            RpcResultBuilder resultBuilder = RpcResult.builder();
            resultBuilder.error = e;
            resultBuilder.setRetryable(true);
            return resultBuilder.build();
        }
    }

    /**
     * Builds one ThreadStateUpdate per entry and sends them all in one request. There is no outer
     * try: a TargetCreationException for an entry is logged and replaced by a text kind, so every
     * entry still gets an analytics message. An empty list sends a request holding only clientId
     * and options.
     */
    @Override
    public final RpcResult<BatchUpdateThreadStateRequest, BatchUpdateThreadStateResponse> batchUpdateThreadState(String accountName, List<ThreadStateEntry> list, RequestOptions requestOptions) {
        AssistantHost clientStateProvider = this.clientStateProvider;
        MessageBuilder threadStateUpdateRequestBuilder = BatchUpdateThreadStateRequest.DEFAULT_INSTANCE.createBuilder();
        // clientId comes from the provider's second slot, cast to ChimeConfig.
        String clientId = ((ChimeConfig) clientStateProvider.second).clientId;
        if (threadStateUpdateRequestBuilder.isBuilt) {
            threadStateUpdateRequestBuilder.copyOnWrite();
            threadStateUpdateRequestBuilder.isBuilt = false;
        }
        BatchUpdateThreadStateRequest batchUpdateThreadStateRequest = (BatchUpdateThreadStateRequest) threadStateUpdateRequestBuilder.instance;
        clientId.getClass();
        batchUpdateThreadStateRequest.bitField0_ |= 1;
        batchUpdateThreadStateRequest.clientId_ = clientId;
        // Each entry gets fresh update, analytics and action builders; only the request builder is
        // shared across iterations.
        for (ThreadStateEntry threadStateEntry : list) {
            MediaOptions mediaOptions = threadStateEntry.options;
            // A missing options value becomes the default instance, because storing null would
            // fail the getClass() check below.
            if (mediaOptions == null) {
                mediaOptions = MediaOptions.DEFAULT_INSTANCE;
            }
            String actionName = threadStateEntry.actionName;
            // The entry's type is mapped to a number and 0 is raised to 1, so with type_ =
            // forNumber - 1 below, both 0 and 1 give action type 0 and 3 gives 2.
            int forNumber = ResultCodeResolver.forNumber(threadStateEntry.type);
            if (forNumber == 0) {
                forNumber = 1;
            }
            // Read here but appended only after the analytics message has been built.
            ProtoList itemTypes = threadStateEntry.itemTypes;
            MessageBuilder newBuilder = ThreadStateUpdate.DEFAULT_INSTANCE.createBuilder();
            if (newBuilder.isBuilt) {
                newBuilder.copyOnWrite();
                newBuilder.isBuilt = false;
            }
            ThreadStateUpdate threadStateUpdate = (ThreadStateUpdate) newBuilder.instance;
            mediaOptions.getClass();
            threadStateUpdate.options_ = mediaOptions;
            threadStateUpdate.bitField0_ |= 1;
            // The analytics message holds one kind: the target with kindCase 2 when creation
            // succeeds, or formatted text with kindCase 1 when it fails.
            MessageBuilder analyticsBuilder = AnalyticsInfo.DEFAULT_INSTANCE.createBuilder();
            try {
                // createTarget() takes no argument, so each entry asks the same factory for a
                // target again.
                AnalyticsTarget target = ((TargetFactory) clientStateProvider.first).createTarget();
                if (analyticsBuilder.isBuilt) {
                    analyticsBuilder.copyOnWrite();
                    analyticsBuilder.isBuilt = false;
                }
                AnalyticsInfo analyticsInfo = (AnalyticsInfo) analyticsBuilder.instance;
                target.getClass();
                analyticsInfo.kind_ = target;
                analyticsInfo.kindCase_ = 2;
            } catch (TargetCreationException e) {
                // The failure is only logged; the fallback text below embeds this client's
                // clientId, so the entry is still sent.
                NotificationLog.error("BatchUpdateThreadStateRequestBuilder", "Failed to create target for analyticsinfo");
                String fallbackKind = String.format("Chime Android SDK - Client Id [%s]", ((ChimeConfig) clientStateProvider.second).clientId);
                if (analyticsBuilder.isBuilt) {
                    analyticsBuilder.copyOnWrite();
                    analyticsBuilder.isBuilt = false;
                }
                AnalyticsInfo analyticsInfo2 = (AnalyticsInfo) analyticsBuilder.instance;
                fallbackKind.getClass();
                analyticsInfo2.kindCase_ = 1;
                analyticsInfo2.kind_ = fallbackKind;
            }
            // TextUtils.isEmpty is true for null as well as for an empty string, so entries
            // without an action name skip the action and the switch never sees null.
            if (!TextUtils.isEmpty(actionName)) {
                MessageBuilder actionBuilder = AnalyticsAction.DEFAULT_INSTANCE.createBuilder();
                if (actionBuilder.isBuilt) {
                    actionBuilder.copyOnWrite();
                    actionBuilder.isBuilt = false;
                }
                AnalyticsAction notificationAction = (AnalyticsAction) actionBuilder.instance;
                // type_ is set with bit 4, and bits keeps that value so each case below can add
                // bit 1 for the event.
                notificationAction.type_ = forNumber - 1;
                int bits = notificationAction.bitField0_ | 4;
                notificationAction.bitField0_ = bits;
                int actionIndex;
                // The string switch picks an index for the three known action names: expired 2,
                // dismissed 1, clicked 0; any other name gives -1.
                switch (actionName) {
                    case "com.google.android.libraries.notifications.NOTIFICATION_EXPIRED":
                        actionIndex = 2;
                        break;
                    case "com.google.android.libraries.notifications.NOTIFICATION_DISMISSED":
                        actionIndex = 1;
                        break;
                    case "com.google.android.libraries.notifications.NOTIFICATION_CLICKED":
                        actionIndex = 0;
                        break;
                    default:
                        actionIndex = -1;
                        break;
                }
                // Known actions map to fixed events; any other action is sent as a custom label
                switch (actionIndex) {
                    // Clicked gives event 2, dismissed event 3 and expired event 4; each adds bit
                    // 1, so bitField0_ ends at 4|1 = 5.
                    case 0:
                        notificationAction.event_ = 2;
                        notificationAction.bitField0_ = bits | 1;
                        break;
                    case 1:
                        notificationAction.event_ = 3;
                        notificationAction.bitField0_ = bits | 1;
                        break;
                    case 2:
                        notificationAction.event_ = 4;
                        notificationAction.bitField0_ = bits | 1;
                        break;
                    default:
                        {
                            // Any other name gets event 1 and keeps the raw name as customLabel_
                            // with bit 2, so bitField0_ ends at 4|1|2 = 7.
                            notificationAction.event_ = 1;
                            int withEvent = notificationAction.bitField0_ = bits | 1;
                            actionName.getClass();
                            notificationAction.bitField0_ = withEvent | 2;
                            notificationAction.customLabel_ = actionName;
                            break;
                        }
                }
                if (analyticsBuilder.isBuilt) {
                    analyticsBuilder.copyOnWrite();
                    analyticsBuilder.isBuilt = false;
                }
                AnalyticsInfo analyticsInfo3 = (AnalyticsInfo) analyticsBuilder.instance;
                // The action is built and attached before the analytics message is built, so this
                // must stay ahead of the build() call below.
                AnalyticsAction build = (AnalyticsAction) actionBuilder.build();
                build.getClass();
                analyticsInfo3.action_ = build;
                analyticsInfo3.actionCase_ = 4;
            }
            // Built after the optional action is attached; the analytics message goes into the
            // update with bit 2, after options with bit 1.
            AnalyticsInfo builtAnalytics = (AnalyticsInfo) analyticsBuilder.build();
            if (newBuilder.isBuilt) {
                newBuilder.copyOnWrite();
                newBuilder.isBuilt = false;
            }
            ThreadStateUpdate threadStateUpdate2 = (ThreadStateUpdate) newBuilder.instance;
            builtAnalytics.getClass();
            threadStateUpdate2.analytics_ = builtAnalytics;
            threadStateUpdate2.bitField0_ |= 2;
            ProtoList<MediaItemType> protobufList = threadStateUpdate2.itemType_;
            if (!protobufList.isModifiable()) {
                threadStateUpdate2.itemType_ = ProtoLiteBase.mutableCopy(protobufList);
            }
            // The entry's item types are appended after the existing ones, once options and
            // analytics are set.
            threadStateUpdate2.itemType_.addAll(itemTypes);
            if (threadStateUpdateRequestBuilder.isBuilt) {
                threadStateUpdateRequestBuilder.copyOnWrite();
                threadStateUpdateRequestBuilder.isBuilt = false;
            }
            BatchUpdateThreadStateRequest batchUpdateThreadStateRequest2 = (BatchUpdateThreadStateRequest) threadStateUpdateRequestBuilder.instance;
            // Each update is built and appended at the end of its iteration, so updates appear in
            // the request in the same order as list.
            ThreadStateUpdate builtUpdate = (ThreadStateUpdate) newBuilder.build();
            builtUpdate.getClass();
            ProtoList<ThreadStateUpdate> protobufList2 = batchUpdateThreadStateRequest2.threadState_;
            if (!protobufList2.isModifiable()) {
                batchUpdateThreadStateRequest2.threadState_ = ProtoLiteBase.mutableCopy(protobufList2);
            }
            batchUpdateThreadStateRequest2.threadState_.add(builtUpdate);
        }
        if (threadStateUpdateRequestBuilder.isBuilt) {
            threadStateUpdateRequestBuilder.copyOnWrite();
            threadStateUpdateRequestBuilder.isBuilt = false;
        }
        BatchUpdateThreadStateRequest batchUpdateThreadStateRequest3 = (BatchUpdateThreadStateRequest) threadStateUpdateRequestBuilder.instance;
        requestOptions.getClass();
        batchUpdateThreadStateRequest3.options_ = requestOptions;
        // Request bits end as 1|8 = 9; the update list adds none.
        batchUpdateThreadStateRequest3.bitField0_ |= 8;
        BatchUpdateThreadStateRequest build2 = (BatchUpdateThreadStateRequest) threadStateUpdateRequestBuilder.build();
        ServerReply batchUpdateThreadState = this.rpcStub.batchUpdateThreadState(accountName, build2);
        // Failures are logged under code 17.
        logMetrics(accountName, batchUpdateThreadState, 17);
        // Only TargetCreationException is handled, per entry; any other exception thrown in this
        // method reaches the caller.
        return RpcResult.of(build2, batchUpdateThreadState);
    }

    /**
     * The request carries the ids in the given order and exactly one TargetInfo pairing this
     * client's target with the account's id.
     */
    @Override
    public final RpcResult<ThreadIdsRequest, ThreadIdsResponse> sendThreadIds(String accountName, List<String> threadIds, RequestOptions requestOptions) {
        try {
            NotificationIntentFactory threadRequestBuilder = this.threadRequestBuilder;
            // The target is created before any message, so a TargetCreationException returns
            // before anything is built. Here the id comes from helper and the target from session.
            AnalyticsTarget target = ((TargetFactory) threadRequestBuilder.session).createTarget();
            MessageBuilder requestBuilder = ThreadIdsRequest.DEFAULT_INSTANCE.createBuilder();
            String clientId = ((ChimeConfig) threadRequestBuilder.registry).clientId;
            if (requestBuilder.isBuilt) {
                requestBuilder.copyOnWrite();
                requestBuilder.isBuilt = false;
            }
            ThreadIdsRequest threadIdsRequest = (ThreadIdsRequest) requestBuilder.instance;
            clientId.getClass();
            threadIdsRequest.bits |= 1;
            threadIdsRequest.clientId = clientId;
            ProtoList<String> requestThreadIds = threadIdsRequest.threadIds;
            if (!requestThreadIds.isModifiable()) {
                threadIdsRequest.threadIds = ProtoLiteBase.mutableCopy(requestThreadIds);
            }
            // Appended in the given order; an empty list leaves the ids empty but still sends the
            // request.
            threadIdsRequest.threadIds.addAll(threadIds);
            // TargetInfo is completed, target with bit 1 and id with bit 2, and built before it is
            // appended as the request's only target.
            MessageBuilder targetInfoBuilder = TargetInfo.DEFAULT_INSTANCE.createBuilder();
            if (targetInfoBuilder.isBuilt) {
                targetInfoBuilder.copyOnWrite();
                targetInfoBuilder.isBuilt = false;
            }
            TargetInfo targetInfo = (TargetInfo) targetInfoBuilder.instance;
            target.getClass();
            targetInfo.target = target;
            targetInfo.bits |= 1;
            ThreadId threadId = ((IdFactory) threadRequestBuilder.helper).createId(accountName);
            if (targetInfoBuilder.isBuilt) {
                targetInfoBuilder.copyOnWrite();
                targetInfoBuilder.isBuilt = false;
            }
            TargetInfo targetInfo2 = (TargetInfo) targetInfoBuilder.instance;
            threadId.getClass();
            targetInfo2.threadId = threadId;
            targetInfo2.bits |= 2;
            TargetInfo builtTargetInfo = (TargetInfo) targetInfoBuilder.build();
            if (requestBuilder.isBuilt) {
                requestBuilder.copyOnWrite();
                requestBuilder.isBuilt = false;
            }
            ThreadIdsRequest threadIdsRequest2 = (ThreadIdsRequest) requestBuilder.instance;
            builtTargetInfo.getClass();
            ProtoList<TargetInfo> targets = threadIdsRequest2.targets;
            if (!targets.isModifiable()) {
                threadIdsRequest2.targets = ProtoLiteBase.mutableCopy(targets);
            }
            threadIdsRequest2.targets.add(builtTargetInfo);
            if (requestBuilder.isBuilt) {
                requestBuilder.copyOnWrite();
                requestBuilder.isBuilt = false;
            }
            ThreadIdsRequest threadIdsRequest3 = (ThreadIdsRequest) requestBuilder.instance;
            requestOptions.getClass();
            threadIdsRequest3.options = requestOptions;
            // Request bits end as 1|2 = 3; the id and target lists add none.
            threadIdsRequest3.bits |= 2;
            ThreadIdsRequest build = (ThreadIdsRequest) requestBuilder.build();
            ServerReply response = this.rpcStub.sendThreadIds(accountName, build);
            // Failures are logged under code 19.
            logMetrics(accountName, response, 19);
            return RpcResult.of(build, response);
        } catch (TargetCreationException e) {
            RpcResultBuilder resultBuilder = RpcResult.builder();
            resultBuilder.error = e;
            resultBuilder.setRetryable(true);
            return resultBuilder.build();
        }
    }

    /**
     * Adds the ids first, then appends a single target from analyticsProvider's first slot. If
     * createTarget throws, nothing is sent and a retryable error result is returned.
     */
    @Override
    public final RpcResult<ListThreadStatesRequest, ListThreadStatesResponse> listThreadStates(String accountName, List<String> threadIds, RequestOptions requestOptions) {
        try {
            AssistantHost analyticsProvider = this.analyticsProvider;
            MessageBuilder requestBuilder = ListThreadStatesRequest.DEFAULT_INSTANCE.createBuilder();
            // clientId comes from analyticsProvider's second slot, cast to ChimeConfig.
            String clientId = ((ChimeConfig) analyticsProvider.second).clientId;
            if (requestBuilder.isBuilt) {
                requestBuilder.copyOnWrite();
                requestBuilder.isBuilt = false;
            }
            ListThreadStatesRequest listThreadStatesRequest = (ListThreadStatesRequest) requestBuilder.instance;
            clientId.getClass();
            listThreadStatesRequest.bits |= 1;
            listThreadStatesRequest.clientId = clientId;
            ProtoList<String> requestThreadIds = listThreadStatesRequest.threadIds;
            if (!requestThreadIds.isModifiable()) {
                listThreadStatesRequest.threadIds = ProtoLiteBase.mutableCopy(requestThreadIds);
            }
            listThreadStatesRequest.threadIds.addAll(threadIds);
            AnalyticsTarget target = ((TargetFactory) analyticsProvider.first).createTarget();
            if (requestBuilder.isBuilt) {
                requestBuilder.copyOnWrite();
                requestBuilder.isBuilt = false;
            }
            ListThreadStatesRequest listThreadStatesRequest2 = (ListThreadStatesRequest) requestBuilder.instance;
            target.getClass();
            ProtoList<AnalyticsTarget> targets = listThreadStatesRequest2.targets;
            if (!targets.isModifiable()) {
                listThreadStatesRequest2.targets = ProtoLiteBase.mutableCopy(targets);
            }
            listThreadStatesRequest2.targets.add(target);
            if (requestBuilder.isBuilt) {
                requestBuilder.copyOnWrite();
                requestBuilder.isBuilt = false;
            }
            ListThreadStatesRequest listThreadStatesRequest3 = (ListThreadStatesRequest) requestBuilder.instance;
            requestOptions.getClass();
            listThreadStatesRequest3.options = requestOptions;
            // Request bits end as 1|2 = 3.
            listThreadStatesRequest3.bits |= 2;
            ListThreadStatesRequest build = (ListThreadStatesRequest) requestBuilder.build();
            ServerReply listThreadStates = this.rpcStub.listThreadStates(accountName, build);
            // Failures are logged under code 20.
            logMetrics(accountName, listThreadStates, 20);
            return RpcResult.of(build, listThreadStates);
        } catch (TargetCreationException e) {
            RpcResultBuilder resultBuilder = RpcResult.builder();
            resultBuilder.error = e;
            resultBuilder.setRetryable(true);
            return resultBuilder.build();
        }
    }

    /**
     * Sends every preference entry as a subscription and, only when attachTarget is true, this
     * client's target; with attachTarget false, createTarget is never called.
     */
    @Override
    public final RpcResult<SyncSubscriptionsRequest, SyncSubscriptionsResponse> syncSubscriptions(String accountName, SetPreferencesRequest preferences, boolean attachTarget, RequestOptions requestOptions) {
        try {
            AssistantHost subscriptionStateProvider = this.subscriptionStateProvider;
            MessageBuilder requestBuilder = SyncSubscriptionsRequest.DEFAULT_INSTANCE.createBuilder();
            String clientId = ((ChimeConfig) subscriptionStateProvider.second).clientId;
            if (requestBuilder.isBuilt) {
                requestBuilder.copyOnWrite();
                requestBuilder.isBuilt = false;
            }
            SyncSubscriptionsRequest syncSubscriptionsRequest = (SyncSubscriptionsRequest) requestBuilder.instance;
            clientId.getClass();
            // options are written right after clientId, before any subscription, giving bits
            // 1|0x10 = 0x11; attachTarget adds 4 for 0x15.
            int bits = syncSubscriptionsRequest.bits |= 1;
            syncSubscriptionsRequest.clientId = clientId;
            requestOptions.getClass();
            syncSubscriptionsRequest.options = requestOptions;
            syncSubscriptionsRequest.bits = bits | 0x10;
            // preferenceEntries is cast to List<PreferenceEntry> without a check, so an element of
            // another type throws ClassCastException inside the loop.
            for (PreferenceEntry preferenceEntry : (List<PreferenceEntry>) preferences.preferenceEntries) {
                // Each entry is converted with toProto() and appended in iteration order.
                PreferenceEntryProto subscription = preferenceEntry.toProto();
                if (requestBuilder.isBuilt) {
                    requestBuilder.copyOnWrite();
                    requestBuilder.isBuilt = false;
                }
                SyncSubscriptionsRequest syncSubscriptionsRequest2 = (SyncSubscriptionsRequest) requestBuilder.instance;
                subscription.getClass();
                ProtoList<PreferenceEntryProto> subscriptions = syncSubscriptionsRequest2.subscriptions;
                if (!subscriptions.isModifiable()) {
                    syncSubscriptionsRequest2.subscriptions = ProtoLiteBase.mutableCopy(subscriptions);
                }
                syncSubscriptionsRequest2.subscriptions.add(subscription);
            }
            if (attachTarget) {
                AnalyticsTarget target = ((TargetFactory) subscriptionStateProvider.first).createTarget();
                if (requestBuilder.isBuilt) {
                    requestBuilder.copyOnWrite();
                    requestBuilder.isBuilt = false;
                }
                SyncSubscriptionsRequest syncSubscriptionsRequest3 = (SyncSubscriptionsRequest) requestBuilder.instance;
                target.getClass();
                syncSubscriptionsRequest3.target = target;
                syncSubscriptionsRequest3.bits |= 4;
            }
            SyncSubscriptionsRequest build = (SyncSubscriptionsRequest) requestBuilder.build();
            ServerReply syncSubscriptions = this.rpcStub.syncSubscriptions(accountName, build);
            // Failures are logged under code 22.
            logMetrics(accountName, syncSubscriptions, 22);
            return RpcResult.of(build, syncSubscriptions);
        } catch (TargetCreationException e) {
            RpcResultBuilder resultBuilder = RpcResult.builder();
            resultBuilder.error = e;
            resultBuilder.setRetryable(true);
            return resultBuilder.build();
        }
    }

    /**
     * Sends an account registration unless its reason is disabled; the whole request is built by
     * taskExecutor, and a TargetCreationException from it gives a retryable result.
     */
    @Override
    public final RpcResult<RegisterAccountRequest, RegisterAccountResponse> registerAccount(String accountName, RegistrationReason reason, RequestOptions requestOptions) {
        // Reasons switched off by flag are rejected without a call
        RegistrationReasonList disabledReasons = RegistrationReasonFlags.INSTANCE.get().disabledRegistrationReasons();
        if (new EnumListAdapter<>(disabledReasons.values, RegistrationReasonList.CONVERTER).contains(reason)) {
            RpcResultBuilder resultBuilder = RpcResult.builder();
            resultBuilder.error = new ReasonDisabledException(reason);
            resultBuilder.setRetryable(false);
            return resultBuilder.build();
        }
        try {
            // The only method that hands request building to a collaborator; the returned request
            // is both sent and stored in the result.
            RegisterAccountRequest request = this.taskExecutor.createRegisterAccountRequest(accountName, reason, requestOptions);
            ServerReply registerAccount = this.rpcStub.registerAccount(accountName, request);
            // Failures are logged under code 15.
            logMetrics(accountName, registerAccount, 15);
            return RpcResult.of(request, registerAccount);
        } catch (TargetCreationException e) {
            RpcResultBuilder resultBuilder = RpcResult.builder();
            resultBuilder.error = e;
            resultBuilder.setRetryable(true);
            return resultBuilder.build();
        }
    }

    /**
     * Sends one state message per SubscriptionState, in list order; an empty list sends a request
     * holding only clientId.
     */
    @Override
    public final RpcResult<SubmitEventsRequest, SubmitEventsResponse> submitEvents(String accountName, List<SubscriptionState> list) {
        try {
            // Keeps the catch clause below valid
            if (false) {
                throw (TargetCreationException) null;
            }
            ClientIdHolder clientIdHolder = this.clientIdHolder;
            MessageBuilder requestBuilder = SubmitEventsRequest.DEFAULT_INSTANCE.createBuilder();
            // clientId comes from clientIdHolder.config, cast to ChimeConfig, rather than from a
            // builder's registry.
            String clientId = ((ChimeConfig) clientIdHolder.config).clientId;
            if (requestBuilder.isBuilt) {
                requestBuilder.copyOnWrite();
                requestBuilder.isBuilt = false;
            }
            SubmitEventsRequest submitEventsRequest = (SubmitEventsRequest) requestBuilder.instance;
            clientId.getClass();
            submitEventsRequest.bits |= 1;
            submitEventsRequest.clientId = clientId;
            for (SubscriptionState subscriptionState : list) {
                // Each state is converted with toProto() before being appended.
                SubscriptionStateMessage stateMessage = subscriptionState.toProto();
                if (requestBuilder.isBuilt) {
                    requestBuilder.copyOnWrite();
                    requestBuilder.isBuilt = false;
                }
                SubmitEventsRequest submitEventsRequest2 = (SubmitEventsRequest) requestBuilder.instance;
                stateMessage.getClass();
                ProtoList<SubscriptionStateMessage> states = submitEventsRequest2.states;
                if (!states.isModifiable()) {
                    submitEventsRequest2.states = ProtoLiteBase.mutableCopy(states);
                }
                submitEventsRequest2.states.add(stateMessage);
            }
            SubmitEventsRequest build = (SubmitEventsRequest) requestBuilder.build();
            ServerReply submitEvents = this.rpcStub.submitEvents(accountName, build);
            // Failures are logged under code 21.
            logMetrics(accountName, submitEvents, 21);
            return RpcResult.of(build, submitEvents);
        } catch (TargetCreationException e) {
            RpcResultBuilder resultBuilder = RpcResult.builder();
            resultBuilder.error = e;
            resultBuilder.setRetryable(true);
            return resultBuilder.build();
        }
    }

    /**
     * Reports an event with no account: the request holds eventId with bit 1 and options with bit
     * 2, and nothing is returned, so a failure shows only through logMetrics.
     */
    @Override
    public final void reportEvent(String eventId, MediaOptions options) {
        MessageBuilder requestBuilder = ReportEventRequest.DEFAULT_INSTANCE.createBuilder();
        if (requestBuilder.isBuilt) {
            requestBuilder.copyOnWrite();
            requestBuilder.isBuilt = false;
        }
        ReportEventRequest reportEventRequest = (ReportEventRequest) requestBuilder.instance;
        // A null eventId or options throws NullPointerException here, before rpcStub is called.
        eventId.getClass();
        int bits = reportEventRequest.bits |= 1;
        reportEventRequest.eventId = eventId;
        options.getClass();
        reportEventRequest.options = options;
        reportEventRequest.bits = bits | 2;
        ReportEventRequest build = (ReportEventRequest) requestBuilder.build();
        ServerReply reportEvent = this.rpcStub.reportEvent(build);
        // Logged under code 18 with a null account name.
        logMetrics(null, reportEvent, 18);
        RpcResult.of(build, reportEvent);
    }

    /**
     * Only a response with a non-null error creates and dispatches an event; a success logs
     * nothing. createEvent must return a LogEventImpl or the cast throws ClassCastException.
     * errorType is the simple class name, so java.io.IOException is recorded as IOException.
     */
    private final void logMetrics(String accountName, ServerReply<?> result, int rpcRequestType) {
        if (result.error != null) {
            // createEvent receives the per-RPC code passed in, e.g. 13 from fetchThreads or 18
            // from reportEvent.
            LogEvent event = this.retryExecutor.createEvent(rpcRequestType);
            LogEventImpl eventImpl = (LogEventImpl) event;
            // Null when the call comes from reportEvent.
            eventImpl.accountName = accountName;
            Throwable error = result.error;
            if (error != null) {
                eventImpl.errorType = error.getClass().getSimpleName();
            }
            // dispatch() runs only after the account name and error type are set on the event.
            event.dispatch();
        }
    }
}
