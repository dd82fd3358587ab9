/* Stand-in for the game engine: logs each call through android.util.Log, tag "engine";
 * getNativesCount answers NATIVES_COUNT (2 when unset). */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

static void report(JNIEnv *env, const char *format, int a, int b) {
    char message[48];
    snprintf(message, sizeof message, format, a, b);
    jclass log = (*env)->FindClass(env, "android/util/Log");
    (*env)->CallStaticIntMethod(env, log, (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I"),
                                (*env)->NewStringUTF(env, "engine"), (*env)->NewStringUTF(env, message));
}

#define ADS(type, name) JNICALL Java_com_evratro_odyssey_ads_##type##_##name(JNIEnv *env, jobject self

JNIEXPORT jint ADS(Native, getNativesCount)) {
    int n = getenv("NATIVES_COUNT") ? atoi(getenv("NATIVES_COUNT")) : 2;
    report(env, "getNativesCount %d", n, 0);
    return n;
}

JNIEXPORT void ADS(BannerBase, onBannerShown), jint height, jboolean shown) { report(env, "onBannerShown %d %d", height, shown); }
JNIEXPORT void ADS(BannerBase, onBannerHidden), jboolean hidden) { report(env, "onBannerHidden %d", hidden, 0); }
JNIEXPORT void ADS(Rewarded, onRewardedAdShowed)) { report(env, "onRewardedAdShowed", 0, 0); }
JNIEXPORT void ADS(Rewarded, onRewardedAdDismissed)) { report(env, "onRewardedAdDismissed", 0, 0); }
JNIEXPORT void ADS(Rewarded, onRewardedAdGranted)) { report(env, "onRewardedAdGranted", 0, 0); }
