/*
 * Wraps a RequestBody so that uploading a file reports progress to a FileUploadCallBack. Length
 * and media type come from the wrapped body. writeTo streams the bytes of the given file through a
 * ForwardingSink, which adds each chunk's size to a running total and calls onLoading after every
 * write.
 */
package com.dralario.chat.net;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;
import okio.Source;

import org.jetbrains.annotations.NotNull;

public class FileUploadRequestBody extends RequestBody {

    //实际的待包装请求体
    public final RequestBody requestBody;

    //进度回调接口
    public final FileUploadCallBack callback;

    /**
     * Source of the bytes that are actually sent, and the file passed back in each progress
     * callback.
     */
    public final File file;

    //包装完成的BufferedSink
    public BufferedSink bufferedSink;

    public FileUploadRequestBody(RequestBody requestBody, FileUploadCallBack callback, File file) {
        this.requestBody = requestBody;
        this.callback = callback;
        this.file = file;
    }

    /**
     * 重写调用实际的请求体的contentLength
     *
     * @return
     * @throws IOException
     */
    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    /**
     * 重写调用实际的请求体的contentType
     *
     * @return
     */
    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    /**
     * Opens the file afresh on each call and wraps the sink in a new ForwardingSink, so a repeated
     * write restarts progress from 0. flush pushes the buffered bytes on to the network sink. The
     * file source is closed even if writing throws, but the caller's sink is left open.
     */
    @Override
    public void writeTo(@NotNull BufferedSink sink) throws IOException {

        Source source = null;
        try {
            //获取待输入的文件
            source = Okio.source(file);
            //包装sink以回调进度
            bufferedSink = Okio.buffer(sink(sink));
            //将source写入sink
            bufferedSink.writeAll(source);
            bufferedSink.flush();
        } finally {
            Util.closeQuietly(source);
        }
    }

    /**
     * 重写进行写入
     *
     */
    private Sink sink(BufferedSink sink) {
        // The total is read once and cached. When bytesWritten reaches it, the final chunk is
        // reported and the cache resets. For example, a 1000-byte body written as 600 + 400 reports
        // (1000, 600) and (1000, 1000).
        return new ForwardingSink(sink) {

            //当前写入字节数
            public long bytesWritten = 0L;
            //总字节长度，避免多次调用contentLength()方法
            public long contentLength = 0L;

            @Override
            public void write(@NotNull Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // contentLength() here resolves to the method of this class, so the length of the
                // wrapped body is used as the total.
                if (contentLength == 0) {
                    //获得contentLength的值，后续不再调用
                    contentLength = contentLength();
                }
                //增加当前写入的字节数
                bytesWritten += byteCount;
                //回调
                callback.onLoading(file, contentLength, bytesWritten);
                if (contentLength == bytesWritten) {
                    contentLength = 0;
                }
            }
        };
    }
}
