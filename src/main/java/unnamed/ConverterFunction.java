/*
 * Bundles many unrelated single-argument conversions into one Function type: each shared instance
 * stores an integer kind, and apply switches on it to pick the branch that casts, unwraps or
 * builds its input. The branches cover building a notification channel from a ThreadMember,
 * parsing protobuf bytes, turning owner lists into a map keyed by email, reading config flags,
 * unwrapping pairs and optionals, and filtering snapshots. Apart from kind, which is fixed at
 * construction, instances hold no fields. One branch, kind 14, chains another constant,
 * extractName, onto a lookup query.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioAttributes;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ConverterFunction implements Function {
    /**
     * Only the number passed here chooses the branch that runs. For example, 20 has no case of its
     * own and reaches the String-parsing default, and 19 maps a Snapshot's entries.
     */
    public final static ConverterFunction castNotification = new ConverterFunction(20);
    public final static ConverterFunction buildChannel = new ConverterFunction(19);
    public final static ConverterFunction unwrapBytes = new ConverterFunction(18);
    public final static ConverterFunction parseOwners = new ConverterFunction(17);
    public final static ConverterFunction extractName = new ConverterFunction(16);
    public final static ConverterFunction checkGrpcSupport = new ConverterFunction(15);
    public final static ConverterFunction finishBuilder = new ConverterFunction(14);
    public final static ConverterFunction getMessageValue = new ConverterFunction(13);
    public final static ConverterFunction getIdSource = new ConverterFunction(12);
    public final static ConverterFunction unwrapMessage = new ConverterFunction(11);
    public final static ConverterFunction listOwnersRaw = new ConverterFunction(8);
    public final static ConverterFunction fromString = new ConverterFunction(7);
    public final static ConverterFunction nullableMapping = new ConverterFunction(5);
    public final static ConverterFunction mapDispatcherA = new ConverterFunction(4);
    public final static ConverterFunction mapDispatcherB = new ConverterFunction(3);
    public final static ConverterFunction mapPushMessage = new ConverterFunction(2);
    public final static ConverterFunction identity = new ConverterFunction(0);
    /**
     * Selects the branch in apply.
     */
    private final int kind;

    @Override
    public final Object apply(Object object) {
        switch (kind) {
            case 0 -> {
                return (Format) object;
            }
            case 1 -> {
                return (Format) object;
            }
            case 2 -> {
                ThreadMember member = (ThreadMember) object;
                String channelId = member.id;
                String channelName = member.name;
                // The int from Importance.forKind is shifted down by one for the switch, and 0 is
                // first raised to 1. So 0 and 1 both land in case 0, log a warning and use
                // IMPORTANCE_UNSPECIFIED. For example, 5 gives case 4, IMPORTANCE_LOW, while 2
                // gives case 1, which has no arm and also ends unspecified.
                int importanceKind = Importance.forKind(member.importance);
                if (importanceKind == 0) {
                    importanceKind = 1;
                }

                int importance;
                switch (importanceKind - 1) {
                    case 0 -> {
                        Log.w("flutter.pushmessaging", "UNKNOWN importance specified.");
                        importance = NotificationManager.IMPORTANCE_UNSPECIFIED;
                    }
                    case 2 -> importance = NotificationManager.IMPORTANCE_NONE;
                    case 3 -> importance = NotificationManager.IMPORTANCE_MIN;
                    case 4 -> importance = NotificationManager.IMPORTANCE_LOW;
                    case 5 -> importance = NotificationManager.IMPORTANCE_DEFAULT;
                    case 6 -> importance = NotificationManager.IMPORTANCE_HIGH;
                    default -> importance = NotificationManager.IMPORTANCE_UNSPECIFIED;
                }

                NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
                // presenceBits records which optional fields were set: bit 4 gates the description
                // and bit 16 the sound URI, so unset fields keep the channel's defaults.
                if ((member.presenceBits & 4) != 0) {
                    channel.setDescription(member.description);
                }
                if ((member.presenceBits & 16) != 0) {
                    AudioAttributes attrs = new AudioAttributes.Builder().setUsage(5).build();
                    Uri uri = Uri.parse(member.sound);
                    channel.setSound(uri, attrs);
                }
                return channel;
            }
            case 3 -> {
                return ResultHelper.fromChannel((NotificationChannel) object);
            }
            case 4 -> {
                // Parses the bytes as a MediaItemType message with an empty extension registry; a
                // malformed payload surfaces as an unchecked IllegalArgumentException wrapping the
                // protobuf exception.
                byte[] payloadBytes = (byte[]) object;

                try {
                    ExtensionRegistry registry = ExtensionRegistry.getEmptyRegistry();
                    return ProtoLiteBase.parseFrom(
                            MediaItemType.DEFAULT_INSTANCE,
                            payloadBytes,
                            registry
                    );
                } catch (InvalidProtocolBufferException e) {
                    throw new IllegalArgumentException(e);
                }
            }
            case 5 -> {
                return ((ThreadSummary) object).threadId;
            }
            case 6 -> {
                // A null list yields an empty map, and null elements are skipped with a warning
                // rather than failing the whole conversion. Each owner becomes a six-key map of
                // its profile strings, stored under the owner's email rather than its id.
                ResultList<Owner> owners = (ResultList<Owner>) object;
                AxisMapBuilder<String, Map<String, String>> result = AxisMap.builder();
                if (owners != null) {
                    for (Owner owner : owners) {
                        if (owner == null) {
                            Log.w("flutter", "Null owner returned by getOwners");
                        } else {
                            Map<String, String> ownerData = new HashMap<>();
                            ownerData.put("id", owner.id);
                            ownerData.put("displayName", owner.displayName);
                            ownerData.put("givenName", owner.givenName);
                            ownerData.put("familyName", owner.familyName);
                            ownerData.put("email", owner.email);
                            ownerData.put("photoUrl", owner.photoUrl);
                            result.put(owner.email, ownerData);
                        }
                    }
                }
                return result.build();
            }
            case 7 -> {
                return ((Map.Entry<String, ?>) object).getKey();
            }
            case 8 -> {
                AssistantConfig config = (AssistantConfig) object;
                // Returns false for a null config, and also when enabledFlag holds no value; the
                // flag is logged before it is read.
                boolean isGrpcSupported = false;
                if (config != null) {
                    AssistantConfig.logger.newEntry()
                            .withLogSite("com/google/android/libraries/assistant/appintegration/AssistantConfig",
                                    "isGrpcSupported", 94, "AssistantConfig.java")
                            .logFormat("#grpcEligible() - grpcEligible = %s", config.enabledFlag);
                    isGrpcSupported = config.enabledFlag.valueOr(false);
                }
                return isGrpcSupported;
            }
            case 9 -> {
                Optional optional = (Optional) object;
                optional.get();
                return optional;
            }
            case 10 -> {
                return (ResponseMessage) object;
            }
            case 11 -> {
                Response response = (Response) object;
                ResponseMessage responseMessage = response.message;
                // Substitutes the default instance for a missing message, so this branch never
                // returns null.
                return responseMessage == null ? ResponseMessage.DEFAULT_INSTANCE : responseMessage;
            }
            case 12 -> {
                return ((Pair) object).first;
            }
            case 13 -> {
                return ((Pair) object).second;
            }
            case 14 -> {
                // Transforms the lookup's query result with the kind-16 function, which reads
                // value from an Optional, passing DirectExecutor.INSTANCE as the executor.
                return ServiceIntents.transform(((Lookup) object).query(), extractName, DirectExecutor.INSTANCE);
            }
            case 15 -> {
                return ((Lookup) object).result();
            }
            case 16 -> {
                return ((Optional) object).value;
            }
            case 17 -> {
                return ((Pair) object).first;
            }
            case 18 -> {
                return ((Pair) object).second;
            }
            case 19 -> {
                Snapshot snapshot = (Snapshot) object;
                int key = Keys.KEY;
                EntryList entries = snapshot.entries();
                List<Object> mappedEntries = new ArrayList<>();
                for (SnapshotEntry entry : (Iterable<SnapshotEntry>) entries) {
                    // Only entries whose state is not active are mapped through ItemMapper, in
                    // their original order. For example, entries that are active, inactive,
                    // inactive yield a two-element list, and an empty snapshot gives an empty
                    // list.
                    boolean isActive = entry.state.isActive();
                    if (!isActive) {
                        mappedEntries.add(ItemMapper.instance.apply(entry));
                    }
                }
                return ResultList.of(mappedEntries);
            }
            // Reached by 20 and by any kind outside 0 to 19; the argument must be a String.
            default -> {
                return Strings.parse((String) object);
            }
        }
    }

    /**
     * Accepts any int; values with no matching case select the default branch.
     */
    public ConverterFunction(int i) {
        kind = i;
    }
}
