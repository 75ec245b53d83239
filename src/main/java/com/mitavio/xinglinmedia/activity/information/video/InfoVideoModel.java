package com.mitavio.xinglinmedia.activity.information.video;

/**
 * 视频播放界面
 */
public class InfoVideoModel {
}
