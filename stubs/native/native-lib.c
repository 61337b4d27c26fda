/*
 * Stand-in for native-lib: not the library. The privacy page URL comes from the environment
 * variable PRIVACY_POLICY_URL; without it the method returns null.
 */
#include <jni.h>
#include <stdlib.h>

JNIEXPORT jstring JNICALL
Java_com_zallevex_photo_glitchphoto_effect_video_editor_SplashActivity_stringVarietyJNIPrivacy(JNIEnv *env, jclass cls) {
    const char *url = getenv("PRIVACY_POLICY_URL");
    return url == NULL ? NULL : (*env)->NewStringUTF(env, url);
}
