// Stand-in for the okhttputils library (not served by any registry here): reports upload progress to the callback.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/** Wraps a body and posts inProgress(fraction, total, 0) to the main thread each time the whole percent changes. */
public class CountingRequestBody extends RequestBody {

    private final RequestBody delegate;
    private final Callback<?> callback;

    public CountingRequestBody(RequestBody delegate, Callback<?> callback) {
        this.delegate = delegate;
        this.callback = callback;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = contentLength();
        ForwardingSink counting = new ForwardingSink(sink) {
            long written;
            int lastPercent = -1;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                // Progress goes out only when the known length is above zero and the whole percent
                // changes, always with id 0; okhttputils reports after every write.
                if (callback != null && total > 0) {
                    int percent = (int) (written * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        float fraction = written * 1f / total;
                        OkHttpUtils.getInstance().runOnMain(() -> callback.inProgress(fraction, total, 0));
                    }
                }
            }
        };
        BufferedSink buffered = Okio.buffer(counting);
        delegate.writeTo(buffered);
        buffered.flush();
    }
}
