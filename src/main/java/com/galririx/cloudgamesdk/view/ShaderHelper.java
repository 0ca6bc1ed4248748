/*
 * Reads GLSL text from a raw resource and builds an OpenGL ES 2 program from a vertex source and a
 * fragment source. The GLES20 calls need a thread with a current GL context.
 */
package com.galririx.cloudgamesdk.view;

import android.content.Context;
import android.opengl.GLES20;

import java.util.Scanner;

/**
 * 读 raw 资源中的 GLSL 源码，编译并链接成着色器程序（须在 GL 线程调用）
 */
public class ShaderHelper {

    public static String readRawResource(Context context, int resId) {
        Scanner scanner = new Scanner(context.getResources().openRawResource(resId), "UTF-8");
        try {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // stream as one token. An empty resource makes next() throw NoSuchElementException.
            return scanner.useDelimiter("\\A").next();
        } finally {
            scanner.close();
        }
    }

    /**
     * Each shader is created and compiled by loadShader, then attached. Linking happens after both
     * are attached, and the returned value is the handle from glCreateProgram.
     */
    public static int createProgram(String vertexSource, String fragmentSource) {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, loadShader(GLES20.GL_VERTEX_SHADER, vertexSource));
        GLES20.glAttachShader(program, loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource));
        GLES20.glLinkProgram(program);
        return program;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }
}
