/* Stand-in for the stream SDK's native libaudioPlay (an audio device this machine lacks): plays nothing. */
#include <jni.h>

#define FN(name) Java_com_galririx_cloudgamesdk_view_AudioPaly_##name

JNIEXPORT void JNICALL FN(play)(JNIEnv *env, jobject self, jbyteArray bytes, jint length) {}
JNIEXPORT void JNICALL FN(start)(JNIEnv *env, jobject self) {}
JNIEXPORT void JNICALL FN(stop)(JNIEnv *env, jobject self) {}
