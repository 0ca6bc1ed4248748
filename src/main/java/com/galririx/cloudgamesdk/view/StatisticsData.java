package com.galririx.cloudgamesdk.view;

/* 统计数据 */
public class StatisticsData {

    /* 视频帧率*/
    public int frameRate = 0;

    /* 视频接收时延 ms */
    public int recvTime = 0;

    /* 视频解码时延 ms */
    public int decodeTime = 0;

    /* 视频码率 */
    public int decodeRate = 0;

    /* 原始码率 */
    public int bitRate = 0;

    /* 视频宽度 */
    public int width = 0;

    /* 视频高度 */
    public int height =0;

    /* 视频编码格式 */
    public String decodFormat = "";

    /* 视频时间 */
    public long vTime = 0;

    /* 音频时间 */
    public long aTime = 0;

}
