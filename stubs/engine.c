/* Stand-in for the game engine's native library: answers getNativesCount (NATIVES_COUNT, 2 when unset)
 * and reports every call with its arguments through android.util.Log, tag "engine". */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>

static void report(JNIEnv *env, const char *format, ...) {
    char message[64];
    va_list args;
    va_start(args, format);
    vsnprintf(message, sizeof message, format, args);
    va_end(args);
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "engine"), (*env)->NewStringUTF(env, message));
}

#define ADS(name) JNICALL Java_com_evratro_odyssey_ads_##name(JNIEnv *env, jobject self
#define BOOL(b) ((b) ? "true" : "false")

JNIEXPORT jint ADS(Native_getNativesCount)) {
    const char *count = getenv("NATIVES_COUNT");
    int n = count ? atoi(count) : 2;
    report(env, "getNativesCount %d", n);
    return n;
}

JNIEXPORT void ADS(BannerBase_onBannerShown), jint height, jboolean success) { report(env, "onBannerShown %d %s", height, BOOL(success)); }
JNIEXPORT void ADS(BannerBase_onBannerHidden), jboolean success) { report(env, "onBannerHidden %s", BOOL(success)); }
JNIEXPORT void ADS(Rewarded_onRewardedAdShowed)) { report(env, "onRewardedAdShowed"); }
JNIEXPORT void ADS(Rewarded_onRewardedAdDismissed)) { report(env, "onRewardedAdDismissed"); }
JNIEXPORT void ADS(Rewarded_onRewardedAdGranted)) { report(env, "onRewardedAdGranted"); }
