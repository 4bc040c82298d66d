/*
 * Stand-in for the native streaming library (libyetistreaming.so), and for the party-chat
 * (libpartychat.so) and crash-info (libflutter_crash_info.so) libraries, which are built from this
 * same file under those names.
 *
 * It implements every native method the app declares. Each call is printed to standard error with
 * its arguments (byte arrays as their length and the hex of their first bytes, strings as text),
 * so what reaches the native layer can be seen. Nothing is streamed: each method returns a plain
 * value, a handle from a counter where one is asked for, else false, zero, an empty array or null
 * (the audio encoder's start answers true, so that recorded blocks go on to be sent).
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>

#define GAME_VIEW(name) Java_com_google_chrome_cloudcast_client_mobile_android_streaming_GameView_##name
#define SIDE_CHANNEL(name) \
  Java_com_google_chrome_cloudcast_client_mobile_android_streaming_SideChannel_##name
#define AUDIO_JNI(name) \
  Java_com_google_chrome_cloudcast_client_mobile_android_audio_AudioJniInterface_##name
#define WEBRTC_JNI(name) \
  Java_com_google_chrome_cloudcast_client_mobile_android_webrtc_WebRtcRpcJniInterface_##name
#define YETI_APP(name) \
  Java_com_google_android_libraries_chrome_cloudcast_streaming_YetiApplication_##name

/* How many leading bytes of an array are printed. */
#define HEX_BYTES 16

static int64_t next_handle = 0;

/* A new handle: 1, 2, 3 and so on, never 0. */
static jlong new_handle(void) { return (jlong)__atomic_add_fetch(&next_handle, 1, __ATOMIC_SEQ_CST); }

static void print_hex(const jbyte *bytes, jsize length) {
  jsize shown = length < HEX_BYTES ? length : HEX_BYTES;
  fprintf(stderr, "[%d]", (int)length);
  if (shown > 0) {
    fputc(' ', stderr);
  }
  for (jsize i = 0; i < shown; i++) {
    fprintf(stderr, "%02x", (unsigned char)bytes[i]);
  }
  if (shown < length) {
    fputs("...", stderr);
  }
}

/* Prints a byte[] as its length and the hex of its first bytes, starting at offset. */
static void print_bytes_from(JNIEnv *env, jbyteArray array, jint offset) {
  if (array == NULL) {
    fputs("null", stderr);
    return;
  }
  jsize length = (*env)->GetArrayLength(env, array);
  if (offset < 0 || offset > length) {
    fprintf(stderr, "[%d] (offset %d out of range)", (int)length, (int)offset);
    return;
  }
  jbyte head[HEX_BYTES];
  jsize rest = length - offset;
  (*env)->GetByteArrayRegion(env, array, offset, rest < HEX_BYTES ? rest : HEX_BYTES, head);
  print_hex(head, rest);
}

static void print_bytes(JNIEnv *env, jbyteArray array) { print_bytes_from(env, array, 0); }

static void print_string(JNIEnv *env, jstring string) {
  if (string == NULL) {
    fputs("null", stderr);
    return;
  }
  const char *chars = (*env)->GetStringUTFChars(env, string, NULL);
  if (chars == NULL) {
    fputs("(unreadable)", stderr);
    return;
  }
  fprintf(stderr, "\"%s\"", chars);
  (*env)->ReleaseStringUTFChars(env, string, chars);
}

/* Prints an object as its class name. */
static void print_object(JNIEnv *env, jobject object) {
  if (object == NULL) {
    fputs("null", stderr);
    return;
  }
  jclass class_class = (*env)->FindClass(env, "java/lang/Class");
  jmethodID get_name = (*env)->GetMethodID(env, class_class, "getName", "()Ljava/lang/String;");
  jclass object_class = (*env)->GetObjectClass(env, object);
  jstring name = (jstring)(*env)->CallObjectMethod(env, object_class, get_name);
  if ((*env)->ExceptionCheck(env)) {
    (*env)->ExceptionClear(env);
    fputs("(object)", stderr);
    return;
  }
  const char *chars = (*env)->GetStringUTFChars(env, name, NULL);
  fputs(chars, stderr);
  (*env)->ReleaseStringUTFChars(env, name, chars);
}

/*
 * Prints an audio or message packet: a byte[] or a direct ByteBuffer, from offset on, at most
 * size bytes; anything else as its class name.
 */
static void print_packet(JNIEnv *env, jobject packet, jint offset, jint size) {
  if (packet == NULL) {
    fputs("null", stderr);
    return;
  }
  jclass byte_array = (*env)->FindClass(env, "[B");
  if ((*env)->IsInstanceOf(env, packet, byte_array)) {
    jsize length = (*env)->GetArrayLength(env, (jbyteArray)packet);
    if (offset < 0 || size < 0 || offset > length || size > length - offset) {
      fprintf(stderr, "byte[%d] (offset %d, size %d out of range)", (int)length, (int)offset,
              (int)size);
      return;
    }
    jbyte head[HEX_BYTES];
    (*env)->GetByteArrayRegion(env, (jbyteArray)packet, offset, size < HEX_BYTES ? size : HEX_BYTES,
                               head);
    fputs("byte", stderr);
    print_hex(head, size);
    return;
  }
  jbyte *address = (jbyte *)(*env)->GetDirectBufferAddress(env, packet);
  jlong capacity = (*env)->GetDirectBufferCapacity(env, packet);
  if (address != NULL && capacity >= 0) {
    if (offset < 0 || size < 0 || offset > capacity || size > capacity - offset) {
      fprintf(stderr, "ByteBuffer[%lld] (offset %d, size %d out of range)", (long long)capacity,
              (int)offset, (int)size);
      return;
    }
    fputs("ByteBuffer", stderr);
    print_hex(address + offset, size);
    return;
  }
  print_object(env, packet);
}

static const char *bool_text(jboolean value) { return value ? "true" : "false"; }

/* ---- GameView ---- */

JNIEXPORT void JNICALL GAME_VIEW(nativeEnableVideoFrameInfoCallback)(JNIEnv *env, jobject self,
                                                                      jboolean enable) {
  fprintf(stderr, "yetistreaming: GameView.nativeEnableVideoFrameInfoCallback(enable=%s)\n",
          bool_text(enable));
}

JNIEXPORT jlong JNICALL GAME_VIEW(nativeConnectToStream)(JNIEnv *env, jobject self, jstring id,
                                                         jbyteArray gamelet_bytes,
                                                         jstring request_id, jstring auth_token,
                                                         jboolean low_latency, jint tier) {
  jlong handle = new_handle();
  fputs("yetistreaming: GameView.nativeConnectToStream(id=", stderr);
  print_string(env, id);
  fputs(", gameletBytes=", stderr);
  print_bytes(env, gamelet_bytes);
  fputs(", requestId=", stderr);
  print_string(env, request_id);
  fputs(", authToken=", stderr);
  print_string(env, auth_token);
  fprintf(stderr, ", lowLatency=%s, tier=%d) -> %lld\n", bool_text(low_latency), (int)tier,
          (long long)handle);
  return handle;
}

JNIEXPORT jlong JNICALL GAME_VIEW(nativeConnectToStreamAsController)(JNIEnv *env, jobject self,
                                                                     jint client_id,
                                                                     jbyteArray signal_bytes,
                                                                     jint tier) {
  jlong handle = new_handle();
  fprintf(stderr, "yetistreaming: GameView.nativeConnectToStreamAsController(clientId=%d, signalBytes=",
          (int)client_id);
  print_bytes(env, signal_bytes);
  fprintf(stderr, ", tier=%d) -> %lld\n", (int)tier, (long long)handle);
  return handle;
}

JNIEXPORT void JNICALL GAME_VIEW(nativeCreateClient)(JNIEnv *env, jobject self,
                                                     jobject side_channel) {
  fputs("yetistreaming: GameView.nativeCreateClient(sideChannel=", stderr);
  print_object(env, side_channel);
  fputs(")\n", stderr);
}

JNIEXPORT jboolean JNICALL GAME_VIEW(nativeDeregisterGamepad)(JNIEnv *env, jobject self,
                                                              jint device_id) {
  fprintf(stderr, "yetistreaming: GameView.nativeDeregisterGamepad(deviceId=%d) -> false\n",
          (int)device_id);
  return JNI_FALSE;
}

JNIEXPORT void JNICALL GAME_VIEW(nativeDeregisterKeyboard)(JNIEnv *env, jobject self,
                                                           jint device_id) {
  fprintf(stderr, "yetistreaming: GameView.nativeDeregisterKeyboard(deviceId=%d)\n",
          (int)device_id);
}

JNIEXPORT void JNICALL GAME_VIEW(nativeDeregisterMouse)(JNIEnv *env, jobject self,
                                                        jint device_id) {
  fprintf(stderr, "yetistreaming: GameView.nativeDeregisterMouse(deviceId=%d)\n", (int)device_id);
}

JNIEXPORT void JNICALL GAME_VIEW(nativeDisconnectFromStream)(JNIEnv *env, jobject self) {
  fputs("yetistreaming: GameView.nativeDisconnectFromStream()\n", stderr);
}

JNIEXPORT void JNICALL GAME_VIEW(nativeRegisterKeyboard)(JNIEnv *env, jobject self,
                                                         jint device_id) {
  fprintf(stderr, "yetistreaming: GameView.nativeRegisterKeyboard(deviceId=%d)\n", (int)device_id);
}

JNIEXPORT jboolean JNICALL GAME_VIEW(nativeSendKeyboardEvent)(JNIEnv *env, jobject self,
                                                              jint device_id, jint key_code,
                                                              jboolean is_down,
                                                              jlong timestamp_micros) {
  fprintf(stderr,
          "yetistreaming: GameView.nativeSendKeyboardEvent(deviceId=%d, keyCode=%d, isDown=%s, "
          "timestampMicros=%lld) -> false\n",
          (int)device_id, (int)key_code, bool_text(is_down), (long long)timestamp_micros);
  return JNI_FALSE;
}

JNIEXPORT void JNICALL GAME_VIEW(nativeRegisterMouse)(JNIEnv *env, jobject self, jint device_id,
                                                      jint width, jint height) {
  fprintf(stderr, "yetistreaming: GameView.nativeRegisterMouse(deviceId=%d, width=%d, height=%d)\n",
          (int)device_id, (int)width, (int)height);
}

JNIEXPORT jboolean JNICALL GAME_VIEW(nativeSendBatchedTouchPointerEvent)(JNIEnv *env, jobject self,
                                                                         jbyteArray payload) {
  fputs("yetistreaming: GameView.nativeSendBatchedTouchPointerEvent(payload=", stderr);
  print_bytes(env, payload);
  fputs(") -> false\n", stderr);
  return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL GAME_VIEW(nativeSendPointerMove)(JNIEnv *env, jobject self,
                                                            jfloat client_x, jfloat client_y,
                                                            jlong timestamp_micros) {
  fprintf(stderr,
          "yetistreaming: GameView.nativeSendPointerMove(clientX=%g, clientY=%g, "
          "timestampMicros=%lld) -> false\n",
          (double)client_x, (double)client_y, (long long)timestamp_micros);
  return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL GAME_VIEW(nativeSendTouchPointerCancel)(JNIEnv *env, jobject self,
                                                                   jint pointer_id,
                                                                   jlong timestamp_micros) {
  fprintf(stderr,
          "yetistreaming: GameView.nativeSendTouchPointerCancel(pointerId=%d, "
          "timestampMicros=%lld) -> false\n",
          (int)pointer_id, (long long)timestamp_micros);
  return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL GAME_VIEW(nativeSendMouseButtonDownEvent)(JNIEnv *env, jobject self,
                                                                     jint device_id, jint button,
                                                                     jint count, jfloat client_x,
                                                                     jfloat client_y,
                                                                     jlong timestamp_micros) {
  fprintf(stderr,
          "yetistreaming: GameView.nativeSendMouseButtonDownEvent(deviceId=%d, button=%d, "
          "count=%d, clientX=%g, clientY=%g, timestampMicros=%lld) -> false\n",
          (int)device_id, (int)button, (int)count, (double)client_x, (double)client_y,
          (long long)timestamp_micros);
  return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL GAME_VIEW(nativeSendMouseButtonUpEvent)(JNIEnv *env, jobject self,
                                                                   jint device_id, jint button,
                                                                   jfloat client_x,
                                                                   jfloat client_y,
                                                                   jlong timestamp_micros) {
  fprintf(stderr,
          "yetistreaming: GameView.nativeSendMouseButtonUpEvent(deviceId=%d, button=%d, "
          "clientX=%g, clientY=%g, timestampMicros=%lld) -> false\n",
          (int)device_id, (int)button, (double)client_x, (double)client_y,
          (long long)timestamp_micros);
  return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL GAME_VIEW(nativeRegisterGamepad)(JNIEnv *env, jobject self,
                                                            jint device_id, jint type) {
  fprintf(stderr, "yetistreaming: GameView.nativeRegisterGamepad(deviceId=%d, type=%d) -> false\n",
          (int)device_id, (int)type);
  return JNI_FALSE;
}

JNIEXPORT void JNICALL GAME_VIEW(nativeUpdateAxes)(JNIEnv *env, jobject self, jint device_id,
                                                   jint left_x, jint left_y, jint right_x,
                                                   jint right_y, jint left_t, jint right_t,
                                                   jlong timestamp_micros) {
  fprintf(stderr,
          "yetistreaming: GameView.nativeUpdateAxes(deviceId=%d, leftX=%d, leftY=%d, rightX=%d, "
          "rightY=%d, leftT=%d, rightT=%d, timestampMicros=%lld)\n",
          (int)device_id, (int)left_x, (int)left_y, (int)right_x, (int)right_y, (int)left_t,
          (int)right_t, (long long)timestamp_micros);
}

JNIEXPORT void JNICALL GAME_VIEW(nativeUpdateButtons)(JNIEnv *env, jobject self, jint device_id,
                                                      jint buttons, jlong timestamp_micros) {
  fprintf(stderr,
          "yetistreaming: GameView.nativeUpdateButtons(deviceId=%d, buttons=%d, "
          "timestampMicros=%lld)\n",
          (int)device_id, (int)buttons, (long long)timestamp_micros);
}

JNIEXPORT void JNICALL GAME_VIEW(nativeSendTextInput)(JNIEnv *env, jobject self,
                                                      jbyteArray payload) {
  fputs("yetistreaming: GameView.nativeSendTextInput(payload=", stderr);
  print_bytes(env, payload);
  fputs(")\n", stderr);
}

JNIEXPORT void JNICALL GAME_VIEW(nativeSendFocusChange)(JNIEnv *env, jobject self,
                                                        jboolean has_focus) {
  fprintf(stderr, "yetistreaming: GameView.nativeSendFocusChange(hasFocus=%s)\n",
          bool_text(has_focus));
}

JNIEXPORT jbyteArray JNICALL GAME_VIEW(nativeGameletConnectionRequest)(JNIEnv *env, jobject self,
                                                                       jint platform) {
  fprintf(stderr, "yetistreaming: GameView.nativeGameletConnectionRequest(platform=%d) -> [0]\n",
          (int)platform);
  return (*env)->NewByteArray(env, 0);
}

JNIEXPORT void JNICALL GAME_VIEW(nativeInitializeSession)(JNIEnv *env, jobject self,
                                                          jbyteArray merged_data_bytes) {
  fputs("yetistreaming: GameView.nativeInitializeSession(mergedDataBytes=", stderr);
  print_bytes(env, merged_data_bytes);
  fputs(")\n", stderr);
}

JNIEXPORT jboolean JNICALL GAME_VIEW(nativeRegisterTouch)(JNIEnv *env, jobject self,
                                                          jint pointer_id) {
  fprintf(stderr, "yetistreaming: GameView.nativeRegisterTouch(pointerId=%d) -> false\n",
          (int)pointer_id);
  return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL GAME_VIEW(nativeDeregisterTouch)(JNIEnv *env, jobject self,
                                                            jint pointer_id) {
  fprintf(stderr, "yetistreaming: GameView.nativeDeregisterTouch(pointerId=%d) -> false\n",
          (int)pointer_id);
  return JNI_FALSE;
}

JNIEXPORT jlong JNICALL GAME_VIEW(nativeFrameCallback)(JNIEnv *env, jobject self,
                                                       jlong frame_time_nanos) {
  fprintf(stderr, "yetistreaming: GameView.nativeFrameCallback(frameTimeNanos=%lld) -> 0\n",
          (long long)frame_time_nanos);
  return 0;
}

JNIEXPORT void JNICALL GAME_VIEW(nativeStartRenderers)(JNIEnv *env, jobject self,
                                                       jobject surface) {
  fputs("yetistreaming: GameView.nativeStartRenderers(surface=", stderr);
  print_object(env, surface);
  fputs(")\n", stderr);
}

JNIEXPORT void JNICALL GAME_VIEW(nativeStopRenderers)(JNIEnv *env, jobject self) {
  fputs("yetistreaming: GameView.nativeStopRenderers()\n", stderr);
}

JNIEXPORT void JNICALL GAME_VIEW(nativeDismissClientIdle)(JNIEnv *env, jobject self) {
  fputs("yetistreaming: GameView.nativeDismissClientIdle()\n", stderr);
}

JNIEXPORT void JNICALL GAME_VIEW(nativeSendClientGameMessage)(JNIEnv *env, jobject self,
                                                              jbyteArray payload) {
  fputs("yetistreaming: GameView.nativeSendClientGameMessage(payload=", stderr);
  print_bytes(env, payload);
  fputs(")\n", stderr);
}

JNIEXPORT void JNICALL GAME_VIEW(nativeSendClientRecorderRequest)(JNIEnv *env, jobject self,
                                                                  jbyteArray payload) {
  fputs("yetistreaming: GameView.nativeSendClientRecorderRequest(payload=", stderr);
  print_bytes(env, payload);
  fputs(")\n", stderr);
}

JNIEXPORT void JNICALL GAME_VIEW(nativeSendStreamerMessage)(JNIEnv *env, jobject self,
                                                            jbyteArray payload) {
  fputs("yetistreaming: GameView.nativeSendStreamerMessage(payload=", stderr);
  print_bytes(env, payload);
  fputs(")\n", stderr);
}

JNIEXPORT void JNICALL GAME_VIEW(nativeStreamingClientSendMessage)(JNIEnv *env, jobject self,
                                                                   jbyteArray payload) {
  fputs("yetistreaming: GameView.nativeStreamingClientSendMessage(payload=", stderr);
  print_bytes(env, payload);
  fputs(")\n", stderr);
}

/* ---- SideChannel ---- */

JNIEXPORT jint JNICALL SIDE_CHANNEL(nativeSendSideChannelStreamMessage)(JNIEnv *env, jobject self,
                                                                        jbyte message_id,
                                                                        jbyteArray bytes,
                                                                        jint offset) {
  fprintf(stderr, "yetistreaming: SideChannel.nativeSendSideChannelStreamMessage(messageId=%d, bytes=",
          (int)message_id);
  print_bytes_from(env, bytes, offset);
  fprintf(stderr, ", offset=%d) -> 0\n", (int)offset);
  return 0;
}

JNIEXPORT jboolean JNICALL SIDE_CHANNEL(nativeSendSideChannelDatagram)(JNIEnv *env, jobject self,
                                                                       jbyteArray datagram) {
  fputs("yetistreaming: SideChannel.nativeSendSideChannelDatagram(datagram=", stderr);
  print_bytes(env, datagram);
  fputs(") -> false\n", stderr);
  return JNI_FALSE;
}

JNIEXPORT void JNICALL SIDE_CHANNEL(nativeCloseSideChannel)(JNIEnv *env, jobject self) {
  fputs("yetistreaming: SideChannel.nativeCloseSideChannel()\n", stderr);
}

JNIEXPORT void JNICALL SIDE_CHANNEL(nativeOpenSideChannel)(JNIEnv *env, jobject self) {
  fputs("yetistreaming: SideChannel.nativeOpenSideChannel()\n", stderr);
}

/* ---- AudioJniInterface ---- */

JNIEXPORT jboolean JNICALL AUDIO_JNI(nativeStartControllerAudioSink)(JNIEnv *env, jobject self,
                                                                     jint media_message_id,
                                                                     jstring application_sid) {
  fprintf(stderr,
          "yetistreaming: AudioJniInterface.nativeStartControllerAudioSink(mediaMessageId=%d, "
          "applicationSid=",
          (int)media_message_id);
  print_string(env, application_sid);
  fputs(") -> false\n", stderr);
  return JNI_FALSE;
}

JNIEXPORT void JNICALL AUDIO_JNI(nativeSendAudio)(JNIEnv *env, jobject self, jobject packet,
                                                  jint offset, jint size) {
  fputs("yetistreaming: AudioJniInterface.nativeSendAudio(packet=", stderr);
  print_packet(env, packet, offset, size);
  fprintf(stderr, ", offset=%d, size=%d)\n", (int)offset, (int)size);
}

JNIEXPORT jboolean JNICALL AUDIO_JNI(nativeStartAudioPlayer)(JNIEnv *env, jobject self) {
  fputs("yetistreaming: AudioJniInterface.nativeStartAudioPlayer() -> false\n", stderr);
  return JNI_FALSE;
}

JNIEXPORT void JNICALL AUDIO_JNI(nativeInitializeAudioPlayback)(JNIEnv *env, jobject self,
                                                                jlong delete_listener_address,
                                                                jlong feedback_address) {
  fprintf(stderr,
          "yetistreaming: AudioJniInterface.nativeInitializeAudioPlayback("
          "deleteListerWebRtcControllerAddress=%lld, "
          "deliverFeedbackControlMessageToClientWebRtcControllerAddress=%lld)\n",
          (long long)delete_listener_address, (long long)feedback_address);
}

JNIEXPORT jboolean JNICALL AUDIO_JNI(nativeStartAudioEncoder)(JNIEnv *env, jobject self,
                                                              jint channels,
                                                              jint samples_per_second,
                                                              jint unused_audio_chunk_size) {
  fprintf(stderr,
          "yetistreaming: AudioJniInterface.nativeStartAudioEncoder(channels=%d, "
          "samplesPerSecond=%d, unusedAudioChunkSize=%d) -> true\n",
          (int)channels, (int)samples_per_second, (int)unused_audio_chunk_size);
  /* The encoder "starts": the recorded blocks are then sent and printed. */
  return JNI_TRUE;
}

JNIEXPORT void JNICALL AUDIO_JNI(nativeStopAudioEncoder)(JNIEnv *env, jobject self) {
  fputs("yetistreaming: AudioJniInterface.nativeStopAudioEncoder()\n", stderr);
}

/* ---- WebRtcRpcJniInterface ---- */

JNIEXPORT jlong JNICALL WEBRTC_JNI(nativeCreateWebRtcRpcDelegate)(JNIEnv *env, jobject self,
                                                                  jobject object,
                                                                  jboolean is_cpu) {
  jlong handle = new_handle();
  fputs("yetistreaming: WebRtcRpcJniInterface.nativeCreateWebRtcRpcDelegate(object=", stderr);
  print_object(env, object);
  fprintf(stderr, ", isCPU=%s) -> %lld\n", bool_text(is_cpu), (long long)handle);
  return handle;
}

JNIEXPORT void JNICALL WEBRTC_JNI(nativeSendAudio)(JNIEnv *env, jobject self, jlong addr,
                                                   jstring song_name, jbyte volume,
                                                   jlong callback_addr, jbyteArray payload) {
  fprintf(stderr, "yetistreaming: WebRtcRpcJniInterface.nativeSendAudio(addr=%lld, songName=",
          (long long)addr);
  print_string(env, song_name);
  fprintf(stderr, ", volume=%d, callbackAddr=%lld, payload=", (int)volume,
          (long long)callback_addr);
  print_bytes(env, payload);
  fputs(")\n", stderr);
}

JNIEXPORT void JNICALL WEBRTC_JNI(nativeOnMessageFromUi)(JNIEnv *env, jobject self,
                                                         jlong designation_addr, jobject message,
                                                         jint offset, jint size) {
  fprintf(stderr,
          "yetistreaming: WebRtcRpcJniInterface.nativeOnMessageFromUi("
          "clientDrivenClientSdkDesignationAddr=%lld, message=",
          (long long)designation_addr);
  print_packet(env, message, offset, size);
  fprintf(stderr, ", offset=%d, size=%d)\n", (int)offset, (int)size);
}

/* ---- YetiApplication ---- */

JNIEXPORT void JNICALL YETI_APP(nativeSetUp)(JNIEnv *env, jobject self) {
  fputs("yetistreaming: YetiApplication.nativeSetUp()\n", stderr);
}

JNIEXPORT jint JNICALL YETI_APP(nativeGetAudioFrame)(JNIEnv *env, jobject self, jlong handle,
                                                     jbyteArray buffer) {
  fprintf(stderr, "yetistreaming: YetiApplication.nativeGetAudioFrame(handle=%lld, buffer=",
          (long long)handle);
  print_bytes(env, buffer);
  fputs(") -> 0\n", stderr);
  return 0;
}

/* ---- NativeOnCompleteListener ---- */

JNIEXPORT void JNICALL Java_com_google_android_gms_tasks_NativeOnCompleteListener_nativeOnComplete(
    JNIEnv *env, jobject self, jlong handle, jobject result, jboolean successful,
    jboolean canceled, jstring message) {
  fprintf(stderr, "yetistreaming: NativeOnCompleteListener.nativeOnComplete(handle=%lld, result=",
          (long long)handle);
  print_object(env, result);
  fprintf(stderr, ", successful=%s, canceled=%s, message=", bool_text(successful),
          bool_text(canceled));
  print_string(env, message);
  fputs(")\n", stderr);
}

/* ---- PartyChatConnectionService (library "partychat") ---- */

JNIEXPORT void JNICALL
Java_com_google_chrome_cloudcast_client_mobile_android_partychat_PartyChatConnectionService_nativeInstall(
    JNIEnv *env, jclass clazz, jobject context) {
  fputs("partychat: PartyChatConnectionService.nativeInstall(context=", stderr);
  print_object(env, context);
  fputs(")\n", stderr);
}

#define PARTY_AUDIO(name) \
  Java_com_google_chrome_cloudcast_client_mobile_android_partychat_PartyChatAudioModule_##name

JNIEXPORT jlong JNICALL PARTY_AUDIO(nativeYetiAudioInterfacePtr)(JNIEnv *env, jobject self) {
  jlong handle = new_handle();
  fprintf(stderr, "partychat: PartyChatAudioModule.nativeYetiAudioInterfacePtr() -> %lld\n", (long long)handle);
  return handle;
}

JNIEXPORT void JNICALL PARTY_AUDIO(nativeStartRecording)(JNIEnv *env, jobject self, jint channels) {
  fprintf(stderr, "partychat: PartyChatAudioModule.nativeStartRecording(channels=%d)\n", (int)channels);
}

JNIEXPORT void JNICALL PARTY_AUDIO(nativeStopRecording)(JNIEnv *env, jobject self) {
  fputs("partychat: PartyChatAudioModule.nativeStopRecording()\n", stderr);
}

JNIEXPORT void JNICALL PARTY_AUDIO(nativeDeliver10MsRecordedAudio)(JNIEnv *env, jobject self, jobject buffer,
                                                                  jint offset, jint number_of_samples) {
  fputs("partychat: PartyChatAudioModule.nativeDeliver10MsRecordedAudio(buffer=", stderr);
  print_object(env, buffer);
  fprintf(stderr, ", offset=%d, numberOfSamples=%d)\n", (int)offset, (int)number_of_samples);
}

/* ---- CrashInfoListener (library "flutter_crash_info") ---- */

JNIEXPORT jstring JNICALL Java_com_google_android_flutter_plugins_crash_CrashInfoListener_getModuleInfo(
    JNIEnv *env, jclass clazz) {
  fputs("flutter_crash_info: CrashInfoListener.getModuleInfo() -> null\n", stderr);
  return NULL;
}
