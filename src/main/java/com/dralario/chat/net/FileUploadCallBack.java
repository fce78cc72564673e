package com.dralario.chat.net;

import java.io.File;

/**
 * ClassName: FileUploadCallBack
 * Description: 文件上传的回调
 */
public abstract class FileUploadCallBack {

    /**
     * 上传的回调抽象方法
     *
     * @param file           文件
     * @param contentLength  总大小
     * @param progressLength 上传进度
     */
    public abstract void onLoading(File file, long contentLength, long progressLength);
}
