/*
 * Stand-in for the stream SDK's native libsrt-jni (an SRT link, which this machine lacks): a TCP socket on this machine
 * carries the link's messages for real. Each srtSend is one message on the wire (a 4-byte big-endian length, then its
 * bytes); a receive reads the current message, or as much of it as fits, and leaves the rest for the next one.
 * The SDK passes (buffer, offset, length) to srtRecv/srtLiveRecv and (buffer, offset, length, timeout ms) to the Epoll
 * forms; srtOpen's last argument is the receive timeout (ms).
 * Results, as the SDK reads them: srtOpen 0 once connected, -1 when nothing accepts before the timeout; a receive the
 * byte count, -1 when nothing came within the timeout or the link was closed here, 0 when the peer closed it. A frame
 * receive (srtRecvFrame/srtLiveRecvFrame) reads every answer other than 0 as a frame, so it waits until a whole message
 * comes, and answers 0 once the link is closed, here or by the peer.
 */
#include <jni.h>
#include <errno.h>
#include <netdb.h>
#include <netinet/in.h>
#include <netinet/tcp.h>
#include <poll.h>
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/socket.h>
#include <sys/time.h>
#include <unistd.h>

#define FN(name) Java_com_galririx_cloudgamesdk_view_SrtJni_##name
#define LINKS 1024

/* A link: its socket, the unread bytes of the current message, the receive timeout, what was counted.
 * A closed link keeps its socket until no call uses it, so a waiting receive never reads a reused descriptor. */
typedef struct {
    int fd, remain, timeout, busy, closed;
    long sent, received, bytesSent, bytesReceived;
} link_t;

static link_t links[LINKS];
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

static long now_ms(void) {
    struct timeval tv;
    gettimeofday(&tv, NULL);
    return tv.tv_sec * 1000L + tv.tv_usec / 1000;
}

static jfieldID socket_field(JNIEnv *env, jobject self) {
    return (*env)->GetFieldID(env, (*env)->GetObjectClass(env, self), "socket", "I");
}

/* The object's open link, marked in use, or NULL. */
static link_t *take(JNIEnv *env, jobject self) {
    jfieldID field = socket_field(env, self);
    link_t *l = NULL;
    pthread_mutex_lock(&lock);
    int id = (*env)->GetIntField(env, self, field);
    if (id > 0 && id <= LINKS && !links[id - 1].closed) {
        l = &links[id - 1];
        l->busy++;
    }
    pthread_mutex_unlock(&lock);
    return l;
}

static void give(link_t *l) {
    pthread_mutex_lock(&lock);
    if (--l->busy == 0 && l->closed && l->fd >= 0) {
        close(l->fd);
        l->fd = -1;
    }
    pthread_mutex_unlock(&lock);
}

/* Waits up to timeout ms (forever below 0) for bytes: 1 readable, 0 timed out, -1 closed here. */
static int wait_readable(link_t *l, int timeout) {
    long deadline = now_ms() + timeout;
    for (;;) {
        if (l->closed) return -1;
        int slice = timeout < 0 ? 200 : (int) (deadline - now_ms());
        if (timeout >= 0 && slice <= 0) return 0;
        struct pollfd p = {l->fd, POLLIN, 0};
        int r = poll(&p, 1, slice > 200 ? 200 : slice);
        if (l->closed) return -1;
        if (r > 0) return 1;
        if (r < 0 && errno != EINTR) return -1;
    }
}

/* Reads exactly n bytes: n, 0 when the peer closed, -1 when closed here. */
static int read_all(link_t *l, uint8_t *buf, int n) {
    int got = 0;
    while (got < n) {
        if (wait_readable(l, -1) < 0) return -1;
        ssize_t r = recv(l->fd, buf + got, n - got, 0);
        if (r == 0) return 0;
        if (r < 0) {
            if (errno == EINTR || errno == EAGAIN) continue;
            return l->closed ? -1 : 0;
        }
        got += r;
    }
    return n;
}

/* Receives into buf[0..len) from the current message, or the next one to come within timeout ms (forever below 0).
 * whole: the entire message, the part that does not fit dropped. Returns the count, or 0 / -1 as read_all, or -1 on
 * timeout. */
static int receive(link_t *l, uint8_t *buf, int len, int timeout, int whole) {
    if (l->remain == 0) {
        int ready = wait_readable(l, timeout);
        if (ready <= 0) return -1;
        uint8_t head[4];
        int r = read_all(l, head, 4);
        if (r <= 0) return r;
        l->remain = (head[0] << 24) | (head[1] << 16) | (head[2] << 8) | head[3];
        l->received++;
    }
    int n = l->remain < len ? l->remain : len;
    int r = read_all(l, buf, n);
    if (r <= 0) return r;
    l->remain -= n;
    l->bytesReceived += n;
    uint8_t rest[4096];
    while (whole && l->remain > 0) {
        int k = l->remain < (int) sizeof rest ? l->remain : (int) sizeof rest;
        if ((r = read_all(l, rest, k)) <= 0) return r;
        l->remain -= k;
    }
    return n;
}

static jint recv_into(JNIEnv *env, jobject self, jbyteArray buffer, jint offset, jint len, jint timeout, int whole) {
    link_t *l = take(env, self);
    if (l == NULL) return whole ? 0 : -1;
    jsize size = (*env)->GetArrayLength(env, buffer);
    if (offset < 0 || len < 0 || offset > size) len = 0;
    if (len > size - offset) len = size - offset;
    uint8_t *tmp = malloc(len > 0 ? len : 1);
    int n = receive(l, tmp, len, timeout, whole);
    if (n > 0) (*env)->SetByteArrayRegion(env, buffer, offset, n, (jbyte *) tmp);
    free(tmp);
    give(l);
    return n;
}

/* A frame: waits for a whole message; value[0] the ms waited, value[1] its arrival time (ms, as an int). */
static jint recv_frame(JNIEnv *env, jobject self, jbyteArray buffer, jint len, jintArray value) {
    long start = now_ms();
    jint n = recv_into(env, self, buffer, 0, len, -1, 1);
    if (n < 0) return 0;
    if (n > 0 && value != NULL && (*env)->GetArrayLength(env, value) >= 2) {
        jint v[2] = {(jint) (now_ms() - start), (jint) now_ms()};
        (*env)->SetIntArrayRegion(env, value, 0, 2, v);
    }
    return n;
}

JNIEXPORT jint JNICALL FN(srtStartup)(JNIEnv *env, jclass cls) { return 0; }
JNIEXPORT jint JNICALL FN(srtCleanup)(JNIEnv *env, jclass cls) { return 0; }

/* Connects to domain:port, trying again until the timeout (ms) where nothing accepts yet. */
JNIEXPORT jint JNICALL FN(srtOpen)(JNIEnv *env, jobject self, jstring domain, jint port, jint peerLatency, jint rcvBuf,
                                   jint recvTimeout) {
    const char *host = (*env)->GetStringUTFChars(env, domain, NULL);
    char service[16];
    snprintf(service, sizeof service, "%d", port);
    struct addrinfo hints = {0}, *addr = NULL;
    hints.ai_socktype = SOCK_STREAM;
    int found = getaddrinfo(host, service, &hints, &addr);
    (*env)->ReleaseStringUTFChars(env, domain, host);
    if (found != 0) return -1;
    long deadline = now_ms() + recvTimeout;
    int fd = -1;
    do {
        fd = socket(addr->ai_family, SOCK_STREAM, 0);
        if (fd >= 0 && connect(fd, addr->ai_addr, addr->ai_addrlen) == 0) break;
        if (fd >= 0) close(fd);
        fd = -1;
        usleep(100 * 1000);
    } while (now_ms() < deadline);
    freeaddrinfo(addr);
    if (fd < 0) return -1;
    int one = 1;
    setsockopt(fd, IPPROTO_TCP, TCP_NODELAY, &one, sizeof one);
    pthread_mutex_lock(&lock);
    int id = 0;
    for (int i = 0; i < LINKS && id == 0; i++) {
        if (links[i].fd <= 0 && links[i].busy == 0) id = i + 1;
    }
    if (id > 0) {
        link_t fresh = {fd, 0, recvTimeout, 0, 0, 0, 0, 0, 0};
        links[id - 1] = fresh;
    }
    pthread_mutex_unlock(&lock);
    if (id == 0) {
        close(fd);
        return -1;
    }
    (*env)->SetIntField(env, self, socket_field(env, self), id);
    return 0;
}

/* Closes the link: a receive waiting on it returns, and the object holds no link. */
JNIEXPORT jint JNICALL FN(srtClose)(JNIEnv *env, jobject self) {
    link_t *l = take(env, self);
    if (l == NULL) return 0;
    pthread_mutex_lock(&lock);
    l->closed = 1;
    shutdown(l->fd, SHUT_RDWR);
    (*env)->SetIntField(env, self, socket_field(env, self), 0);
    pthread_mutex_unlock(&lock);
    give(l);
    return 0;
}

/* stats: messages sent, received, bytes sent, received; fstats: the receive timeout (s). */
JNIEXPORT jint JNICALL FN(srtBstats)(JNIEnv *env, jobject self, jintArray stats, jfloatArray fstats) {
    link_t *l = take(env, self);
    if (l == NULL) return -1;
    jint counted[4] = {(jint) l->sent, (jint) l->received, (jint) l->bytesSent, (jint) l->bytesReceived};
    jsize n = (*env)->GetArrayLength(env, stats);
    (*env)->SetIntArrayRegion(env, stats, 0, n < 4 ? n : 4, counted);
    if ((*env)->GetArrayLength(env, fstats) > 0) {
        jfloat timeout = l->timeout / 1000.0f;
        (*env)->SetFloatArrayRegion(env, fstats, 0, 1, &timeout);
    }
    give(l);
    return 0;
}

/* Sends buffer[0..len) as one message: len, or -1 when the link is closed. */
JNIEXPORT jint JNICALL FN(srtSend)(JNIEnv *env, jobject self, jbyteArray buffer, jint len) {
    link_t *l = take(env, self);
    if (l == NULL) return -1;
    jsize size = (*env)->GetArrayLength(env, buffer);
    if (len > size) len = size;
    if (len < 0) len = 0;
    uint8_t *msg = malloc(4 + len);
    msg[0] = len >> 24; msg[1] = len >> 16; msg[2] = len >> 8; msg[3] = len;
    (*env)->GetByteArrayRegion(env, buffer, 0, len, (jbyte *) msg + 4);
    int off = 0;
    while (off < 4 + len) {
        ssize_t w = send(l->fd, msg + off, 4 + len - off, MSG_NOSIGNAL);
        if (w < 0 && errno == EINTR) continue;
        if (w <= 0) break;
        off += w;
    }
    if (off == 4 + len) {
        l->sent++;
        l->bytesSent += len;
    }
    free(msg);
    give(l);
    return off == 4 + len ? len : -1;
}

JNIEXPORT jint JNICALL FN(srtRecv)(JNIEnv *env, jobject self, jbyteArray buffer, jint offset, jint len) {
    link_t *l = take(env, self);
    jint timeout = l == NULL ? 0 : l->timeout;
    if (l != NULL) give(l);
    return recv_into(env, self, buffer, offset, len, timeout, 0);
}

JNIEXPORT jint JNICALL FN(srtRecvEpoll)(JNIEnv *env, jobject self, jbyteArray buffer, jint offset, jint len, jint timeout) {
    return recv_into(env, self, buffer, offset, len, timeout, 0);
}

JNIEXPORT jint JNICALL FN(srtLiveRecv)(JNIEnv *env, jobject self, jbyteArray buffer, jint offset, jint len) {
    return FN(srtRecv)(env, self, buffer, offset, len);
}

JNIEXPORT jint JNICALL FN(srtLiveRecvEpoll)(JNIEnv *env, jobject self, jbyteArray buffer, jint offset, jint len,
                                            jint timeout) {
    return recv_into(env, self, buffer, offset, len, timeout, 0);
}

JNIEXPORT jint JNICALL FN(srtLiveRecvFrame)(JNIEnv *env, jobject self, jbyteArray buffer, jint len, jintArray value) {
    return recv_frame(env, self, buffer, len, value);
}

JNIEXPORT jint JNICALL FN(srtRecvFrame)(JNIEnv *env, jobject self, jbyteArray buffer, jint len, jintArray value) {
    return recv_frame(env, self, buffer, len, value);
}
