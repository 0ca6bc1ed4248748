/* Stand-in for the stream SDK's native libsrt-jni (a device link this machine lacks): every connect fails after a wait. */
#include <jni.h>
#include <unistd.h>

#define FN(name) Java_com_galririx_cloudgamesdk_view_SrtJni_##name

JNIEXPORT jint JNICALL FN(srtStartup)(JNIEnv *env, jclass cls) { return 0; }
JNIEXPORT jint JNICALL FN(srtCleanup)(JNIEnv *env, jclass cls) { return 0; }

/* Waits as a connect to an unreachable peer would (the call's timeout, ms), then fails. */
JNIEXPORT jint JNICALL FN(srtOpen)(JNIEnv *env, jobject self, jstring domain, jint port, jint peerLatency, jint rcvBuf,
                                   jint recvTimeout) {
    usleep(recvTimeout * 1000);
    return -1;
}

JNIEXPORT jint JNICALL FN(srtClose)(JNIEnv *env, jobject self) { return 0; }
JNIEXPORT jint JNICALL FN(srtBstats)(JNIEnv *env, jobject self, jintArray stats, jfloatArray fstats) { return -1; }
JNIEXPORT jint JNICALL FN(srtSend)(JNIEnv *env, jobject self, jbyteArray buffer, jint len) { return -1; }
JNIEXPORT jint JNICALL FN(srtRecv)(JNIEnv *env, jobject self, jbyteArray buffer, jint len, jint timeout) { return -1; }
JNIEXPORT jint JNICALL FN(srtRecvEpoll)(JNIEnv *env, jobject self, jbyteArray buffer, jint len, jint timeout, jint errorMsec) {
    return -1;
}
JNIEXPORT jint JNICALL FN(srtLiveRecv)(JNIEnv *env, jobject self, jbyteArray buffer, jint len, jint timeout) { return -1; }
JNIEXPORT jint JNICALL FN(srtLiveRecvEpoll)(JNIEnv *env, jobject self, jbyteArray buffer, jint len, jint timeout,
                                            jint errorMsec) {
    return -1;
}
JNIEXPORT jint JNICALL FN(srtLiveRecvFrame)(JNIEnv *env, jobject self, jbyteArray buffer, jint len, jintArray frameLen) {
    return -1;
}
JNIEXPORT jint JNICALL FN(srtRecvFrame)(JNIEnv *env, jobject self, jbyteArray buffer, jint len, jintArray frameLen) {
    return -1;
}
