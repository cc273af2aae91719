package com.dorvenix.gxzg.model;

/**
 * 发布评论后，跳转界面的刷新类
 */
public class ReleaseCommentEvent {
}
